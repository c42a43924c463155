/*
 * Callbacks a video-list screen implements so its controlling code can show the list, open upload,
 * edit and picker dialogs, preview a chosen video's thumbnail, report edit and delete results,
 * hide the loading indicator and show errors.
 */
package app.video.list;

import android.net.Uri;

import com.galderia.safar.data.model.EditVideoResponse;
import com.galderia.safar.data.model.ManageVideoListResponse;

import java.util.ArrayList;

import base.BaseContract;

public interface VideoListView extends BaseContract {

    void closeUploadDialog();

    void showVideoList(ArrayList<ManageVideoListResponse.Data> list);

    void showVideoDialog(boolean isForEdit);

    void showVideoDetail(ManageVideoListResponse.Data item, int position);

    void showVideoThumbnail(String path, Uri uri, boolean isCamera);

    void onVideoEdited(EditVideoResponse.Result result, boolean isEdit);

    void hideLoadingIndicator();

    void showVideoPicker();

    void showError(String message);

    void onDeleteVideo(ManageVideoListResponse.Data videoData, int position);
}
