/*
 * Callbacks of a user's image grants screen: loading and listing images, the empty case, toggling
 * an image's selection, previewing one, and errors.
 */
package app.view;

import android.view.View;

import com.galderia.safar.data.model.ManageGalleryResponse;

import java.util.ArrayList;

/** What UserImagePresenter and UserImageAdapter ask of a user's image grants screen. */
public interface UserImageView {
    void initViews();
    void onEmpty();
    void hideLoading();
    void showError(String msg);
    void loadImages();
    void showDeleteDialog();
    void onImagesLoaded(ArrayList<ManageGalleryResponse.Data> imageList);
    void onItemClick(String imageId, int position);
    void toggleSelection(ManageGalleryResponse.Data data, int position);
    void showImagePreview(ManageGalleryResponse.Data data, int position, View v);
}
