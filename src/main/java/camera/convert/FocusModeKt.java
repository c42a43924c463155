/*
 * Converts between the camera library's FocusMode values and lowercase hyphenated names, in both
 * directions. A name that is not recognised reads back as null.
 */
package camera.convert;

import io.fotoapparat.parameter.FocusMode;

public final class FocusModeKt {
  /**
   * The checks run in a fixed order, and any mode left unmatched, ContinuousFocusPicture among
   * them, falls through to "continuous-picture", so every non-null mode gets a name.
   */
  public static final String focusModeToString(FocusMode mode) {
    String name;
    if (mode.equals(FocusMode.Auto.INSTANCE)) {
      name = "auto";
    } else if (mode.equals(FocusMode.Macro.INSTANCE)) {
      name = "macro";
    } else if (mode.equals(FocusMode.Fixed.INSTANCE)) {
      name = "fixed";
    } else if (mode.equals(FocusMode.Infinity.INSTANCE)) {
      name = "infinity";
    } else if (mode.equals(FocusMode.EDOF.INSTANCE)) {
      name = "edof";
    } else if (mode.equals(FocusMode.ContinuousFocusVideo.INSTANCE)) {
      name = "continuous-video";
    } else {
      name = "continuous-picture";
    }

    return name;
  }

  /**
   * Matching is exact and case-sensitive, so "Auto" returns null rather than Auto; a null name
   * throws from the string switch.
   */
  public static final FocusMode focusModeFromString(String name) {
    switch (name) {
      case "continuous-video":
        return FocusMode.ContinuousFocusVideo.INSTANCE;
      case "auto":
        return FocusMode.Auto.INSTANCE;
      case "edof":
        return FocusMode.EDOF.INSTANCE;
      case "fixed":
        return FocusMode.Fixed.INSTANCE;
      case "macro":
        return FocusMode.Macro.INSTANCE;
      case "infinity":
        return FocusMode.Infinity.INSTANCE;
      case "continuous-picture":
        return FocusMode.ContinuousFocusPicture.INSTANCE;
      default:
        break;
    }

    return null;
  }
}
