/*
 * Callbacks for listing users, adding and editing them, and moving on to a user's categories. The
 * fab update takes the session so the screen can decide visibility itself.
 */
package views;

import com.galderia.safar.data.model.EditUserResponse;
import com.galderia.safar.data.model.UserListResponse;

import session.UserSession;

import java.util.ArrayList;

/** What ManageUsersPresenter and ManageUsersAdapter ask of the user admin screen. */
public interface ManageUsersView {
    void onViewsInitialized();
    void initViews();
    void hideLoading();
    void showError(String msg);
    void updateFab(UserSession session);
    void showAddDialog();
    void openUserCategories(String id);
    void onEditUser(UserListResponse.Result result, int position);
    void showUsers(ArrayList<UserListResponse.Result> users);
    /**
     * isEdit tells an edited user apart from a new one when the saved result arrives.
     */
    void onUserSaved(boolean isEdit, EditUserResponse.Result response);
}
