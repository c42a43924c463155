/*
 * Callbacks for listing, adding, editing and deleting categories, including choosing an image from
 * camera or storage. The presenter and the adapter both drive this screen.
 */
package views;

import android.net.Uri;

import com.galderia.safar.data.model.EditCategoryResponse;
import com.galderia.safar.data.model.ManageCategoryListResponse;

import session.UserSession;

import java.util.ArrayList;

/** What ManageCategoryPresenter and ManageCategoryAdapter ask of the category admin screen. */
public interface ManageCategoryView {
    void onViewsReady();
    void initViews();
    void hideLoading();
    /**
     * By default a message is shown exactly as an error; a screen may override it to tell the two
     * apart.
     */
    default void showMessage(String message) { showError(message); }
    void showError(String msg);
    void showUserType(UserSession session);
    void showAddDialog();
    void showImageSourceDialog();
    void hideProgressDialog();
    /**
     * The screen gets the path, the Uri and whether the camera was the source.
     */
    void onImageSelected(String path, Uri uri, boolean fromCamera);
    void showCategories(ArrayList<ManageCategoryListResponse.Data> items);
    void openAlbum(String categoryId);
    /**
     * The position is passed with the item so the screen can update that row in place.
     */
    void onEditCategory(ManageCategoryListResponse.Data category, int position);
    void onDeleteCategory(ManageCategoryListResponse.Data category, int position);
    void onCategorySaved(EditCategoryResponse.Data data, boolean isEdit);
}
