/*
 * Callbacks of an album's image admin screen: listing, picking an image from gallery or camera,
 * the add/update dialog, and the results of single saves and multi-image uploads.
 */
package app.view;

import android.net.Uri;
import android.view.View;

import com.galderia.safar.data.model.EditGalleryResponse;
import com.galderia.safar.data.model.ManageGalleryResponse;

import session.UserSession;

import java.util.ArrayList;

/** What ManageImagePresenter and ManageImageAdapter ask of an album's image admin screen. */
public interface ManageImageView {
    void initialize();
    void setListeners();
    void setImages(ArrayList<ManageGalleryResponse.Data> list);
    void onSessionLoaded(UserSession userSession);
    void showImagePicker();
    void onImageSelected(String path, Uri uri, boolean isCamera);
    void onItemClick(String message, int position);
    void onImageClick(ManageGalleryResponse.Data model, int position, View view);
    void onEditClick(ManageGalleryResponse.Data model, int position);
    void onDeleteClick(ManageGalleryResponse.Data item, int position);
    /**
     * isUpdate, here and in onImageSaved, tells an edit apart from an add.
     */
    void showAddImageDialog(boolean isUpdate);
    void onImagesUploaded();
    void onImageSaved(EditGalleryResponse.Data data, boolean isUpdate);
    /**
     * A BaseFragment implementation already has dismissLoading, which closes its progress dialog.
     */
    void dismissLoading();
    void dismissProgressDialog();
    void showMessage(String message);
}
