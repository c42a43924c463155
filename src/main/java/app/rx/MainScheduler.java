/*
 * Supplies the main-thread scheduler for observeOn, so subscribers may touch views; both getters
 * return the same scheduler.
 */
package app.rx;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The scheduler API results are delivered on: the main thread.
 */
public final class MainScheduler {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getScheduler() { return get(); }
}
