/*
 * Shows one album's images in a two-column staggered grid and lets the user add, edit or
 * bulk-upload images through the injected presenter. initialize reads the album passed to
 * newInstance, sets the toolbar title and calls fetchImages, whose reply comes back through
 * setImages into galleryImages, the list the adapter draws. A single add or edit goes from
 * showAddImageDialog through the camera or gallery picker, onActivityResult and onImageSelected,
 * which sets imagePath before submitImage sends it. A multi-select runs through the Pix picker,
 * showMultiImageDialog and a main-thread handler queue that prepares one file per tick before a
 * single uploadImages call. Upload byte progress reaches onProgress, which moves the bar inside
 * the progress dialog.
 */
package com.galderia.safar.ui.fragment.manage_images;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fxn.pix.Pix;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;
import com.galderia.safar.data.model.EditGalleryResponse;
import com.galderia.safar.data.model.GalleryImageList;
import com.galderia.safar.data.model.ManageAlbumListResponse;
import com.galderia.safar.data.model.ManageGalleryResponse;
import com.galderia.safar.ui.activity.manage_video.ManageVideoActivity;

import api.ApiClient;
import base.BaseFragment;
import app.di.FragmentComponent;
import app.gallery.GalleryPopup;
import app.gallery.ImagePickerDialog;
import app.gallery.ProgressRequestBody;
import common.DialogFactory;
import network.NetworkUtil;
import common.ProgressDialogHelper;
import session.UserSession;
import app.util.FileUtil;
import app.util.PermissionHelper;
import app.util.PictureStorage;
import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;
import app.view.ManageImageView;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the progress listener for every ProgressRequestBody it
 * builds, so single and multi uploads both report into the same onProgress.
 */
public class ManageImageFragment extends BaseFragment implements ManageImageView , ProgressRequestBody.ProgressListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.mFloating)
    FloatingActionButton mFloating;
    @BindView(R.id.card_view_image)
    ImageView mImageFolder;
    @BindView(R.id.image_progress)
    ProgressBar mProgressBarFolder;

    @Inject
    ManageImagePresenter presenter;
    @Inject
    ManageImageAdapter adapter;
    @Inject
    SelectedImageAdapter selectedAdapter;

    private Dialog dialog;
    private FragmentActivity activity;
    private Toolbar toolbar;
    /**
     * Path of the compressed picture chosen in the add/edit dialog. An empty value means no new
     * picture, which lets an update send only type and status.
     */
    private String imagePath;
    private ImageView previewImage;
    private Uri cameraImageUri;
    /**
     * The adapter renders this same list instance: setImages clears and refills it, and
     * onImageSaved edits it in place.
     */
    private ArrayList<ManageGalleryResponse.Data> galleryImages;
    /**
     * Set together with selectedPosition by onEditClick. showAddImageDialog, uploadImage and
     * onImageSaved read both to prefill the form, target the server image and replace the grid
     * row.
     */
    private ManageGalleryResponse.Data selectedImage;
    private int selectedPosition;
    private ApiClient apiClient;
    private ManageAlbumListResponse.Data album;
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Looked up lazily from progressDialog on the first positive progress value, and cleared along
     * with the dialog in dismissProgressDialog.
     */
    private ProgressBar progressBar;
    /**
     * Parts collected by the upload queue. startUpload clears them, so each batch only holds its
     * own images.
     */
    private ArrayList<MultipartBody.Part> imageParts;
    /**
     * The same runnable reposts itself every uploadDelayMillis, and uploadIndex points to the next
     * path. For 3 paths, ticks at about 350, 700 and 1050 ms each add one part, and a fourth tick
     * at about 1400 ms sends the batch.
     */
    private Runnable uploadRunnable;
    private int uploadDelayMillis = 350;
    private int uploadIndex = 0;

    /**
     * Stores the album under "mItem". initialize reads it back from the same key, and every album
     * id, name and cover lookup in this class uses that object.
     */
    public static ManageImageFragment newInstance(ManageAlbumListResponse.Data album) {
        ManageImageFragment fragment = new ManageImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mItem", album);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs from onCreateView after injection and view binding, so the bound views, adapter and
     * presenter are already in place here.
     */
    @Override
    public void initialize() {
        galleryImages = new ArrayList<>();
        activity = getActivity();
        apiClient = new ApiClient();
        imageParts = new ArrayList<>();
        // Uses the main looper so queue ticks run on the UI thread, where they can show dialogs
        // and touch views.
        handler = new Handler(Looper.getMainLooper());
        if (getArguments() != null)
            album = (ManageAlbumListResponse.Data) getArguments().getSerializable("mItem");
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            // An empty album name falls back to the generic title. onResume repeats the same rule.
            if (album.getAlbumName().isEmpty())
                toolbar.setTitle(R.string.manage_gallery);
            else
                toolbar.setTitle(album.getAlbumName());
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter.init(activity, presenter);
        mRecyclerView.setAdapter(adapter);
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        swipeContainer.setOnRefreshListener(() -> onRefresh());
        if (galleryImages.size() == 0)
            fetchImages();
        else
            setImages(galleryImages);
        // Loads the album cover from the base URL plus "uploads/album/", showing the folder
        // progress bar while it loads.
        ImageLoader.loadImageWithProgress(album.getImageName(),mImageFolder,mProgressBarFolder,
                activity,api.ApiClient.getBaseUrl() + "uploads/album/");
    }

    /**
     * Stops the pull-to-refresh spinner at once and relies on the showLoading in fetchImages for
     * feedback instead.
     */
    private void onRefresh() {
        swipeContainer.setRefreshing(false);
        fetchImages();
    }

    /**
     * Loading is shown first. The presenter answers through setImages or showMessage. When
     * offline, showMessage runs directly, and because it hides loading, the spinner is not left
     * running.
     */
    public void fetchImages() {
        showLoading();
        if (NetworkUtil.isNetworkAvailable(activity))
            presenter.loadImages(apiClient, album.getAlbumId());
        else
            showMessage(activity.getString(R.string.no_internet_connection));
    }

    /**
     * A null list leaves the grid empty rather than failing.
     */
    @Override
    public void setImages(ArrayList<ManageGalleryResponse.Data> list) {
        galleryImages.clear();
        if (list != null)
            galleryImages.addAll(list);
        adapter.setImages(activity, galleryImages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSessionLoaded(UserSession userSession) {
        // The comparison with "Admin" is exact and case-sensitive, so only that user type sees the
        // add button.
        if (userSession.getString("USER_TYPE").equals("Admin")) {
            mFloating.show();
        } else {
            mFloating.hide();
        }
    }

    @OnClick({R.id.mFloating, R.id.mLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mFloating:
                // With permissions granted, the user is asked whether to pick several images;
                // otherwise the denial message goes through the presenter's view, which is this
                // fragment.
                if (PermissionHelper.requestStorageAndMediaPermissions(activity))
                    showConfirmDialog();
                else
                    presenter.getMvpView().showMessage(activity.getString(R.string.camera_storage_permission_denied_str));
                break;
            case R.id.mLayout:
                // Opens the video screen for this album with an empty third argument. onItemClick
                // does the same for position 0.
                startActivity(ManageVideoActivity.createIntent(activity, album.getAlbumId(), ""));
                activity.overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
                break;
        }
    }


    /**
     * Injection, binding and attachView must come before initialize, because initialize uses the
     * bound views and the injected adapter. Without a component, those three steps are skipped but
     * initialize still runs.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_gallery_user, viewGroup, false);
        FragmentComponent fragmentComponent = getFragmentComponent();
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, root));
            presenter.attachView(this, getActivity());
        }
        presenter.getMvpView().initialize();
        presenter.getMvpView().setListeners();
        return root;
    }

    /**
     * A value of 0 is ignored. The first positive value hides the loading spinner and finds the
     * bar in progressDialog. If no dialog exists yet, the update is dropped. Otherwise the value
     * goes straight to setProgress, e.g. 40 sets the bar to 40.
     */
    @Override
    public void onProgress(int progress) {
        if (progress > 0) {
            dismissLoading();
            DebugLog.log("onProgressUpdate  > " + String.valueOf(progress) + " ");
            if (progressBar == null) {
                if (progressDialog == null)
                    return;
                progressBar = progressDialog.findViewById(R.id.pb_loading);
            }
            progressBar.setProgress(progress);
        }
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    public void showImagePicker() {
        // take_picture closes the picker and starts the camera with request code 100.
        // select_picture opens the gallery with request code 101.
        ImagePickerDialog dialog = new ImagePickerDialog(activity) {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.take_picture:
                        dismiss();
                        launchCamera();
                        break;
                    case R.id.select_picture:
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // onActivityResult handles request code 101 as a single gallery pick.
                        startActivityForResult(intent, 101);
                        // falls through so the picker dialog is dismissed as well
                    case R.id.lin_cancel:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        dialog.show();

    }

    /**
     * The camera writes into cameraImageUri, which onActivityResult reads back for request 100. If
     * building the URI or starting the camera throws, the stack trace is printed and no camera
     * opens.
     */
    private void launchCamera() {
        try {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageUri = FileUtil.getOutputMediaFileUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes results by request code. Any non-OK result or unknown code clears imagePath and shows
     * "Try Again". Request 102 carries the list of file paths chosen in Pix.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.log("requestCode  > "+requestCode);
        DebugLog.log("resultCode  > "+resultCode);
        DebugLog.log("mUserImageUri  > "+cameraImageUri);

        String path = "";
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            //  image picked from camera
            path = cameraImageUri.getPath();
            presenter.getMvpView().onImageSelected(path, cameraImageUri, true);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            Uri uri = data.getData();
            if (uri != null) {
                // Resolves the gallery content URI to a file path before it is renamed and
                // compressed.
                path = FileUtil.getPath(activity, uri);
                presenter.getMvpView().onImageSelected(path, uri, false);
            } else
                showMessage("Try Again");
        }else if(resultCode == Activity.RESULT_OK && requestCode==102){
            final ArrayList<String> paths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            DebugLog.log(" image Size  > "+paths.size()+" " );
            showMultiImageDialog(paths);
        } else {
            imagePath = "";
            showMessage("Try Again");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Renames and compresses the picked file. If either step throws, the uncompressed path is used
     * instead. The decoded bitmap goes into previewImage, which showAddImageDialog set, so that
     * dialog must have been opened first.
     */
    @Override
    public void onImageSelected(String path, Uri uri, boolean isCamera) {
        File mFile = null;
        try {
            Uri mFileUri = FileUtil.renameImage(activity, Uri.fromFile(new File(path)));
            mFile = PictureStorage.compressPicture(FileUtil.getFile(activity, mFileUri), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: compression returns a file, so its absolute path wins; if an exception left
        // mFile null, the original path given by the picker is kept.
        imagePath = (mFile != null) ? mFile.getAbsolutePath() : path;
        DebugLog.log("image path  > "+imagePath+" " );
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        previewImage.setImageBitmap(bitmap);
    }


    /**
     * Only position 0 navigates, to the video screen. Any positive position is just logged.
     */
    @Override
    public void onItemClick(String message, int position) {
        if (position > 0) {
            DebugLog.log("click on ", " image position " + position);
        } else {
            startActivity(ManageVideoActivity.createIntent(activity, album.getAlbumId(), ""));
            activity.overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
        }
    }


    /**
     * Builds a full URL under "uploads/photo/" for every image, in grid order, so the pager opens
     * on the same index the user tapped.
     */
    @Override
    public void onImageClick(ManageGalleryResponse.Data model, int position, View view) {
        DebugLog.log("click on ", " image position " + position);
        ArrayList<GalleryImageList> albumArrayList = new ArrayList<>();
        for (int i = 0; i < galleryImages.size(); i++) {
            albumArrayList.add(new GalleryImageList(api.ApiClient.getBaseUrl() + "uploads/photo/" + galleryImages.get(i).getImageName()));
        }

        new GalleryPopup(activity, R.layout.popup_photo_full_view_pager,
                view,
                position,
                albumArrayList);
    }

    @Override
    public void onEditClick(ManageGalleryResponse.Data model, int position) {
        // Stored before the dialog opens, because the dialog prefills from selectedImage and
        // onImageSaved replaces the row at selectedPosition.
        selectedImage = model;
        selectedPosition = position;
        showAddImageDialog(true);
    }

    /**
     * imagePath is reset first, so a picture from an earlier dialog is not sent again. In update
     * mode, the current image and the saved type and status are shown.
     */
    @Override
    public void showAddImageDialog(boolean isUpdate) {
        imagePath = "";
        dialog = DialogFactory.createDialog(activity, R.layout.dialog_add_image);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        ImageView imageEdit = dialog.findViewById(R.id.imageEdit);
        ProgressBar mProgressBar = dialog.findViewById(R.id.image_progress);
        previewImage = dialog.findViewById(R.id.mImageView);
        Spinner spinnerType = dialog.findViewById(R.id.spType);
        Spinner spinnerStatus = dialog.findViewById(R.id.spStatus);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(activity,
                R.array.default_array, R.layout.layout_custom_spinner);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);

        ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(activity,
                R.array.user_status_array, R.layout.layout_custom_spinner);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(statusAdapter);
        if (isUpdate) {
            tvSubmit.setText(activity.getString(R.string.update_text));
            ImageLoader.loadImageWithProgress(selectedImage.getImageName(), previewImage,mProgressBar,activity,api.ApiClient.getBaseUrl() + "uploads/photo/");
            // Default key "N" selects position 1 and "Y" position 2. Status "Active" selects 1 and
            // "Inactive" 2. Any other value leaves the spinner at position 0.
            switch (selectedImage.getDefaultKey()) {
                case "N":
                    spinnerType.setSelection(1);
                    break;
                case "Y":
                    spinnerType.setSelection(2);
                    break;
            }
            switch (selectedImage.getStatus()) {
                case "Active":
                    spinnerStatus.setSelection(1);
                    break;
                case "Inactive":
                    spinnerStatus.setSelection(2);
                    break;
            }
        }
        tvCancel.setOnClickListener(view -> cancelAddImageDialog(view));

        tvSubmit.setOnClickListener(view -> submitImage(spinnerType, spinnerStatus, isUpdate, view));

        imageEdit.setOnClickListener(view -> checkStoragePermission(view));

    }

    /**
     * The picker opens only when the permission helper returns true.
     */
    private void checkStoragePermission(View view) {
        if (PermissionHelper.requestStorageAndMediaPermissions(activity))
            presenter.getMvpView().showImagePicker();
        else
            presenter.getMvpView().showMessage(activity.getString(R.string.camera_storage_permission_denied_str));
    }

    /**
     * The presenter checks the path and both spinner positions. Only a passing check sends the
     * upload; spinner text is sent as the type and status values.
     */
    private void submitImage(Spinner spType, Spinner spStatus, boolean isUpdate, View view) {
        String type = (String) spType.getSelectedItem();
        String status = (String) spStatus.getSelectedItem();
        boolean isValid = presenter.validateInput(imagePath, spType.getSelectedItemPosition(), spStatus.getSelectedItemPosition(), isUpdate);

        if (isValid) {
            uploadImage(isUpdate, type, status);
        }
    }

    /**
     * An update with no new picture makes a status-only call behind the loading spinner. Any other
     * case shows the progress dialog and sends the file as multipart field "files". For example,
     * an edit with a new photo goes to updateAlbumImageStatus, and an add goes to
     * updateAlbumImage.
     */
    private void uploadImage(boolean isUpdate, String type, String status) {
        if (imagePath.isEmpty() && isUpdate) {
            showLoading();
            presenter.setImageStatus(apiClient, album.getAlbumId(), selectedImage.getImageId(), type, status);
        } else {
            progressDialog = ProgressDialogHelper.showProgressDialog(activity);
            File albumImage = new File(imagePath);
            ProgressRequestBody fileBody = new ProgressRequestBody(albumImage, this);
            // The uploaded name is "IMG_" plus a timestamp plus ".png", whatever the file's real
            // format.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", "IMG_" + NetworkUtil.getTimeStamp() + ".png", fileBody);
            if (isUpdate)
                presenter.updateAlbumImageStatus(apiClient, filePart, album.getAlbumId(), selectedImage.getImageId(), type, status);
            else
                presenter.updateAlbumImage(apiClient, filePart, album.getAlbumId(), type, status);

        }
    }

    private void cancelAddImageDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Shows the chosen pictures in a single horizontal row through selectedAdapter. Submit passes
     * the same paths list that was shown.
     */
    public void showMultiImageDialog(ArrayList<String> paths) {
        dialog = DialogFactory.createDialog(activity, R.layout.dialog_add_multi_image);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        RecyclerView imageRecyclerView = dialog.findViewById(R.id.mImageRecyclerView);
        Spinner spinnerType = dialog.findViewById(R.id.spType);
        Spinner spinnerStatus = dialog.findViewById(R.id.spStatus);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(activity,
                R.array.default_array, R.layout.layout_custom_spinner);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);

        ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(activity,
                R.array.user_status_array, R.layout.layout_custom_spinner);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(statusAdapter);

        imageRecyclerView.setHasFixedSize(true);

        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mStaggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        imageRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        selectedAdapter.setData(activity, paths);
        imageRecyclerView.setAdapter(selectedAdapter);


        tvCancel.setOnClickListener(view -> cancelMultiImageDialog(view));

        tvSubmit.setOnClickListener(view -> submitMultiImages(spinnerType, spinnerStatus, paths, view));
    }

    private void cancelMultiImageDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Validation gets an empty path and the update flag, because these pictures come from paths
     * rather than imagePath. An empty paths list shows select_a_image instead of uploading.
     */
    private void submitMultiImages(Spinner spType, Spinner spStatus, ArrayList<String> paths, View view) {
        String type = (String) spType.getSelectedItem();
        String status = (String) spStatus.getSelectedItem();
        boolean isValid = presenter.validateInput("", spType.getSelectedItemPosition(), spStatus.getSelectedItemPosition(), true);
        if (isValid) {
            if (paths.size() > 0) {
                showLoading();
                startUpload(paths, type, status);
            } else
                showMessage(activity.getResources().getString(R.string.select_a_image));

        }


    }

    /**
     * Renames and compresses one file and wraps it as an "images[]" part. The index is added to
     * the name to keep parts from one timestamp distinct, e.g. index 2 gives "IMG_" + timestamp +
     * "2.png". If any step throws, that image is skipped, so the batch can hold fewer parts than
     * paths.
     */
    private void addImageToQueue(String path, int index) {
        try {
            Uri mFileUri = Uri.fromFile(new File(path));
            Uri renameUri = FileUtil.renameImage(activity, mFileUri);
            File imgFile = PictureStorage.compressPicture(FileUtil.getFile(activity, renameUri), activity);
            ProgressRequestBody fileBody = new ProgressRequestBody(imgFile, this);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("images[]", "IMG_" + NetworkUtil.getTimeStamp() + index + ".png", fileBody);

            imageParts.add(filePart);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the parts and index, then schedules the first tick after the delay instead of running
     * it at once.
     */
    private void startUpload(ArrayList<String> paths, String type, String status) {
        imageParts.clear();
        uploadIndex = 0;
        uploadRunnable = () -> runImageQueue(paths, type, status);
        handler.postDelayed(uploadRunnable, uploadDelayMillis);
    }

    /**
     * Each tick prepares one image, so compression is spread over separate main-thread posts. When
     * the index reaches paths.size(), loading is hidden, the progress dialog opens, and every
     * collected part is sent in one presenter call.
     */
    private void runImageQueue(ArrayList<String> paths, String type, String status) {
        DebugLog.log("mRunnable ", "call > "+uploadIndex+" ");
        if (uploadIndex < paths.size()) {
            DebugLog.log("mRunnable ", "call > "+paths.get(uploadIndex)+" ");
            addImageToQueue(paths.get(uploadIndex), uploadIndex);
            uploadIndex++;
            handler.postDelayed(uploadRunnable, uploadDelayMillis);
        } else {
            hideLoading();
            //  call multi image upload api
            progressDialog = ProgressDialogHelper.showProgressDialog(activity);
            presenter.uploadImages(apiClient, imageParts, album.getAlbumId(), type, status);
        }


    }

    /**
     * Closes the open dialog and reloads the whole list from the server instead of merging the new
     * images locally.
     */
    @Override
    public void onImagesUploaded() {
        if (dialog != null)
            dialog.dismiss();
        fetchImages();
    }

    /**
     * For an update, selectedImage is overwritten with the server fields and only its row is
     * refreshed. For an add, a new model is appended and the grid scrolls to it. For example, with
     * 5 images the new one lands at index 5.
     */
    @Override
    public void onImageSaved(EditGalleryResponse.Data data, boolean isUpdate) {
        dialog.dismiss();
        DebugLog.log("isEdit  > "+isUpdate);
        if (galleryImages == null) {
            galleryImages = new ArrayList<>();
            adapter.setImages(activity, galleryImages);
            mRecyclerView.setAdapter(adapter);
        }
        ManageGalleryResponse.Data model = ((isUpdate) ? selectedImage : new ManageGalleryResponse.Data());
        model.setAlbumId(data.getAlbumId());
        model.setImageId(data.getImageId());
        model.setCreatedDate(data.getCreatedDate());
        model.setImageName(data.getImageName());
        model.setImageLink(data.getImageLink());
        model.setStatus(data.getStatus());
        model.setDefaultKey(data.getDefaultKey());
        ArrayList<ManageGalleryResponse.Data> list = galleryImages;
        if (isUpdate) {
            list.set(selectedPosition, model);
            adapter.notifyItemChanged(selectedPosition);
        } else {
            list.add(model);
            adapter.notifyDataSetChanged();
            mRecyclerView.smoothScrollToPosition(galleryImages.size() - 1);
        }

    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Clears both references so the next onProgress looks up the bar in whatever dialog is shown
     * next. Does nothing if no dialog is open.
     */
    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressBar = null;
            progressDialog = null;
        }
    }

    /**
     * Hides loading before the toast, so an error or offline message always ends the spinner.
     */
    @Override
    public void showMessage(String message) {
        hideLoading();
        DebugLog.log(message);
        ToastUtil.showToast(activity, message, true);
    }


    /**
     * Reapplies the same title rule used in initialize and redraws the grid from galleryImages.
     */
    @Override
    public void onResume() {
        if (toolbar != null) {
            if (album.getAlbumName().isEmpty())
                toolbar.setTitle(R.string.manage_gallery);
            else
                toolbar.setTitle(album.getAlbumName());
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        if (galleryImages != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * A delete tap only logs the position; nothing is removed.
     */
    @Override
    public void onDeleteClick(ManageGalleryResponse.Data item, int position) {
        DebugLog.log("delete  > "+position+" " );
    }

    /**
     * Yes opens the multi-select picker. No falls back to the single-image add dialog.
     */
    public void showConfirmDialog() {
        Dialog mDialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
        mDialog.show();
        TextView mTitle = mDialog.findViewById(R.id.mTitle);
        mTitle.setText(R.string.select_multiple_images);
        TextView tvNo = mDialog.findViewById(R.id.tvNo);
        TextView tvYes = mDialog.findViewById(R.id.tvYes);
        tvNo.setOnClickListener(view -> cancelPermissionDialog(mDialog, view));
        tvYes.setOnClickListener(view -> openPixPicker(mDialog, view));

    }

    /**
     * Declining multi-select still lets the user add one image through the single add dialog.
     */
    private void cancelPermissionDialog(Dialog mDialog, View view) {
        mDialog.dismiss();
        presenter.getMvpView().showAddImageDialog(false);
    }

    private void openPixPicker(Dialog mDialog, View view) {
        mDialog.dismiss();
        // Request code 102 matches the multi-select branch in onActivityResult.
        Pix.start(this, 102, 15);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
