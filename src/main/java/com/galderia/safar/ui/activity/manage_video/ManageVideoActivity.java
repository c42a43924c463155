/*
 * Lets the user list, add and edit the videos of one item: initViews reads the item id and name
 * from the launching intent and starts the first load, whose result arrives in showVideoList and
 * fills the videoList that the adapter also displays. The floating button or a row's edit icon
 * opens showVideoDialog. Recording or picking a video goes through onActivityResult,
 * showVideoThumbnail and showVideoPreview, which set localVideoPath and thumbPath. Submitting
 * checks the spinners with presenter.validateInput, then submitVideo sends either a status-only
 * update or a multipart upload whose progress reaches onProgress. onVideoEdited receives the
 * server result and replaces the row at selectedPosition or appends a new one.
 */
package com.galderia.safar.ui.activity.manage_video;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import com.galderia.safar.R;
import com.galderia.safar.SafarApplication;
import com.galderia.safar.data.model.EditVideoResponse;
import com.galderia.safar.data.model.ManageVideoListResponse;
import com.galderia.safar.ui.activity.video.SliderLayoutManager;

import common.DialogFactory;
import network.NetworkUtil;
import common.ProgressDialogHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.gallery.ImagePickerDialog;
import app.gallery.ProgressRequestBody;

import app.video.list.VideoListView;

import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;

import app.util.FileUtil;
import app.util.PermissionHelper;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Screen for adding, editing and listing the videos of one item, driven by the presenter through
 * the VideoListView callbacks.
 */
public class ManageVideoActivity extends BaseActivity implements VideoListView, ProgressRequestBody.ProgressListener {

    /**
     * Package-private so ManageVideoActivityInjector can assign them; onCreate uses both right
     * after its inject call.
     */
    ManageVideoPresenter presenter;
    ManageVideoAdapter adapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    private ProgressBar progressBar;
    private ApiClient apiClient;
    private Dialog dialog;
    private JzvdStd videoPlayer;
    private Activity activity;
    private ProgressDialog progressDialog;

    /**
     * Output location handed to the camera in captureVideo; kept in a field because
     * onActivityResult reads the recording's path from it for request code 100.
     */
    private Uri userVideoUri;
    /**
     * Path of the video picked in the currently open dialog; empty means no new video, which
     * submitVideo treats as a status-only edit. showVideoDialog clears it each time it opens.
     */
    private String localVideoPath = "";
    /**
     * Absolute path of the last thumbnail written by saveVideoThumbnail, sent as the thumb_image
     * part of an upload.
     */
    private String thumbPath = "";
    private String itemId = "";
    private String itemName = "";

    /**
     * Row chosen by showVideoDetail; submitVideo reads its id, and onVideoEdited overwrites this
     * same object on a successful edit.
     */
    private ManageVideoListResponse.Data selectedVideo;
    private int selectedPosition = 0;
    /**
     * After setVideos this is the same list object the adapter holds, so changes made here appear
     * once the adapter is notified; null until a list loads or the first add arrives.
     */
    private ArrayList<ManageVideoListResponse.Data> videoList;

    /**
     * Stores the two extras under the keys initViews reads back; the name must not be null, since
     * initViews calls isEmpty on it.
     */
    public static Intent createIntent(Context context, String itemId, String itemName) {
        Intent intent = new Intent(context, ManageVideoActivity.class);
        intent.putExtra("mItemId", itemId);
        intent.putExtra("mItemName", itemName);
        return intent;
    }

    /**
     * Editing while no new video is picked sends only the default and status values. Every other
     * case uploads the video file and its thumbnail as multipart parts, and each part reports
     * progress to onProgress.
     */
    private void submitVideo(boolean isEdit, String defaultVideo, String status) {

        // Only an edit can skip the files; an add always takes the upload branch.
        if (localVideoPath.isEmpty() && isEdit) {
            showLoading();
            presenter.updateVideoStatus(apiClient, itemId, selectedVideo.getVideoId(), defaultVideo, status);
        } else {
            // The upload shows its own progress dialog instead of showLoading, because onProgress
            // looks up its bar inside this dialog.
            progressDialog = ProgressDialogHelper.show(activity);

            File videoFile = new File(localVideoPath);
            File videoFileThumb = new File(thumbPath);

            // Both bodies report to this activity's onProgress, so the single bar shows whichever
            // part reported last.
            RequestBody videoRequestEntity = new ProgressRequestBody(videoFile, this);
            RequestBody thumbRequestEntity = new ProgressRequestBody(videoFileThumb, this);

            MultipartBody.Part videoFilePart = MultipartBody.Part.createFormData("files", "VID_" + NetworkUtil.getTimestamp() + ".mp4", videoRequestEntity);
            MultipartBody.Part thumbPart = MultipartBody.Part.createFormData("thumb_image", "IMG_" + NetworkUtil.getTimestamp() + ".png", thumbRequestEntity);

            // defaultVideo and status are the spinner labels as displayed, not their positions,
            // sent as text/plain parts.
            RequestBody itemIdBody = RequestBody.create(MediaType.parse("text/plain"), itemId);
            RequestBody defaultKey = RequestBody.create(MediaType.parse("text/plain"), defaultVideo);
            RequestBody statusData = RequestBody.create(MediaType.parse("text/plain"), status);

            if (isEdit) {
                // Only the edit request carries the selected video's id.
                RequestBody videoId = RequestBody.create(MediaType.parse("text/plain"), selectedVideo.getVideoId());
                presenter.updateVideo(apiClient, videoFilePart, thumbPart, itemIdBody, videoId, defaultKey, statusData);
            } else {
                presenter.addVideo(apiClient, videoFilePart, thumbPart, itemIdBody, defaultKey, statusData);
            }
        }
    }

    /**
     * showLoading runs first, and the offline branch hides it again through showError.
     */
    private void loadVideos() {
        showLoading();
        if (NetworkUtil.isNetworkAvailable(activity))
            presenter.loadVideos(apiClient, itemId);
        else
            showError(activity.getString(R.string.no_internet_connection));
    }

    /**
     * Listener body for the video cache proxy; it only logs how much of the file is cached and
     * where.
     */
    private static void logCacheProgress(File cacheFile, String url, int percentsAvailable) {
        DebugLog.log("percentsAvailable  > " + percentsAvailable + " ");
        DebugLog.log("cacheFile  > " + cacheFile.getAbsolutePath() + " ");
    }

    // --------
    // Override
    // --------

    @Override
    public void onVideoEdited(EditVideoResponse.Result result, boolean isEdit) {
        // Closing the dialog first also runs onPause, which releases the dialog's preview player.
        closeDialog(null);
        DebugLog.log("isEdit > " + isEdit);
        // An add on an item whose list never loaded starts a fresh list and binds it to the
        // adapter.
        if (videoList == null) {
            videoList = new ArrayList<>();
            adapter.setVideos(activity, videoList);
            mRecyclerView.setAdapter(adapter);
        }
        ManageVideoListResponse.Data newData;
        // An edit mutates selectedVideo in place, the same object already stored in videoList at
        // selectedPosition, and then stores it there again.
        if (isEdit)
            newData = selectedVideo;
        else
            newData = new ManageVideoListResponse.Data();

        newData.setVideoId(result.getVideoId());
        newData.setAlbumId(result.getAlbumId());
        newData.setVideoLink(result.getVideoLink());
        newData.setVideoName(result.getVideoName());
        newData.setThumbImage(result.getThumbImage());
        newData.setStatus(result.getStatus());
        newData.setIsUserKey("0");
        newData.setDefaultKey(result.getDefaultKey());
        newData.setDeleted(result.getDeleted());
        if (isEdit) {
            // An edit rebinds only that row; an add goes last, so a fourth video lands at index 3
            // and the list scrolls there.
            videoList.set(selectedPosition, newData);
            adapter.notifyItemChanged(selectedPosition);
        } else {
            videoList.add(newData);
            adapter.notifyDataSetChanged();
            mRecyclerView.smoothScrollToPosition(videoList.size() - 1);
        }
    }

    @Override
    public void showError(String message) {
        // Also handles the offline branch of loadVideos and failed picks in onActivityResult,
        // always hiding the loading indicator first.
        hideLoading();
        DebugLog.log(message);
        ToastUtil.showToast(activity, message, true);
    }

    @Override
    public void hideLoadingIndicator() {
        hideLoading();
    }

    @Override
    public void showVideoPicker() {

        // The two labels are changed after show(), once the dialog's views exist to be found.
        ImagePickerDialog imagePickerDialog = new ImagePickerDialog(activity) {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.take_picture:
                        dismiss();
                        captureVideo();
                        break;
                    case R.id.select_picture:
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                        // Request code 101 marks a gallery pick in onActivityResult; 100 marks a
                        // recording.
                        startActivityForResult(intent, 101);
                        // falls through to dismiss the dialog
                    case R.id.lin_cancel:
                        dismiss();
                        break;
                }
            }
        };
        imagePickerDialog.show();
        TextView actionTakePicture = imagePickerDialog.findViewById(R.id.take_picture);
        TextView actionSelectPicture = imagePickerDialog.findViewById(R.id.select_picture);
        actionTakePicture.setText(activity.getString(R.string.record_video));
        actionSelectPicture.setText(activity.getString(R.string.select_video));

    }

    @Override
    public void showVideoDetail(ManageVideoListResponse.Data item, int position) {
        // Both fields must be set before the dialog opens, because submitVideo and onVideoEdited
        // read them.
        this.selectedVideo = item;
        this.selectedPosition = position;
        showVideoDialog(true);
    }

    @Override
    public void showVideoList(ArrayList<ManageVideoListResponse.Data> data) {
        // Keeps the same list reference as the adapter, which onVideoEdited relies on when it adds
        // or replaces rows.
        this.videoList = data;
        adapter.setVideos(activity, data);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteVideo(ManageVideoListResponse.Data item, int position) {
        DebugLog.log("delete > " + position + " ");
    }

    @Override
    public void showVideoDialog(boolean isForEdit) {
        // Clearing the path makes every dialog start with no picked video, so an edit without a
        // new pick becomes a status-only update.
        localVideoPath = "";
        dialog = DialogFactory.createDialog(activity, R.layout.dialog_add_video);
        TextView cancelTextView = dialog.findViewById(R.id.tvCancel);
        TextView addTextView = dialog.findViewById(R.id.tvSubmit);
        ImageView editImageView = dialog.findViewById(R.id.imageEdit);

        videoPlayer = dialog.findViewById(R.id.mVideoPlayer);
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);

        Spinner spinnerDefault = dialog.findViewById(R.id.spType);
        Spinner spinnerStatus = dialog.findViewById(R.id.spStatus);
        ArrayAdapter<CharSequence> defaultAdapter = ArrayAdapter.createFromResource(activity, R.array.default_array, R.layout.layout_custom_spinner);

        defaultAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDefault.setAdapter(defaultAdapter);

        ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(activity, R.array.user_status_array, R.layout.layout_custom_spinner);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(statusAdapter);

        if (isForEdit) {
            addTextView.setText(activity.getString(R.string.update_text));
            // The remote URL is the uploads folder plus the stored name. The player receives the
            // URL returned by getProxyUrl, not this one.
            String transferUrl = api.ApiClient.getBaseUrl() + "uploads/video/" + selectedVideo.getVideoName();
            HttpProxyCacheServer proxy = SafarApplication.getProxy(activity);
            proxy.registerCacheListener((cacheFile, url, percentsAvailable) -> logCacheProgress(cacheFile, url, percentsAvailable), transferUrl);
            transferUrl = proxy.getProxyUrl(transferUrl);
            videoPlayer.setUp(transferUrl, "", 0);
            ImageLoader.loadImageFromUrl(selectedVideo.getThumbImage(), videoPlayer.thumbImageView, activity, api.ApiClient.getBaseUrl() + "uploads/video/");
            // Stored values map to spinner rows: N to 1 and Y to 2 for the default, Active to 1
            // and Inactive to 2 for the status; any other value leaves row 0 selected.
            switch (selectedVideo.getDefaultKey()) {
                case "N":
                    spinnerDefault.setSelection(1);
                    break;
                case "Y":
                    spinnerDefault.setSelection(2);
                    break;
            }
            switch (selectedVideo.getStatus()) {
                case "Active":
                    spinnerStatus.setSelection(1);
                    break;
                case "Inactive":
                    spinnerStatus.setSelection(2);
                    break;
            }

        } else {
            // For a new video the player gets only the uploads folder with no file name;
            // showVideoPreview replaces it with the local path after a pick.
            videoPlayer.setUp(api.ApiClient.getBaseUrl() + "uploads/video/", "", 0);
        }

        // Each listener captures this dialog's spinners and isForEdit, so submit knows which mode
        // and values to use.
        cancelTextView.setOnClickListener(v -> closeDialog(v));
        addTextView.setOnClickListener(v -> onSubmitClicked(spinnerDefault, spinnerStatus, isForEdit, v));
        editImageView.setOnClickListener(v -> onEditImageClicked(v));

    }

    @Override
    public void showVideoThumbnail(String path, Uri uri, boolean isCamera) {
        // The path comes from the camera Uri or from FileUtil for a gallery pick; storing it marks
        // the open dialog as holding a new video.
        localVideoPath = path;
        showVideoPreview(localVideoPath);
    }

    @Override
    public void initViews() {
        // activity and apiClient are set before anything below uses them; loadVideos at the end
        // needs both, plus itemId.
        activity = this;
        apiClient = new ApiClient();
        if (getIntent() != null) {
            itemId = getIntent().getStringExtra("mItemId");
            itemName = getIntent().getStringExtra("mItemName");
        }
        // An empty name falls back to the generic title; onResume repeats this choice.
        if (itemName.isEmpty())
            toolbar.setTitle(R.string.manage_videos);
        else
            toolbar.setTitle(itemName);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mRecyclerView.setLayoutManager(new SliderLayoutManager(activity));
        // attach gives the adapter the presenter that its rows use for edit and delete taps.
        adapter.attach(activity, presenter, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        swipeContainer.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        swipeContainer.setOnRefreshListener(() -> refreshVideos());

        loadVideos();
    }

    @Override
    public void closeUploadDialog() {
        // Clearing progressBar together with progressDialog makes the next upload look up the bar
        // in its own dialog instead of a dismissed one.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressBar = null;
            progressDialog = null;
        }
    }

    @Override
    public void onDataReady() {

    }

    private void refreshVideos() {
        // The swipe spinner stops at once; loadVideos shows the activity's own loading indicator
        // instead.
        swipeContainer.setRefreshing(false);
        loadVideos();
    }

    // -------------
    //  Click Event
    // -------------

    private void closeDialog(View view) {
        // Runs onPause directly without the activity pausing. The dialog must already have been
        // created by showVideoDialog.
        onPause();
        dialog.dismiss();
    }

    private void onSubmitClicked(Spinner defaultSpinner, Spinner statusSpinner, boolean isEdit, View view) {
        // submitVideo receives the selected labels, while validateInput receives the selected
        // positions.
        String defaultVideo = (String) defaultSpinner.getSelectedItem();
        String status = (String) statusSpinner.getSelectedItem();

        if (presenter.validateInput(localVideoPath, defaultSpinner.getSelectedItemPosition(), statusSpinner.getSelectedItemPosition(), isEdit))
            submitVideo(isEdit, defaultVideo, status);
    }

    private void onEditImageClicked(View view) {

        // The picker opens only when the permission helper returns true; otherwise an error toast
        // is shown.
        if (PermissionHelper.requestStorageAndMediaPermissions(activity)) {
            presenter.getView().showVideoPicker();
        } else {
            presenter.getView().showError(activity.getString(R.string.camera_storage_permission_denied_str));
        }
    }

    private void captureVideo() {
        try {
            Intent intentCapture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The Uri is kept in userVideoUri because onActivityResult reads the recording's path
            // from it, not from the result intent.
            userVideoUri = FileUtil.getOutputMediaFileUri(0);
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, userVideoUri);
            startActivityForResult(intentCapture, 100);
        } catch (Exception e) {
            // Any failure here, such as no app handling the capture intent, is only printed.
            e.printStackTrace();
        }
    }

    private void showVideoPreview(String path) {
        // The player first gets the raw local path; a thumbnail is then taken from the same file
        // and shown as its preview.
        videoPlayer.setUp(path, "", 0);
        String videoFilePath = saveVideoThumbnail(path);
        // null means the Pictures folder could not be created, and the preview then has no
        // thumbnail.
        if (videoFilePath != null)
            ImageLoader.loadImageFromUrl(videoFilePath, videoPlayer.thumbImageView, activity, "");
    }

    /**
     * Saves a video frame as a PNG in the shared Pictures folder and stores its path in thumbPath,
     * the thumbnail part of the upload.
     */
    private String saveVideoThumbnail(String path) {

        // Writes to the shared Pictures folder on external storage, not to app-private storage.
        File videoStorageDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // Create the storage directory if it does not exist
        if (!videoStorageDir.exists() && !videoStorageDir.mkdirs()) {
            DebugLog.log("item", "Failed to create directory MyCameraVideo.");
            return null;
        }
        // use the current time as the file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        String filename = videoStorageDir.getPath() + File.separator + "/IMG_" + timeStamp + ".png";
        File videoFile = new File(filename);
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);

        // save thumbnail bitmap as PNG
        try (FileOutputStream thumbFile = new FileOutputStream(videoFile)) {
            // PNG is lossless, so compress ignores the quality value 90.
            thumb.compress(Bitmap.CompressFormat.PNG, 90, thumbFile);
            thumbFile.flush();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Assigns and returns in one step, so thumbPath becomes the path that submitVideo will
        // upload.
        return thumbPath = videoFile.getAbsolutePath();
    }

    // -------------------------
    //        LifeCycle Methods
    // -------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.log("requestCode  > " + requestCode);
        DebugLog.log("resultCode  > " + resultCode);
        DebugLog.log("mUserVideoUri  > " + userVideoUri);
        // Code 100 is a recording written to userVideoUri, and 101 is a gallery pick whose content
        // Uri FileUtil turns into a file path; a cancel or any other code shows Try Again.
        if (resultCode == RESULT_OK && requestCode == 100) {
            presenter.getView().showVideoThumbnail(userVideoUri.getPath(), userVideoUri, true);
        } else if (resultCode == RESULT_OK && requestCode == 101) {

            Uri mSelectedImage = data.getData();

            if (mSelectedImage != null) {
                presenter.getView().showVideoThumbnail(FileUtil.getFilePathFromUri(activity, mSelectedImage), mSelectedImage, false);
            } else {
                showError("Try Again");
            }
        } else {
            showError("Try Again");
        }

    }

    @Override
    public void onBackPressed() {

        // The JZ player gets the press first; a true result means it handled the press, so the
        // activity stops here.
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }
        // The presenter runs its back handling only when the player manager returns true.
        if (VideoPlayerManager.getInstance().onBackPressed()) {
            presenter.handleBack(activity);
        }
    }

    @OnClick({R.id.mFloating})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mFloating:
                // false opens the dialog in add mode; row edits open it with true through
                // showVideoDetail.
                presenter.getView().showVideoDialog(false);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player manager sees the new configuration before the base activity does.
        VideoPlayerManager.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Injection comes first because presenter and adapter are used below, and binding needs
        // the layout set just before it.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_video);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this, this);
        // attachView must come before getView; initViews then builds the screen and starts the
        // first load.
        presenter.getView().initViews();
        presenter.getView().onDataReady();
        // replace the VM policy with an empty one
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }

    @Override
    public void onProgress(int progress) {
        // Zero is ignored. Any positive value hides the generic loading view and moves the upload
        // bar, so 42 sets the bar to 42.
        if (progress > 0) {
            hideLoadingIndicator();
            DebugLog.log("onProgressUpdate  > " + progress + " ");
            // Updates are dropped while no dialog exists (closeUploadDialog resets both).
            if (progressBar == null) {
                if (progressDialog == null)
                    return;
                // Looked up once per upload dialog and cached until closeUploadDialog clears it.
                progressBar = progressDialog.findViewById(R.id.pb_loading);
            }
            progressBar.setProgress(progress);
        }
    }

    @Override
    protected void onDestroy() {
        VideoPlayerManager.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow follows the same path as the back key, including the player
        // checks.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the manager and releasing every JZ player is also what closeDialog relies on to
        // stop the dialog's preview.
        VideoPlayerManager.getInstance().onPause(true);
        cn.jzvd.Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {

        // Reapplies the title with the same empty-name fallback as initViews.
        if (toolbar != null) {
            if (itemName.isEmpty())
                toolbar.setTitle(R.string.manage_videos);
            else
                toolbar.setTitle(itemName);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        VideoPlayerManager.getInstance().onResume();
        super.onResume();
    }
}
