// Stands in for Fotoapparat's io.fotoapparat.selector.SelectorsKt (not served): combinators of value selectors.
package io.fotoapparat.selector;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectorsKt {
    private SelectorsKt() {
    }

    @SafeVarargs
    public static <I, O> Function1<I, O> firstAvailable(Function1<? super I, ? extends O>... functions) {
        return input -> {
            for (Function1<? super I, ? extends O> function : functions) {
                O result = function.invoke(input);
                if (result != null) {
                    return result;
                }
            }
            return null;
        };
    }

    public static <T> Function1<Iterable<T>, T> filtered(Function1<? super Iterable<T>, ? extends T> selector,
            Function1<? super T, Boolean> predicate) {
        return items -> {
            List<T> kept = new ArrayList<>();
            for (T item : items) {
                if (predicate.invoke(item)) {
                    kept.add(item);
                }
            }
            return selector.invoke(kept);
        };
    }
}
