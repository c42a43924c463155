/*
 * A presenter's only state is the view field, which the attach and detach calls set and clear; the
 * back and exit calls finish the activity they are handed.
 */
package base;

import android.app.Activity;

/**
 * Holds the attached view. Presenters are built by their factories and attached by their screens;
 * the attach and detach families are the same two actions under the names the screens use.
 */
public abstract class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void attach(V view) { attachView(view); }

    public void onAttach(V view) { attachView(view); }

    public void attachMvpView(V view) { attachView(view); }

    /**
     * The activity argument is ignored.
     */
    public void bindView(V view, Activity activity) { attachView(view); }

    /**
     * Null before attach and after detach, so a result that arrives late must check it before use.
     */
    public V getView() {
        return view;
    }

    public V getMvpView() { return view; }

    public void detachView() {
        view = null;
    }

    public void onDetach() { detachView(); }

    /** Closes the screen once the caller has found nothing left to go back to inside it. */
    public void finishActivity(Activity activity) {
        activity.finish();
    }

    public void exitFullScreen(Activity activity) { finishActivity(activity); }

    public void handleBack(Activity activity) { finishActivity(activity); }
}
