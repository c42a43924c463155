/*
 * Callbacks the album admin screen answers as its presenter drives it: loading and listing albums,
 * the add/edit dialog with an image picked from gallery or camera, and the results of saving,
 * editing and deleting.
 */
package album;

import android.net.Uri;

import com.galderia.safar.data.model.EditAlbumResponse;
import com.galderia.safar.data.model.ManageAlbumListResponse;

import java.util.ArrayList;

import session.UserSession;

public interface ManageAlbumView {
    void setupViews();

    void resetView();

    void onAlbumSaved(EditAlbumResponse.Data album, boolean isEdit);

    void dismissProgressDialog();

    void deleteAlbum(ManageAlbumListResponse.Data album, int position);

    void editAlbum(ManageAlbumListResponse.Data album, int position);

    void hideLoading();

    void showError(String errorMessage);

    /**
     * Messages show the same way as errors unless an implementation overrides this.
     */
    default void showMessage(String message) {
        showError(message);
    }

    void showAlbums(ArrayList<ManageAlbumListResponse.Data> albums);

    void showAdminControls(UserSession session);

    void showImagePicker();

    void setSelectedImage(String path, Uri uri, boolean fromCamera);

    void openAlbumImages(ManageAlbumListResponse.Data album);

    void showAlbumDialog(boolean isEdit);
}
