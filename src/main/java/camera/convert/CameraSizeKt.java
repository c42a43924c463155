package camera.convert;

import android.hardware.Camera;

import io.fotoapparat.parameter.Resolution;

public final class CameraSizeKt {
   /**
    * Copies width and height from Camera.Size into a Resolution.
    */
   public static final Resolution toCameraSize(Camera.Size $this$toCameraSize) {
      return new Resolution($this$toCameraSize.width, $this$toCameraSize.height);
   }
}
