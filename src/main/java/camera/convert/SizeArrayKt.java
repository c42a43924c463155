package camera.convert;

import params.IntSize;

/**
 * Returns an [IntSize] built from the first two elements of this array.
 */
public final class SizeArrayKt {
   /**
    * Needs at least two elements; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public static final IntSize toSize(int[] $this$toSize) {
      return new IntSize($this$toSize[0], $this$toSize[1]);
   }
}
