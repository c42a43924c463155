/*
 * Only initViews must be written; the three hooks default to doing nothing.
 */
package base;

/**
 * Calls every screen view answers; the hooks a screen does not need do nothing.
 */
public interface BaseContract {
    void initViews();

    default void onViewReady() {
    }

    default void afterInitViews() {
    }

    default void onDataReady() {
    }
}
