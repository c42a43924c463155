// Stands in for Fotoapparat's io.fotoapparat.selector.AspectRatioSelectorsKt (not served): selects among resolutions of one aspect ratio.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;

import kotlin.jvm.functions.Function1;

public final class AspectRatioSelectorsKt {
    private AspectRatioSelectorsKt() {
    }

    public static Function1<Iterable<Resolution>, Resolution> aspectRatio(float aspectRatio,
            Function1<? super Iterable<Resolution>, ? extends Resolution> selector, double tolerance) {
        return SelectorsKt.filtered(selector, it -> Math.abs(it.getAspectRatio() - aspectRatio) <= tolerance);
    }
}
