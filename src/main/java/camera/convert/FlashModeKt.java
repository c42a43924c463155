/*
 * Converts between the camera library's Flash values and short lowercase names, in both
 * directions. The five known names round-trip, while flashModeFromString returns null for any
 * other string.
 */
package camera.convert;

import io.fotoapparat.parameter.Flash;

public final class FlashModeKt {
   /**
    * Any Flash value other than On, Off, Auto and Torch, AutoRedEye among them, maps to "red-eye".
    */
   public static final String flashModeToString(Flash mode) {
      String name;
      if (mode.equals(Flash.On.INSTANCE)) {
         name = "on";
      } else if (mode.equals(Flash.Off.INSTANCE)) {
         name = "off";
      } else if (mode.equals(Flash.Auto.INSTANCE)) {
         name = "auto";
      } else if (mode.equals(Flash.Torch.INSTANCE)) {
         name = "torch";
      } else {
         name = "red-eye";
      }

      return name;
   }

   public static final Flash flashModeFromString(String name) {
      switch (name) {
         case "on":
            return Flash.On.INSTANCE;
         case "off":
            return Flash.Off.INSTANCE;
         case "auto":
            return Flash.Auto.INSTANCE;
         case "torch":
            return Flash.Torch.INSTANCE;
         case "red-eye":
            return Flash.AutoRedEye.INSTANCE;
         default:
            break;
      }

      return null;
   }
}
