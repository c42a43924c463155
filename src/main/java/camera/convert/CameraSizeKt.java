package camera.convert;

import android.hardware.Camera;

import io.fotoapparat.parameter.Resolution;

public final class CameraSizeKt {
   /**
    * Copies width and height from Camera.Size into a Resolution.
    */
   public static final Resolution toResolution(Camera.Size size) {
      return new Resolution(size.width, size.height);
   }
}
