package camera.convert;

import io.fotoapparat.parameter.AntiBandingMode;

/**
 * Returns the {@link AntiBandingMode} the given name stands for, or null if the name is invalid.
 */
public final class AntiBandingModeKt {
   /**
    * Accepts only the four exact lowercase names; anything else gives null. A null argument throws
    * NullPointerException, as any switch on a String does.
    */
   public static final AntiBandingMode antiBandingFromString(String name) {
      switch (name) {
         case "off":
            return AntiBandingMode.None.INSTANCE;
         case "50hz":
            return AntiBandingMode.HZ50.INSTANCE;
         case "60hz":
            return AntiBandingMode.HZ60.INSTANCE;
         case "auto":
            return AntiBandingMode.Auto.INSTANCE;
         default:
            break;
      }

      return null;
   }

   public static final String antiBandingToString(AntiBandingMode mode) {
      String name;
      // Any mode other than Auto, HZ50 and HZ60 becomes "off".
      if (mode.equals(AntiBandingMode.Auto.INSTANCE)) {
         name = "auto";
      } else if (mode.equals(AntiBandingMode.HZ50.INSTANCE)) {
         name = "50hz";
      } else if (mode.equals(AntiBandingMode.HZ60.INSTANCE)) {
         name = "60hz";
      } else {
         name = "off";
      }

      return name;
   }
}
