package app.rx;

import rx.Subscriber;

/**
 * The subscriber every API call is observed with; callers give onNext, onCompleted and onError.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {
}
