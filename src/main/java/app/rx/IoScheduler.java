/*
 * Supplies Rx's io pool for subscribeOn, so blocking API requests run off the main thread.
 */
package app.rx;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The scheduler API calls run on.
 */
public final class IoScheduler {
    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler getScheduler() { return get(); }
}
