package camera.convert;

import io.fotoapparat.parameter.FocusMode;

public final class FocusModeKt {
  /**
   * ContinuousPicture, and any mode not matched above, becomes "continuous-picture". Each name
   * parses back through focusModeFromString.
   */
  public static final String focusModeToString(FocusMode $this$focusModeToString) {
    String name;
    if ($this$focusModeToString.equals(FocusMode.Auto.INSTANCE)) {
      name = "auto";
    } else if ($this$focusModeToString.equals(FocusMode.Macro.INSTANCE)) {
      name = "macro";
    } else if ($this$focusModeToString.equals(FocusMode.Fixed.INSTANCE)) {
      name = "fixed";
    } else if ($this$focusModeToString.equals(FocusMode.Infinity.INSTANCE)) {
      name = "infinity";
    } else if ($this$focusModeToString.equals(FocusMode.EDOF.INSTANCE)) {
      name = "edof";
    } else if ($this$focusModeToString.equals(FocusMode.ContinuousFocusVideo.INSTANCE)) {
      name = "continuous-video";
    } else {
      name = "continuous-picture";
    }

    return name;
  }

  public static final FocusMode focusModeFromString(String $this$focusModeFromString) {
    // Matching is exact and case-sensitive, and unknown names give null. A null argument throws
    // NullPointerException.
    switch ($this$focusModeFromString) {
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
