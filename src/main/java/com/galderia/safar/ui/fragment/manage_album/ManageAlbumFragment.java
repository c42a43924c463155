/*
 * Lists a category's albums and lets the user add or edit one through a dialog holding a name, an
 * image and two dropdowns. onCreateView injects dependencies, binds views and the presenter, and
 * then calls setupViews. setupViews reads the user and item ids from the arguments, wires the
 * RecyclerView and swipe refresh, and loads albums through the presenter unless a list is already
 * held. The album dialog shares state with later callbacks through fields: imagePath from camera
 * or gallery results, selectedAlbum and selectedPosition for edits, and progressDialog for
 * uploads, whose bar onProgress updates. onAlbumSaved writes the server's reply into the list and
 * refreshes the adapter.
 */
package com.galderia.safar.ui.fragment.manage_album;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.galderia.safar.R;
import com.galderia.safar.data.model.EditAlbumResponse;
import com.galderia.safar.data.model.ManageAlbumListResponse;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.manage_images.ManageImageFragment;

import album.ManageAlbumView;
import api.ApiClient;
import base.BaseFragment;
import common.DialogFactory;
import network.NetworkUtil;
import common.ProgressDialogHelper;
import app.di.FragmentComponent;
import app.gallery.ImagePickerDialog;
import app.gallery.ProgressRequestBody;
import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;
import okhttp3.MultipartBody;
import session.UserSession;
import app.util.FileUtil;
import app.util.PermissionHelper;
import app.util.PictureStorage;

import java.io.File;
import java.util.ArrayList;

public class ManageAlbumFragment extends BaseFragment implements ManageAlbumView, ProgressRequestBody.ProgressListener {

    /**
     * Stays empty until read from the arguments. It is sent when fetching albums and used as the
     * category of new albums.
     */
    private String itemId = "";
    private String userId = "";
    private Toolbar toolbar;
    private FragmentActivity activity;
    private Dialog dialog;
    /**
     * Set by openCamera and read in onActivityResult for request code 100, because the capture
     * intent writes the photo to this URI instead of returning it.
     */
    private Uri cameraImageUri;
    private ImageView previewImage;
    /**
     * An empty value means no new image has been chosen. showAlbumDialog resets it and
     * setSelectedImage fills it, and submitAlbum uses its emptiness to choose a field-only update
     * over an upload.
     */
    private String imagePath = "";
    /**
     * Shown while an image uploads. onProgress looks up its bar lazily, and dismissProgressDialog
     * clears both fields.
     */
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.mFloating)
    FloatingActionButton mFloating;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    ManageAlbumAdapter adapter;

    ManageAlbumPresenter presenter;

    private ApiClient apiClient;
    /**
     * Null until the first load or save. setupViews reuses a non-null list instead of requesting
     * it again, for example when the view is recreated.
     */
    private ArrayList<ManageAlbumListResponse.Data> albums;
    private ManageAlbumListResponse.Data selectedAlbum;
    private int selectedPosition;

    @Override
    protected void initView(View view) {
    }

    @Override
    public void onResume() {
        // toolbar stays null until setupViews has run with an attached activity, hence the check.
        if (toolbar != null) {
            toolbar.setTitle(R.string.manage_album_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }

    @Override
    public void resetView() {
    }

    @Override
    public void onAlbumSaved(EditAlbumResponse.Data mResponse, boolean isEdit) {
        dialog.dismiss();
        DebugLog.log("isEdit  > " + isEdit);
        DebugLog.log("mResponse  > " + new Gson().toJson(mResponse) + " ");
        // If an album is saved before any list was loaded, a new list is created and handed to the
        // adapter so that the add branch below has a target.
        if (albums == null) {
            albums = new ArrayList<>();
            adapter.setAlbums(activity, albums);
            mRecyclerView.setAdapter(adapter);
        }
        // An edit updates the selected object in place, while a create starts from a blank entry.
        ManageAlbumListResponse.Data album = isEdit ? selectedAlbum : new ManageAlbumListResponse.Data();
        album.setAlbumId(mResponse.getAlbumId());
        album.setCategoryId(mResponse.getCategoryId());
        album.setCreatedDate(mResponse.getCreatedDate());
        album.setImageName(mResponse.getImageName());
        album.setImageLink(mResponse.getImageLink());
        album.setAlbumName(mResponse.getAlbumName());
        album.setAlbumName(mResponse.getAlbumName());
        album.setDefaultKey(mResponse.getDefaultKey());
        album.setStatus(mResponse.getStatus());
        album.setIsUserKey(mResponse.getIsUserKey());
        if (isEdit) {
            // The edited object is set back at its stored position, and only that row is rebound.
            // A new album is appended, the whole list is refreshed and the view scrolls to it; for
            // example, a fifth album scrolls to index 4.
            albums.set(selectedPosition, album);
            adapter.notifyItemChanged(selectedPosition);
        } else {
            albums.add(album);
            adapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(albums.size() - 1);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            // progressBar is cleared together with the dialog, so onProgress looks it up again in
            // the next dialog instead of updating one that was dismissed.
            progressDialog.cancel();
            progressDialog.dismiss();
            progressBar = null;
            progressDialog = null;
        }
    }

    @Override
    public void deleteAlbum(ManageAlbumListResponse.Data album, int position) {
        DebugLog.log("delete  > " + position + " ");
    }

    @Override
    public void editAlbum(ManageAlbumListResponse.Data album, int position) {
        // Both fields must be set before the dialog opens, because the dialog prefills from them
        // and onAlbumSaved writes back to them.
        selectedAlbum = album;
        selectedPosition = position;
        showAlbumDialog(true);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void setupViews() {
        activity = getActivity();
        apiClient = new ApiClient();
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.manage_album_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        if (getArguments() != null) {
            itemId = getArguments().getString("mItemId");
            userId = getArguments().getString("mUserId");
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Must run before any row can be clicked, since row clicks reach the view through this
        // presenter.
        adapter.setup(activity, presenter);
        mRecyclerView.setAdapter(adapter);

        swipeContainer.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        swipeContainer.setOnRefreshListener(this::onRefresh);
        // A non-null list means the fragment already holds albums, so they are shown without a new
        // request.
        if (albums == null) {
            loadAlbums();
        } else {
            showAlbums(albums);
        }
    }

    @Override
    public void showError(String errorMessage) {
        dismissLoading();
        DebugLog.log(errorMessage);
        ToastUtil.showToast(activity, errorMessage, true);
    }

    @Override
    public void showAlbums(ArrayList<ManageAlbumListResponse.Data> albums) {
        this.albums = albums;
        adapter.setAlbums(activity, albums);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAdminControls(UserSession session) {
        // Only a USER_TYPE exactly equal to Admin keeps the add button visible; any other value
        // hides it.
        if (!session.getString("USER_TYPE").equals("Admin")) {
            mFloating.hide();
        } else {
            mFloating.show();
        }
    }

    @Override
    public void showImagePicker() {
        new ImagePickerDialog(activity) {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.take_picture:
                        dismiss();
                        openCamera();
                        break;
                    case R.id.select_picture:
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                        // Request code 101 marks a gallery pick in onActivityResult, and 100 marks
                        // a camera capture.
                        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(galleryIntent, 101);
                        // falls through to dismiss the dialog
                    case R.id.lin_cancel:
                        dismiss();
                        break;
                }
            }
        }.show();
    }

    @Override
    public void setSelectedImage(String path, Uri uri, boolean fromCamera) {
        File f;
        try {
            // The path is resolved to a file and then compressed. If either step throws, f is null
            // and the original path is kept, so an upload still has a file to send.
            f = FileUtil.getFileFromUri(activity, Uri.fromFile(new File(path)));
            f = PictureStorage.compressPicture(f, activity);
        } catch (Exception e) {
            e.printStackTrace();
            f = null;
        }

        imagePath = f != null ? f.getAbsolutePath() : path;


        // get Image path here also after compression...
        DebugLog.log("image path  > " + imagePath + " ");
        // When compression worked, the preview is decoded from the compressed file rather than
        // from the original.
        Bitmap bitmapImage = BitmapFactory.decodeFile(imagePath);

        previewImage.setImageBitmap(bitmapImage);
    }

    @Override
    public void openAlbumImages(ManageAlbumListResponse.Data album) {
        MainActivity mainActivity = new MainActivity();
        mainActivity.attachFragment(ManageImageFragment.newInstance(album), activity.getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.log("requestCode  > " + requestCode);
        DebugLog.log("resultCode  > " + resultCode);
        DebugLog.log("mUserImageUri  > " + cameraImageUri);
        // A camera result carries no data, so the image is read from cameraImageUri. A gallery
        // result brings its URI in the intent, and that URI is converted to a file path. Any other
        // combination, including a cancelled picker, shows a retry message.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            presenter.getView().setSelectedImage(cameraImageUri.getPath(), cameraImageUri, true);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                presenter.getView().setSelectedImage(FileUtil.getPathFromUri(activity, selectedImageUri), selectedImageUri, false);
            } else {
                showError("Try Again");
            }
        } else
            showError("Try Again");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * An edit with no new image sends only the fields. An edit with an image, like a create,
     * uploads the file as a multipart part named files with a timestamped IMG_ name. Creates must
     * validate both the name and the image; edits validate only the name.
     */
    private void submitAlbum(String albumName, boolean isEdit, String defaultValue, String status) {
        if (isEdit) {
            if (presenter.validateAlbumName(albumName)) {
                if (imagePath.isEmpty()) {
                    // Call direct server...
                    showLoading();
                    // A field-only update shows the plain loading indicator, since there is no
                    // upload progress to report.
                    presenter.updateAlbumFields(apiClient, albumName, selectedAlbum.getCategoryId(), selectedAlbum.getAlbumId(), defaultValue, status);
                } else {
                    progressDialog = ProgressDialogHelper.show(activity);
                    File imagePart = new File(imagePath);
                    // Passing this as the listener routes upload progress to onProgress, which
                    // replaces the loading indicator with the dialog's bar.
                    ProgressRequestBody fileRQBodyImage = new ProgressRequestBody(imagePart, this);
                    MultipartBody.Part image = MultipartBody.Part.createFormData
                            ("files", "IMG_" + NetworkUtil.getTimeStamp() + ".png", fileRQBodyImage);
                    presenter.updateAlbum(apiClient, image, albumName, selectedAlbum.getCategoryId(), selectedAlbum.getAlbumId(), defaultValue, status);
                }
            }
        } else {
            if (presenter.validateAlbumForm(albumName, imagePath)) {
                progressDialog = ProgressDialogHelper.show(activity);
                File imagePart = new File(imagePath);
                ProgressRequestBody fileRQBodyImage = new ProgressRequestBody(imagePart, this);
                MultipartBody.Part image = MultipartBody.Part.createFormData
                        ("files", "IMG_" + NetworkUtil.getTimeStamp() + ".png", fileRQBodyImage);
                // itemId is sent as the category of the new album.
                presenter.createAlbum(apiClient, image, albumName, itemId, defaultValue, status);
            }
        }
    }

    private void loadAlbums() {
        // Loading is shown before the connectivity check, and showError hides it again when the
        // device is offline.
        showLoading();
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.fetchAlbums(apiClient, itemId, userId);
        } else {
            showError(activity.getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void showAlbumDialog(boolean isEdit) {
        // Clear any previously selected image
        imagePath = "";

        // A new dialog is built on every call and stored in dialog, which cancelAlbumDialog and
        // onAlbumSaved later dismiss.
        dialog = DialogFactory.create(activity, R.layout.dialog_add_album);

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        EditText etAlbumName = dialog.findViewById(R.id.etAlbumName);
        ImageView imageEdit = dialog.findViewById(R.id.imageEdit);
        ProgressBar mImageProgress = dialog.findViewById(R.id.image_progress);

        // previewImage points into the latest dialog so that setSelectedImage can show the chosen
        // picture there.
        previewImage = dialog.findViewById(R.id.mImageView);

        // Dropdown
         Spinner mDefaultKey = dialog.findViewById(R.id.spType);
         Spinner mAlbumStatus = dialog.findViewById(R.id.spStatus);

        ArrayAdapter<CharSequence> default_array_adapter = ArrayAdapter.createFromResource(activity, R.array.default_array, R.layout.layout_custom_spinner);
        default_array_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mDefaultKey.setAdapter(default_array_adapter);


        ArrayAdapter<CharSequence> status_array_adapter = ArrayAdapter.createFromResource(activity, R.array.user_status_array, R.layout.layout_custom_spinner);
        status_array_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mAlbumStatus.setAdapter(status_array_adapter);


        if (isEdit) {
            tvSubmit.setText(activity.getString(R.string.update_text));
            etAlbumName.setText(selectedAlbum.getAlbumName());
            ImageLoader.loadImageWithProgress(selectedAlbum.getImageName(), previewImage, mImageProgress, activity, api.ApiClient.getBaseUrl() + "safar/uploads/album/");
            // Spinner indexes follow the stored values: default key Y selects index 2 and N
            // selects index 1, while status Active selects 1 and Inactive selects 2. Any other
            // value leaves the spinner at index 0.
            switch (selectedAlbum.getDefaultKey()) {
                case "Y":
                    mDefaultKey.setSelection(2);
                    break;
                case "N":
                    mDefaultKey.setSelection(1);
                    break;
            }

            switch (selectedAlbum.getStatus()) {
                case "Active":
                    mAlbumStatus.setSelection(1);
                    break;
                case "Inactive":
                    mAlbumStatus.setSelection(2);
                    break;
            }
        }
        tvCancel.setOnClickListener(view -> cancelAlbumDialog(view));
        // The text field and spinners are captured by the lambda, so their values are read when
        // submit is tapped, not when the dialog opens.
        tvSubmit.setOnClickListener(view -> onSubmitClicked(etAlbumName, mDefaultKey, mAlbumStatus, isEdit, view));
        imageEdit.setOnClickListener(this::onPickImageClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        FragmentComponent fragmentComponent = getFragmentComponent();
        // Injection, view binding and presenter binding happen only when a fragment component
        // exists, and setupViews below depends on all three.
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.bindView(this, getActivity());
        }
        presenter.getView().setupViews();
        presenter.getView().resetView();
        return view;
    }

    @OnClick({R.id.mFloating})
    public void onClick(View view) {
        if (view.getId() == R.id.mFloating) {
            presenter.getView().showAlbumDialog(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onProgress(int mProgress) {
        // Zero progress is ignored. The first positive value hides the plain loading indicator,
        // and the bar is then fetched once from the progress dialog and cached. When no dialog is
        // open, the update is dropped.
        if (mProgress > 0) {
            hideLoading();
            DebugLog.log("onProgressUpdate  > " + String.valueOf(mProgress) + " ");
            if (progressBar == null) {
                if (progressDialog == null)
                    return;
                progressBar = progressDialog.findViewById(R.id.pb_loading);
            }
            progressBar.setProgress(mProgress);
        }
    }

    /**
     * The bundle keys here match the ones setupViews reads, mUserId and mItemId.
     */
    public static ManageAlbumFragment newInstance(String mUserId, String mItemId) {
        ManageAlbumFragment fragment = new ManageAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mUserId", mUserId);
        bundle.putString("mItemId", mItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*Private methods*/


    private void cancelAlbumDialog(View view) {
        dialog.dismiss();
    }

    /**
     * The selected texts are sent as the default key and status, while the positions go to
     * validateStatus; for example, two untouched spinners are checked as 0 and 0.
     */
    private void onSubmitClicked(EditText etAlbumName, Spinner mDefaultKey, Spinner mAlbumStatus, boolean isEdit, View view) {
        String albumName = etAlbumName.getText().toString().trim();
        String defaultKey = (String) mDefaultKey.getSelectedItem();
        String status = (String) mAlbumStatus.getSelectedItem();
        int dPosition = mDefaultKey.getSelectedItemPosition();
        int sPosition = mAlbumStatus.getSelectedItemPosition();
        if (presenter.validateStatus(dPosition, sPosition)) {
            submitAlbum(albumName, isEdit, defaultKey, status);
        }
    }

    private void onPickImageClicked(View view) {
        // The picker opens only when the helper reports the storage and media permissions as
        // granted; otherwise an error message is shown.
        if (PermissionHelper.requestStorageAndMediaPermissions(activity)) {
            presenter.getView().showImagePicker();
        } else {
            presenter.getView().showError(activity.getString(R.string.camera_storage_permission_denied_str));
        }
    }

    private void onRefresh() {
        // The swipe spinner is stopped at once, and loadAlbums shows its own loading indicator
        // instead.
        swipeContainer.setRefreshing(false);
        loadAlbums();
    }

    private void openCamera() {
        try {
            Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If creating the URI or starting the camera throws, the exception is only printed and
            // no camera result arrives.
            cameraImageUri = FileUtil.createImageUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(photoCaptureIntent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
