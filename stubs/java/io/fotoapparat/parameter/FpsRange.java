// Stands in for Fotoapparat's io.fotoapparat.parameter.FpsRange (not served): a preview frame-rate range.
package io.fotoapparat.parameter;

public final class FpsRange implements Parameter {
    public final int min;
    public final int max;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FpsRange && ((FpsRange) o).min == min && ((FpsRange) o).max == max;
    }

    @Override
    public int hashCode() {
        return 31 * min + max;
    }
}
