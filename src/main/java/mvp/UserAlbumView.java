/*
 * Album-grant view contract: load and show albums, toggle one row, confirm, and open an album.
 */
package mvp;

import com.galderia.safar.data.model.ManageAlbumListResponse;

import java.util.ArrayList;

/** What UserAlbumPresenter and UserAlbumAdapter ask of a user's album grants screen. */
public interface UserAlbumView {
    void setupViews();
    void showLoading();
    void hideLoading();
    void showError(String err);
    void loadAlbums();
    void showConfirmDialog();
    void showAlbums(ArrayList<ManageAlbumListResponse.Data> data);
    /**
     * Gets both the row's data and its position, so the implementer can change the entry and
     * refresh just that row.
     */
    void toggleSelection(ManageAlbumListResponse.Data data, int pos);
    void openAlbum(ManageAlbumListResponse.Data data);
}
