/*
 * Besides the list callbacks, updateFabVisibility takes the whole session so the screen can decide
 * itself whether to show the button.
 */
package video;

import com.galderia.safar.data.model.VideoListResponse;

import java.util.ArrayList;

import session.UserSession;

/** What VideoPresenter and VideoActivity ask of an album's video list screen. */
public interface VideoView {
    void onLoadStart();
    void setupViews();
    void hideProgress();
    void showError(String message);
    void updateFabVisibility(UserSession userSession);
    void clearVideos();
    void showVideos(ArrayList<VideoListResponse.Data> videos);
}
