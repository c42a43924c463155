package camera.convert;

import android.hardware.Camera;

import params.CameraSize;

public final class CameraSizeKt {
   /**
    * Copies width and height from Camera.Size into a CameraSize.
    */
   public static final CameraSize toCameraSize(Camera.Size $this$toCameraSize) {
      return new CameraSize($this$toCameraSize.width, $this$toCameraSize.height);
   }
}
