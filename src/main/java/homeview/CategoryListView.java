/*
 * View contract for a category list screen. Every method except showEmptyState must be
 * implemented.
 */
package homeview;

import com.galderia.safar.data.model.CategoryListResponse;

import java.util.ArrayList;

public interface CategoryListView {
    void initViews();

    void initListeners();

    void hideLoading();

    void stopLoading();

    void showCategories(ArrayList<CategoryListResponse.Data> categories);

    void clearCategories();

    /**
     * By default the empty state only clears the categories.
     */
    default void showEmptyState() {
        clearCategories();
    }

    void openAlbum(String id, String name);

    void showMessage(String message);
}
