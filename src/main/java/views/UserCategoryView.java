/*
 * Callbacks for toggling which categories a user may see, confirming the change and opening a
 * category's albums.
 */
package views;

import com.galderia.safar.data.model.ManageCategoryListResponse;

import java.util.ArrayList;

/** What UserCategoryPresenter and UserCategoryAdapter ask of a user's category grants screen. */
public interface UserCategoryView {
    void initViews();
    void initListeners();
    void hideLoading();
    void showError(String msg);
    void loadCategory();
    void showConfirmDialog();
    void setCategories(ArrayList<ManageCategoryListResponse.Data> list);
    /**
     * The item and its position arrive together so the tapped row can be redrawn.
     */
    void toggleCategory(ManageCategoryListResponse.Data data, int position);
    void openAlbum(String categoryId, String categoryName);
}
