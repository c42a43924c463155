/*
 * Gives each screen activity a lazily made injector, keeps its view binding until destruction, and
 * manages at most one progress dialog; both this class and BaseFragment drive that dialog through
 * the shared progress helper.
 */
package base;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.galderia.safar.SafarApplication;

import app.di.FragmentComponent;
import screen.ScreenModule;

/**
 * Base of every screen activity: its injector, its view binding and one progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private FragmentComponent activityComponent;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public FragmentComponent getActivityComponent() {
        // Made on first request and then cached, so the activity and every fragment it hosts share
        // one component.
        if (activityComponent == null) {
            activityComponent = ((SafarApplication) getApplication()).getAppComponent()
                    .createSubcomponent(new ScreenModule(this));
        }
        return activityComponent;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void setUnBinder(Unbinder unbinder) { setUnbinder(unbinder); }

    /** Closes the given dialog and, when show is set, opens a new non-cancelable spinner. */
    static ProgressDialog progress(Context context, ProgressDialog dialog, boolean show) {
        // Any open dialog is closed first, so two show calls in a row leave one dialog, not two.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Returns null when hiding or when there is no context; callers store the result, so the
        // field is cleared after a hide.
        return show && context != null ? ProgressDialog.show(context, null, null, true, false) : null;
    }

    public void showProgress() { progressDialog = progress(this, progressDialog, true); }

    public void hideProgress() { progressDialog = progress(this, progressDialog, false); }

    public void showLoading() { progressDialog = progress(this, progressDialog, true); }

    public void hideLoading() { progressDialog = progress(this, progressDialog, false); }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so that none outlives the activity, and the
        // binding is then released and forgotten.
        progressDialog = progress(this, progressDialog, false);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
