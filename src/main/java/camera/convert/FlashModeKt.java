package camera.convert;

import params.FlashMode;

public final class FlashModeKt {
   /**
    * RedEye, and any mode not matched above, becomes "red-eye". Each name parses back through
    * flashModeFromString.
    */
   public static final String flashModeToString(FlashMode $this$flashModeToString) {
      String name;
      if ($this$flashModeToString.equals(FlashMode.On.INSTANCE)) {
         name = "on";
      } else if ($this$flashModeToString.equals(FlashMode.Off.INSTANCE)) {
         name = "off";
      } else if ($this$flashModeToString.equals(FlashMode.Auto.INSTANCE)) {
         name = "auto";
      } else if ($this$flashModeToString.equals(FlashMode.Torch.INSTANCE)) {
         name = "torch";
      } else {
         name = "red-eye";
      }

      return name;
   }

   public static final FlashMode flashModeFromString(String $this$flashModeFromString) {
      // Names are case-sensitive and unknown ones give null. A null argument throws
      // NullPointerException.
      switch ($this$flashModeFromString) {
         case "on":
            return FlashMode.On.INSTANCE;
         case "off":
            return FlashMode.Off.INSTANCE;
         case "auto":
            return FlashMode.Auto.INSTANCE;
         case "torch":
            return FlashMode.Torch.INSTANCE;
         case "red-eye":
            return FlashMode.RedEye.INSTANCE;
         default:
            break;
      }

      return null;
   }
}
