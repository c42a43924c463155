package ui.contract;

import base.BaseContract;

/**
 * View operations of the login screen: hiding progress, showing a message and opening the main screen.
 */
public interface LoadingContract extends BaseContract {
    void hideLoading();
    void showMessage(String msg);
    void openMainScreen();

}
