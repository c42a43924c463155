package camera.convert;

import io.fotoapparat.parameter.FpsRange;

/**
 * Returns an {@link FpsRange} built from the first two elements of the given array.
 */
public final class SizeArrayKt {
   /**
    * Needs at least two elements; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public static final FpsRange toFpsRange(int[] range) {
      return new FpsRange(range[0], range[1]);
   }
}
