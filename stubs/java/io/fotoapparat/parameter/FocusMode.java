// Stands in for Fotoapparat's io.fotoapparat.parameter.FocusMode (not served): the focus modes, one instance each.
package io.fotoapparat.parameter;

public abstract class FocusMode implements Parameter {
    private FocusMode() {
    }

    public static final class Fixed extends FocusMode { public static final Fixed INSTANCE = new Fixed(); }
    public static final class Infinity extends FocusMode { public static final Infinity INSTANCE = new Infinity(); }
    public static final class Macro extends FocusMode { public static final Macro INSTANCE = new Macro(); }
    public static final class Auto extends FocusMode { public static final Auto INSTANCE = new Auto(); }
    public static final class ContinuousFocusPicture extends FocusMode { public static final ContinuousFocusPicture INSTANCE = new ContinuousFocusPicture(); }
    public static final class ContinuousFocusVideo extends FocusMode { public static final ContinuousFocusVideo INSTANCE = new ContinuousFocusVideo(); }
    public static final class EDOF extends FocusMode { public static final EDOF INSTANCE = new EDOF(); }
}
