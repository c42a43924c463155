package ui.contract;

import base.BaseContract;

/**
 * View operations for showing progress, showing a message and closing the dialog.
 */
public interface LoadingContract extends BaseContract {
    void showLoading();
    void showMessage(String msg);
    void dismissDialog();

}
