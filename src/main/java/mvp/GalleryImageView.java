/*
 * View contract for an image gallery screen: start, loading, showing and clearing the list,
 * errors, and a popup for one photo with its position and the tapped View.
 */
package mvp;

import android.view.View;

import com.galderia.safar.data.model.GalleryResponse;

import java.util.ArrayList;

public interface GalleryImageView {
    void onActivityCreated();

    void onLoadingStarted();

    void showImagePopup(GalleryResponse.Data photo, int position, View v);

    void hideProgress();

    void showError(String error);

    void clearImages();

    void showImages(ArrayList<GalleryResponse.Data> list);
}
