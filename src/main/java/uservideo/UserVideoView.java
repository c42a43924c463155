/*
 * The screen reports errors and its progress state, and receives the album's video rows to show.
 */
package uservideo;

import com.galderia.safar.data.model.ManageVideoListResponse;

import java.util.ArrayList;

import base.BaseContract;

/** What UserVideoPresenter asks of the screen choosing which videos of an album one user may see. */
public interface UserVideoView extends BaseContract {
    /**
     * Receives a message to display.
     */
    void showError(String message);
    void loadVideos();
    void hideProgress();
    void showVideos(ArrayList<ManageVideoListResponse.Data> videos);
}
