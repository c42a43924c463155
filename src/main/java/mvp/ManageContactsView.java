/*
 * Save results come back through two separate callbacks, onMemberSaved with an add result and
 * onMemberEdited with an edit result. Each is told whether the action was an edit.
 */
package mvp;

import android.net.Uri;

import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.MemberListResponse;

import session.UserSession;

import java.util.ArrayList;

/** What ManageContactsPresenter and ManageContactsAdapter ask of the member admin screen. */
public interface ManageContactsView {
    void onDataLoaded();
    void initContent();
    void hideLoading();
    /**
     * Defaults to showError, so messages and errors share one display unless the implementer
     * overrides it.
     */
    default void showMessage(String message) { showError(message); }
    void showError(String message);
    void updateFabVisibility(UserSession session);
    void showContactPermissionDialog();
    void showImagePicker();
    void hideProgressDialog();
    /**
     * The Boolean tells the implementer the image's source along with its path and Uri.
     */
    void onImageSelected(String path, Uri uri, boolean isCamera);
    void showCallDialog(MemberListResponse.Result member);
    void onMemberSaved(boolean isEdit, AddMemberResponse.Result result);
    void onMemberEdited(boolean isEdit, EditMemberResponse.Result result);
    void showMembers(ArrayList<MemberListResponse.Result> list);
    void onEditMemberRequested(MemberListResponse.Result member, int position);
}
