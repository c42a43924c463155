package camera.convert;

import io.fotoapparat.parameter.FpsRange;

/**
 * Returns a [FpsRange] built from the first two elements of this array.
 */
public final class SizeArrayKt {
   /**
    * Needs at least two elements; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public static final FpsRange toSize(int[] $this$toSize) {
      return new FpsRange($this$toSize[0], $this$toSize[1]);
   }
}
