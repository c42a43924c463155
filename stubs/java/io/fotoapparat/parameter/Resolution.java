// Stands in for Fotoapparat's io.fotoapparat.parameter.Resolution (not served): a size in pixels.
package io.fotoapparat.parameter;

public final class Resolution implements Parameter {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getArea() {
        return width * height;
    }

    public float getAspectRatio() {
        return height == 0 ? Float.NaN : (float) width / height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Resolution && ((Resolution) o).width == width && ((Resolution) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
