/*
 * Callbacks for the album list: load progress, errors, replacing the list, and opening the album
 * the user tapped.
 */
package views;

import com.galderia.safar.data.model.AlbumListResponse;

import java.util.ArrayList;

public interface AlbumView {
    void onActivityCreated();

    void initListeners();

    void hideProgress();

    void showError(String error);

    /**
     * Empties the list, for example before a new list is shown.
     */
    void clearAlbums();

    void showAlbums(ArrayList<AlbumListResponse.Data> albums);

    void openAlbum(AlbumListResponse.Data album);
}
