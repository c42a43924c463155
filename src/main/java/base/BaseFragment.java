/*
 * Shares its host BaseActivity's injector and progress helper instead of owning its own, releases
 * the binding on destroy, and turns onViewCreated into a chain of hooks that subclasses can
 * override.
 */
package base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import app.di.FragmentComponent;

/**
 * Base of every screen fragment: the host activity's injector, the view binding, one progress
 * dialog, and the view-created hook (setUp; the other hook names lead to it in turn).
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    /** Null when the fragment is not hosted by a BaseActivity. */
    public FragmentComponent getFragmentComponent() {
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getActivityComponent() : null;
    }

    public FragmentComponent getComponent() { return getFragmentComponent(); }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void setUnBinder(Unbinder unbinder) { setUnbinder(unbinder); }

    private void progress(boolean show) {
        // Uses the host activity as context; when the fragment is detached that is null, so show
        // opens nothing and only dismisses.
        progressDialog = BaseActivity.progress(getActivity(), progressDialog, show);
    }

    public void showLoading() { progress(true); }

    public void hideLoading() { progress(false); }

    public void showProgress() { progress(true); }

    public void hideProgress() { progress(false); }

    public void showProgressDialog() { progress(true); }

    public void hideProgressDialog() { progress(false); }

    public void showLoader() { progress(true); }

    public void hideLoader() { progress(false); }

    public void dismissLoading() { progress(false); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chain runs setUp, onViewCreated(View), initViews, onViewReady, then initView;
        // overriding a link without calling super stops the later links from running.
        setUp(view);
    }

    protected void setUp(View view) { onViewCreated(view); }

    protected void onViewCreated(View view) { initViews(view); }

    protected void initViews(View view) { onViewReady(view); }

    protected void onViewReady(View view) { initView(view); }

    /**
     * This is the end of the hook chain; a subclass that overrides only this method has it called
     * once per created view.
     */
    protected void initView(View view) {
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy, as in BaseActivity, and the binding is then released
        // and cleared.
        progress(false);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
