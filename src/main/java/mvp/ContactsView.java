/*
 * View contract for a contacts screen. It covers loading and progress ends, errors, the member
 * list, add and edit results, calling and image picking.
 */
package mvp;

import android.net.Uri;

import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.MemberListResponse;

import java.util.ArrayList;

import session.UserSession;

public interface ContactsView {
    void initViews();

    void initListeners();

    void hideLoading();

    void hideProgress();

    void onError(String message);

    /**
     * Defaults to onError, so plain messages and errors share one display unless the implementer
     * overrides it.
     */
    default void showMessage(String message) {
        onError(message);
    }

    void checkUserType(UserSession userSession);

    void showCallDialog(MemberListResponse.Result member);

    void showAddContactOptions();

    void showImagePicker();

    void dismissProgressDialog();

    /**
     * By default, ending an upload only dismisses the progress dialog.
     */
    default void onUploadFinished() {
        dismissProgressDialog();
    }

    void onMembersLoaded(ArrayList<MemberListResponse.Result> members);

    void onMemberAdded(boolean isUpdate, AddMemberResponse.Result result);

    void onMemberEdited(boolean isUpdate, EditMemberResponse.Result result);

    void onEditMember(MemberListResponse.Result member, int position);

    void onImageSelected(String compressedFilePath, Uri fileUri, boolean isStorage);
}
