/*
 * Shows the user's categories in a list and lets the user add or edit a category through a dialog
 * with a name, a description, two spinners and an image taken by camera or picked from the
 * gallery. onCreateView injects, binds the views and attaches the presenter, then calls initViews,
 * which reads the user id, sets up the toolbar and adapter and loads the list. A submit runs
 * through validateAndSubmit and saveCategory to the presenter, and the results come back through
 * showCategories and onCategorySaved. Image picking runs through onActivityResult into
 * onImageSelected, which sets the shared imagePath field that saveCategory later reads.
 */
package com.galderia.safar.ui.fragment.manage_category;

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
import com.galderia.safar.R;
import com.galderia.safar.data.model.EditCategoryResponse;
import com.galderia.safar.data.model.ManageCategoryListResponse.Data;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.manage_album.ManageAlbumFragment;

import app.gallery.ImagePickerDialog;
import app.gallery.ProgressRequestBody;

import app.di.FragmentComponent;

import app.util.FileUtil;
import app.util.PermissionHelper;
import app.util.PictureStorage;

import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;

import api.ApiClient;

import common.DialogFactory;
import network.NetworkUtil;
import common.ProgressDialogHelper;

import okhttp3.MultipartBody;

import base.BaseFragment;

import views.ManageCategoryView;

import session.UserSession;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements ManageCategoryView so the presenter can call back into it. It also implements
 * ProgressListener so the upload body built in saveCategory can report its percentage to
 * onProgress.
 */
public class ManageCategoryFragment extends BaseFragment implements ManageCategoryView, ProgressRequestBody.ProgressListener {

   @Inject
   ManageCategoryPresenter presenter;
   @BindView(R.id.mRecyclerView)
   RecyclerView mRecyclerView;
   @BindView(R.id.swipe_container)
   SwipeRefreshLayout swipeContainer;
   @BindView(R.id.mFloating)
   FloatingActionButton mFloating;
   @Inject
   ManageCategoryAdapter adapter;
   /**
    * Stays "" if the fragment has no arguments. Otherwise initViews replaces it with the value
    * stored under "mUserId".
    */
   private String userId ="";
   private FragmentActivity activity;
   private ApiClient apiClient;
   /**
    * Set by launchCamera and read back in onActivityResult for request code 100, because the
    * capture result does not carry the file location.
    */
   private Uri imageUri;
   /**
    * An empty value means no new image was chosen in the open dialog. showCategoryDialog resets
    * it, onImageSelected fills it, and saveCategory uses its emptiness to choose between a
    * fields-only update and an upload.
    */
   private String imagePath = "";
   private Dialog dialog;
   private ProgressDialog progressDialog;
   /**
    * Points into the dialog most recently built by showCategoryDialog. onImageSelected draws the
    * chosen picture into it.
    */
   private ImageView imagePreview;
   /**
    * Set together with selectedPosition by onEditCategory. In an edit, onCategorySaved overwrites
    * this object and the list slot at that position.
    */
   private Data selectedCategory;
   /**
    * Stays null until the first result arrives. If initViews runs again on a recreated view, it
    * shows this list instead of fetching it again.
    */
   private ArrayList<Data> categories;
   private int selectedPosition;
   /**
    * Caches the bar found inside progressDialog. It is cleared together with that dialog, so the
    * next upload looks the bar up again.
    */
   private ProgressBar progressBar;
   private Toolbar toolbar;

   public static ManageCategoryFragment newInstance(String userId) {
      ManageCategoryFragment fragment = new ManageCategoryFragment();
      Bundle args = new Bundle();
      // The key must match the one initViews reads back.
      args.putString("mUserId", userId);
      fragment.setArguments(args);
      return fragment;
   }

   private void requestImageSource(View view) {
      // The dialog opens only if the permission helper returns true; otherwise the user sees the
      // permission-denied message.
      if (PermissionHelper.requestStorageAndMediaPermissions(activity)){
         presenter.getMvpView().showImageSourceDialog();
      } else {
         presenter.getMvpView().showError(activity.getString(R.string.camera_storage_permission_denied_str));
      }
   }

   @Override
   protected void setUp(View view) {

   }

   @Override
   public void onResume() {
      // The toolbar is found in the activity's layout, not this fragment's, so the title and
      // colour are applied again on every resume. The toolbar is null until initViews has run.
      if (toolbar!=null) {
         toolbar.setTitle(R.string.manage_category_text);
         toolbar.setTitleTextColor(getResources().getColor(R.color.white));
      }
      super.onResume();
   }

   @Override
   public void onViewsReady() {
   }

   @Override
   public void openAlbum(String categoryId) {
      new MainActivity().attachFragment(ManageAlbumFragment.newInstance(userId,categoryId),activity.getSupportFragmentManager());
   }

   @Override
   public void hideLoading() {
      hideLoader();
   }

   @Override
   public void initViews() {
      // Everything below uses the bound views and injected objects, so this must run after binding
      // in onCreateView.
      activity = getActivity();
      apiClient = new ApiClient();

      // Without arguments, userId keeps its "" default and loadCategories fetches with it.
      if (getArguments() != null) {
         userId = getArguments().getString("mUserId");
      }

      if (activity != null) {
         toolbar = activity.findViewById(R.id.toolbar);
         toolbar.setTitle(R.string.manage_category_text);
         toolbar.setTitleTextColor(getResources().getColor(R.color.white));
      }

      mRecyclerView.setNestedScrollingEnabled(false);
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      mRecyclerView.setLayoutManager(layoutManager);
      // The adapter gets the activity and presenter before it is attached, so its rows can use
      // them.
      adapter.setActivityAndPresenter(activity, presenter);
      mRecyclerView.setAdapter(adapter);
      swipeContainer.setColorSchemeResources(R.color.colorAccent,
         android.R.color.holo_green_dark,
         android.R.color.holo_orange_dark,
         android.R.color.holo_blue_dark);
      swipeContainer.setOnRefreshListener(this::onRefresh);

      // A non-null list means data was already loaded before this view was created, so it is
      // redisplayed without a network call.
      if (categories == null) {
         loadCategories();
      } else {
         showCategories(categories);
      }
   }

   @Override
   public void showError(String msg) {
      // Hides the loader first, so a failed or offline load does not leave the loading indicator
      // on screen.
      hideLoader();
      DebugLog.log(msg);
      ToastUtil.showToast(activity,msg,true);
   }

   @Override
   public void showUserType(UserSession session) {
      // Only the exact value "Admin" shows the add button; any other user type hides it.
      if (session.getString("USER_TYPE").equals("Admin")) {
         mFloating.show();
      } else {
         mFloating.hide();
      }
   }

   @Override
   public void showAddDialog() {
      showCategoryDialog(false);
   }

   @Override
   public void showImageSourceDialog() {
      // The gallery pick uses request code 101 and the camera uses 100. onActivityResult tells the
      // two results apart by these numbers.
      new ImagePickerDialog(activity) {
         @Override
         public void onClick(View v) {
            switch (v.getId()) {
               case (R.id.take_picture):
                  dismiss();
                  launchCamera();
                  break;
               case (R.id.select_picture):
                  Intent pictureActionIntent = new Intent(Intent.ACTION_PICK);
                  // Limits the picker to images from external media storage. The result comes back
                  // under request code 101.
                  pictureActionIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                  startActivityForResult(pictureActionIntent, 101);
                  dismiss();
                  break;
               case (R.id.lin_cancel):
                  dismiss();
                  break;
            }
         }
      }.show();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      DebugLog.log("requestCode  > " + requestCode);
      DebugLog.log("resultCode  > " + resultCode);
      DebugLog.log("mUserImageUri  > " + imageUri);
      // Only RESULT_OK counts as success. For 100 the photo is read from imageUri, which
      // launchCamera set before starting the capture. Any other result, including a cancel, shows
      // "Try Again".
      if (resultCode == Activity.RESULT_OK && requestCode == 100) {
         presenter.getMvpView().onImageSelected(imageUri.getPath(), imageUri, true);
      } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
         DebugLog.log("data  > " + data + " ");
         DebugLog.log("data  > " + data.getExtras() + " ");
         Uri selectedImageUri = data.getData();
         if (selectedImageUri != null) {
            String path = FileUtil.getPath(activity, selectedImageUri);
            presenter.getMvpView().onImageSelected(path, selectedImageUri, false);
            return;
         }
         showError("Try Again");
      } else {
         showError("Try Again");
      }
   }

   @Override
   public void hideProgressDialog() {
      // Both references are cleared so a later onProgress finds no dialog and returns early. A new
      // upload then creates a fresh dialog and bar.
      if (progressDialog!=null) {
         progressDialog.cancel();
         progressDialog.dismiss();
         progressBar = null;
         progressDialog = null;
      }
   }

   @Override
   public void onImageSelected(String path, Uri uri, boolean fromCamera) {
      // Tries to make a compressed copy of the picked file. If compression throws or returns null,
      // the path passed in is used unchanged, e.g. imageUri.getPath() for a camera shot.
      File compressedImageFile = null;
      try {
         compressedImageFile = PictureStorage.compressPicture(FileUtil.getFile(activity, uri), activity);
      } catch (Exception e) {
         e.printStackTrace();
      }
      imagePath = compressedImageFile != null ? compressedImageFile.getAbsolutePath() : path;
      DebugLog.log("image path  > " + imagePath + " ");
      // The preview is decoded from whichever file was chosen, so it shows exactly what
      // saveCategory will upload.
      Bitmap b = BitmapFactory.decodeFile(imagePath);
      imagePreview.setImageBitmap(b);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
   }

   @Override
   public void onProgress(int percentage) {
      // A report of 0 is ignored. The first positive value hides the plain loader and looks up the
      // bar pb_loading inside progressDialog; if no dialog exists, the report is dropped.
      if (percentage > 0) {
         hideLoading();
         DebugLog.log("onProgressUpdate  > " + String.valueOf(percentage) + " ");
         if (progressBar == null) {
            if (progressDialog == null)
               return;
            progressBar = progressDialog.findViewById(R.id.pb_loading);
         }
         progressBar.setProgress(percentage);
      }
   }

   @Override
   public void onDeleteCategory(Data category, int position) {
      DebugLog.log("delete  > " + position + " ");
   }

   @Override
   public void showCategories(ArrayList<Data> item) {
      // Keeps the list so initViews can reuse it, then reattaches the adapter and redraws every
      // row.
      this.categories = item;
      adapter.setItems(activity, item);
      mRecyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
   }

   private void showCategoryDialog(boolean isEdit) {
      // Cleared so an image picked in an earlier dialog is not uploaded with this one. An edit
      // without a new pick then takes the fields-only path.
      imagePath = "";
      // A new dialog is built on each call and stored in the field, so dismissDialog and
      // onCategorySaved close the latest one.
      dialog = DialogFactory.create(activity, R.layout.dialog_add_category);
      TextView tvCancel = dialog.findViewById(R.id.tvCancel);
      TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
      EditText etCategoryName = dialog.findViewById(R.id.etCategoryName);
      EditText etDescription = dialog.findViewById(R.id.etDescription);
      ImageView imageEdit = dialog.findViewById(R.id.imageEdit);
      ProgressBar progress = dialog.findViewById(R.id.image_progress);
      imagePreview = dialog.findViewById(R.id.mImageView);
      Spinner spType = dialog.findViewById(R.id.spType);
      Spinner spStatus = dialog.findViewById(R.id.spStatus);

      ArrayAdapter<CharSequence> adapterType = ArrayAdapter.createFromResource(activity, R.array.default_array, R.layout.layout_custom_spinner);
      adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spType.setAdapter(adapterType);

      ArrayAdapter<CharSequence> adapterStatus = ArrayAdapter.createFromResource(activity, R.array.user_status_array, R.layout.layout_custom_spinner);
      adapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spStatus.setAdapter(adapterStatus);

      if (isEdit) {
         tvSubmit.setText(activity.getString(R.string.update_text));
         etCategoryName.setText(selectedCategory.getCategoryName());
         etDescription.setText(selectedCategory.getDescription());
         ImageLoader.loadImageWithProgress(selectedCategory.getImageName(), imagePreview, progress, activity, api.ApiClient.getBaseUrl() + "uploads/category/");

         // Maps the stored key to a spinner position: "N" selects 1 and "Y" selects 2. Any other
         // value leaves position 0 selected.
         switch (selectedCategory.getDefaultKey()) {
            case "N":
               spType.setSelection(1);
               break;
            case "Y":
               spType.setSelection(2);
               break;
         }

         // "Active" selects position 1 and "Inactive" selects position 2. Any other status leaves
         // position 0 selected.
         switch (selectedCategory.getStatus()){
            case "Active":
               spStatus.setSelection(1);
               break;
            case "Inactive":
               spStatus.setSelection(2);
               break;
         }
      }
      tvCancel.setOnClickListener(this::dismissDialog);
      // The lambda captures the dialog's fields and the isEdit flag, so one submit handler serves
      // both add and edit.
      tvSubmit.setOnClickListener(v -> validateAndSubmit(etCategoryName, etDescription, spType, spStatus, isEdit, v));
      imageEdit.setOnClickListener(this::requestImageSource);
   }

   private void saveCategory(String categoryName, String description, String spType, String spStatus, boolean isEdit) {
      // An edit with no new image shows the plain loader and sends only the fields. An edit with
      // an image, or any add, shows a progress dialog and sends a multipart part named "files".
      if (isEdit) {
         if (presenter.validateEditCategory(categoryName,description)){
            if (imagePath.isEmpty()) {
               showLoader();
               presenter.updateCategoryFields(apiClient, categoryName, description, selectedCategory.getId(), spType, spStatus);
            } else {
               progressDialog = ProgressDialogHelper.show(activity);
               File file = new File(imagePath);
               // Passing this as the listener routes upload progress to onProgress, which fills
               // the dialog's bar.
               ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
               MultipartBody.Part image = MultipartBody.Part.createFormData("files", "IMG_" + NetworkUtil.getFileSuffix() + ".png", fileBody);
               presenter.updateCategoryMultipart(apiClient, image, categoryName, description, selectedCategory.getId(), spType, spStatus);
            }
         }
      } else {
         // Adding validates imagePath together with the text fields.
         if (presenter.validateAddCategory(categoryName, description, imagePath)) {
            progressDialog = ProgressDialogHelper.show(activity);
            File file = new File(imagePath);
            ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
            MultipartBody.Part image = MultipartBody.Part.createFormData("files", "IMG_" + NetworkUtil.getFileSuffix() + ".png", fileBody);
            presenter.addCategory(apiClient, image, categoryName, description, spType, spStatus);
         }
      }

   }

   private void dismissDialog(View v) {
      dialog.dismiss();
   }

   private void validateAndSubmit(EditText etCategoryName, EditText etDescription, Spinner spType, Spinner spStatus, boolean isEdit, View v) {
      String categoryName = etCategoryName.getText().toString().trim();
      String description = etDescription.getText().toString().trim();
      // The presenter checks the spinner positions, but saveCategory receives the selected item's
      // text, not its position.
      String spTypeSelectedItem = (String) spType.getSelectedItem();
      String spStatusSelectedItem = (String) spStatus.getSelectedItem();

      if (presenter.validateStatusFields(spType.getSelectedItemPosition(), spStatus.getSelectedItemPosition())) {
         saveCategory(categoryName, description, spTypeSelectedItem, spStatusSelectedItem, isEdit);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View v = inflater.inflate(R.layout.fragment_home, container, false);
      // Injection, binding and presenter attachment must come before initViews, which uses the
      // adapter, the bound views and presenter.getMvpView().
      FragmentComponent fragmentComponent = getFragmentComponent();
      if (null != fragmentComponent) {
         fragmentComponent.inject(this);
         setUnBinder(ButterKnife.bind(this, v));
         presenter.attachViewWithActivity(this, getActivity());
      }
      presenter.getMvpView().initViews();
      presenter.getMvpView().onViewsReady();
      return v;
   }

   private void loadCategories() {
      // The loader is shown before the network check; when offline, showError hides it again.
      showLoader();
      if (NetworkUtil.isNetworkConnected(activity)) {
         presenter.fetchCategories(apiClient, userId);
      } else {
         showError(activity.getString(R.string.no_internet_connection));
      }
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @OnClick
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.mFloating:
            presenter.getMvpView().showAddDialog();
            break;
      }
   }

   private void onRefresh() {
      // Stops the swipe indicator right away; loadCategories shows its own loader for the reload.
      swipeContainer.setRefreshing(false);
      loadCategories();
   }

   @Override
   public void onEditCategory(Data category, int position) {
      selectedCategory = category;
      selectedPosition = position;
      showCategoryDialog(true);
   }

   @Override
   public void onCategorySaved(EditCategoryResponse.Data data, boolean isEdit) {
      // Closes the dialog first. If no list exists yet, an empty one is created and attached so
      // the new item has somewhere to go.
      dialog.dismiss();
      DebugLog.log("isEdit  > " + isEdit);
      if (this.categories == null) {
         this.categories = new ArrayList<>();
         adapter.setItems(activity, this.categories);
         mRecyclerView.setAdapter(adapter);
      }

      // An edit reuses and overwrites the object chosen in onEditCategory; an add builds a new
      // one. Both then receive every field from the response.
      Data category = isEdit ? selectedCategory : new Data();

      category.setId(data.getId());
      category.setCategoryName(data.getCategoryName());
      category.setCreatedDate(data.getCreatedDate());
      category.setDescription(data.getDescription());
      category.setImageName(data.getImageName());
      category.setImageLink(data.getImageLink());
      category.setStatus(data.getStatus());
      category.setIsUserKey(data.getIsUserKey());
      category.setDefaultKey(data.getDefaultKey());
      category.setOwner(data.getOwner());

      if (isEdit) {
         // Replaces the slot at selectedPosition and redraws only that row.
         this.categories.set(selectedPosition, category);
         adapter.notifyItemChanged(selectedPosition);
      } else {
         this.categories.add(category);
         adapter.notifyDataSetChanged();
         // Scrolls to the item just appended; with three items before the add, it lands at index
         // 3.
         mRecyclerView.smoothScrollToPosition(this.categories.size() - 1);
      }
   }

   private void launchCamera() {
      try {
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         // Stored in a field because the capture result carries no path; onActivityResult reads it.
         imageUri = FileUtil.getOutputMediaFileUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
         // The camera writes the photo to this Uri, and the result is delivered under request code
         // 100. Any exception is only printed, and no result follows.
         intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
         startActivityForResult(intent, 100);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
