/*
 * Runs the contacts screen: it loads members from the server through the presenter, lists them
 * with ContactsAdapter, and handles adding, editing and calling members through dialogs.
 * onCreateView injects and binds the fragment and attaches the presenter, then reaches initViews,
 * which sets up the list and either reloads the members or shows the ones already held. An add
 * starts at the floating button, goes to a manual form or a phone-contact pick (request 102), and
 * then opens showContactDialog. A photo comes from the camera (100) or the gallery (101), goes
 * through the crop step, and ends in onImageSelected, which sets imagePath. submitContact sends a
 * plain request or a multipart upload depending on imagePath, and the presenter answers with
 * onMemberAdded or onMemberEdited, which update the members list shared with the adapter.
 */
package com.galderia.safar.ui.fragment.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.mikelau.croperino.Croperino;
import com.galderia.safar.R;
import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.MemberListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.gallery.ImagePickerDialog;
import app.gallery.ProgressRequestBody;
import app.di.FragmentComponent;
import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;

import api.ApiClient;
import common.DialogFactory;
import network.NetworkUtil;
import common.ProgressDialogHelper;
import app.util.FileUtil;
import app.util.PermissionHelper;
import app.util.PictureStorage;
import base.BaseFragment;
import session.UserSession;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;

import mvp.ContactsView;

public class ContactsFragment extends BaseFragment implements ContactsView, ProgressRequestBody.ProgressListener {

    // Views
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.mFloating)
    FloatingActionButton mFloating;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    // Instance
    ContactsPresenter presenter;

    /**
     * Neither presenter nor adapter is assigned in this class; onCreateView relies on
     * fragmentComponent.inject to set them.
     */
    ContactsAdapter adapter;

    private FragmentActivity activity;

    private Toolbar toolbar;

    /**
     * The add/edit form that is currently open. Each showContactDialog call replaces it, and
     * cancelDialog, onMemberAdded and onMemberEdited dismiss it. The call confirmation dialog uses
     * a local variable instead.
     */
    private Dialog dialog;

    /**
     * Exists only during a multipart upload; dismissProgressDialog clears it together with
     * progressBar.
     */
    private ProgressDialog progressDialog;

    private ApiClient apiClient;

    /**
     * The same object is given to adapter.setMembers, so adding or setting items here changes what
     * the list shows. It is also what lets initViews redisplay the list without asking the server
     * again.
     */
    private ArrayList<MemberListResponse.Result> members;

    /**
     * The image view inside the form that is currently open; onImageSelected puts the chosen photo
     * preview into it.
     */
    private CircleImageView userImage;

    private ProgressBar progressBar;


    /**
     * Where the camera writes its photo. It is set in captureImage and read back when request 100
     * returns.
     */
    private Uri mUserImageUri;

    /**
     * The source file for the crop step; the crop result handler reads its path again.
     */
    private File imageFile;

    /**
     * selectedMember and selectedPosition are set by onEditMember. The edit form, the edit request
     * and the reply that writes the updated item back into members all read them.
     */
    private MemberListResponse.Result selectedMember;

    private int selectedPosition;

    /**
     * An empty value means no new photo was chosen in the current form, which sends submitContact
     * down the plain, non-multipart path.
     */
    private String imagePath = "";

    public static ContactsFragment newInstance() {
        ContactsFragment contactsFragment = new ContactsFragment();
        Bundle bundle = new Bundle();
        contactsFragment.setArguments(bundle);
        return contactsFragment;
    }


    @Override
    public void initViews() {
        // The toolbar setup is skipped when the fragment has no activity.
        activity = getActivity();
        apiClient = new ApiClient();

        if (activity != null) {
            // The toolbar belongs to the hosting activity's layout, not to this fragment's view.
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.contacts);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        mRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);


        // attach runs before setAdapter so row taps can reach the presenter as soon as rows
        // appear.
        adapter.attach(activity, presenter);
        mRecyclerView.setAdapter(adapter);

        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        swipeContainer.setOnRefreshListener(this::refreshContacts);

        // If this fragment instance already holds a loaded list, that list is shown again instead
        // of calling the server.
        if (members == null) loadContacts();
        else onMembersLoaded(members);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        FragmentComponent fragmentComponent = getFragmentComponent();
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            // The Unbinder is handed to BaseFragment, which keeps it for releasing the bound
            // views.
            setUnBinder(ButterKnife.bind(this, v));

            presenter.attachView(this, getActivity());
        }
        // initViews and initListeners are reached through the view reference that attachView just
        // set on the presenter.
        presenter.getMvpView().initViews();
        presenter.getMvpView().initListeners();

        return v;
    }


    @Override
    public void onProgress(int percent) {
        // A value of 0 is ignored. The first positive value swaps the loading indicator for the
        // upload bar. The bar is looked up once and cached until dismissProgressDialog clears it.
        // Updates are dropped while no dialog exists.
        if (percent > 0) {
            hideProgress();
            DebugLog.log("onProgressUpdate  > " + String.valueOf(percent) + " ");

            if (progressBar == null) {
                if (progressDialog == null)
                    return;
                progressBar = progressDialog.findViewById(R.id.pb_loading);
            }
            progressBar.setProgress(percent);
        }
    }


    /**
     * Left empty; all view setup happens in initViews.
     */
    @Override
    protected void setUp(View v) {

    }


    @OnClick
    public void onClick(View v) {
        // Only the floating button is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.mFloating:
                presenter.getMvpView().showAddContactOptions();
                break;
        }
    }


    @Override
    public void onError(String message) {
        hideLoading();
        DebugLog.log(message);
        ToastUtil.showToast(activity, message, true);
    }


    /*****
     * ----------Custom callbacks from Presenter------------
     ****/


    @Override
    public void checkUserType(UserSession userSession) {
        String userType = userSession.getString("USER_TYPE");

        // The comparison is exact and case-sensitive: "Admin" and "Member" show the add button and
        // the list, while any other value, such as "admin", hides both.
        if (userType.equals("Admin") || userType.equals("Member")) {
            mFloating.show();
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mFloating.hide();
            mRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showCallDialog(MemberListResponse.Result member) {
        // Confirmation Dialog
        final Dialog dialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
        dialog.show();

        // Get Views
        TextView mTitle = dialog.findViewById(R.id.mTitle);
        TextView tvNo = dialog.findViewById(R.id.tvNo);
        TextView tvYes = dialog.findViewById(R.id.tvYes);


        // For example, a member whose number is 5550100 gets a title ending in "(5550100)?".
        mTitle.setText(getString(R.string.are_you_want_call_number) + " (" + member.getPhoneNumber() + ")?");
        tvNo.setOnClickListener((View v) -> dismissDialog(dialog, v));
        tvYes.setOnClickListener((View v) -> callMember(dialog, member, v));
    }


    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * ACTION_CALL dials right away without opening the dialer. If the permission helper returns
     * false, the dialog stays open and an error toast is shown.
     */
    private void callMember(final Dialog dialog, MemberListResponse.Result item, View v) {
        if (PermissionHelper.requestCallPhonePermission(activity)) {
            dialog.dismiss();

            String phoneNumber = item.getPhoneNumber();
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        } else {
            presenter.getMvpView().onError(activity.getString(R.string.call_permission_denied_str));
        }
    }


    @Override
    public void showAddContactOptions() {
        // The contacts permission is checked before the chooser opens, so even the manual-entry
        // path needs it.
        if (PermissionHelper.requestContactsPermission(activity)) {
            // Dialog
            Dialog dialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
            dialog.show();

            // Views
            TextView mTitle = dialog.findViewById(R.id.mTitle);
            TextView tvNo = dialog.findViewById(R.id.tvNo);
            TextView tvYes = dialog.findViewById(R.id.tvYes);


            mTitle.setText(getString(R.string.do_you_want_select_contact));

            // "No" opens an empty form, and "Yes" opens the phone's contact picker.
            tvNo.setOnClickListener((View v) -> addManually(dialog, v));
            tvYes.setOnClickListener((View v) -> pickFromContacts(dialog, v));
        } else {
            presenter.getMvpView().onError(activity.getString(R.string.read_contact_permission_denied_str));
        }
    }


    private void addManually(final Dialog dialog, View v) {
        dialog.dismiss();
        showContactDialog(false, "", "");
    }


    private void pickFromContacts(final Dialog dialog, View v) {
        dialog.dismiss();
        Intent contactsIntent = new Intent(Intent.ACTION_PICK);
        contactsIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        // The picked contact comes back in onActivityResult as request code 102.
        startActivityForResult(contactsIntent, 102);
    }


    @Override
    public void showImagePicker() {
        new ImagePickerDialog(activity) {
            @Override
            public void onClick(View v) {
                // Get Views
                switch (v.getId()) {
                    case R.id.take_picture:
                        dismiss();

                        captureImage();
                        return;

                    case R.id.select_picture:
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 101);
                        break;

                    case R.id.lin_cancel:
                        break;

                    default:
                        return;
                }
                dismiss();
            }
        }.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes are 100 for the camera, 101 for the gallery, REQUEST_CROP_PHOTO for
        // the crop and 102 for the contact pick. Any other code, and any result that is not
        // RESULT_OK, such as the user backing out, ends in the "Try Again" error.
        DebugLog.log("requestCode  > " + requestCode);
        DebugLog.log("resultCode  > " + resultCode);
        DebugLog.log("mUserImageUri  > " + mUserImageUri);

        if ((resultCode == Activity.RESULT_OK) && (requestCode == 100)) {
            // The path comes from the URI stored by captureImage, because the camera result
            // carries no data of its own here.
            imageFile = new File(mUserImageUri.getPath());

            Croperino.runCropImage(imageFile, activity, true,
                    1, 1, R.color.colorPrimaryLight,
                    R.color.colorPrimaryDark);
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 101)) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                // This local variable hides the imagePath field, so picking from the gallery does
                // not set the field; only onImageSelected does, after the crop.
                String imagePath = FileUtil.getPathFromUri(activity, selectedImage);

                imageFile = new File(imagePath);

                Croperino.runCropImage(imageFile, activity, true,
                        1, 1, R.color.colorPrimaryLight,
                        R.color.colorPrimaryDark);
            } else onError("Try Again");
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == Croperino.REQUEST_CROP_PHOTO)) {
            // Cropped image is ready
            presenter.getMvpView().onImageSelected(imageFile.getAbsolutePath(), Uri.fromFile(imageFile), false);
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 102)) {
            Uri contactData = data.getData();
            if (contactData != null) {
                Cursor cursor = activity.getContentResolver().query(contactData, null, null, null, null, null);

                if (cursor != null) {
                    String contactName = "";
                    String number = "";

                    if (cursor.moveToFirst()) {
                        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER holds "1" when the contact has at least one number;
                        // only then are the phone rows queried.
                        if (Integer.valueOf(cursor.getString(
                                cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) == 1) {
                            Cursor pCur = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

                            if (pCur != null) {
                                // The loop keeps overwriting number, so a contact with several
                                // numbers ends up with whichever row the cursor returns last.
                                while (pCur.moveToNext()) {
                                    number = pCur.getString(pCur.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                                }
                                pCur.close();
                            }
                        }
                    }

                    cursor.close();

                    // Number Cleansing
                    number = number.replace(" ", "");
                    number = number.replace("-", "");
                    number = number.replace("(", "");
                    number = number.replace(")", "");

                    DebugLog.log("contactName  > " + contactName + " ");
                    DebugLog.log("number  > " + number + " ");
                    // The form opens with the address left blank. If the cursor has no row, the
                    // name and number are empty too.
                    showContactDialog(false, contactName, number);
                }
            }
        } else onError("Try Again");
    }


    private void captureImage() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full-size photo to this URI. If anything here throws, the
            // stack trace is printed and the camera does not open, with no message to the user.
            mUserImageUri = FileUtil.getOutputMediaFileUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUserImageUri);
            startActivityForResult(takePictureIntent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
            // Clearing progressBar makes the next upload look up the bar inside its own new
            // dialog, instead of using one from a dismissed dialog.
            progressBar = null;
            progressDialog = null;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // The title is set again on resume because the toolbar belongs to the activity and other
        // screens can change it.
        if (toolbar != null) {
            toolbar.setTitle(R.string.contacts);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }


    @Override
    public void onMembersLoaded(ArrayList<MemberListResponse.Result> members) {
        DebugLog.log("list size  > " + members.size());
        this.members = members;
        // setMembers sorts this same list in place, so members here is name-ordered afterwards as
        // well.
        adapter.setMembers(activity, members);
        mRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMemberAdded(boolean isUpdate, AddMemberResponse.Result result) {
        // This reply only arrives after a submit from the form, so dialog refers to the form that
        // was submitted.
        dialog.dismiss();

        DebugLog.log("isEdit  > " + isUpdate);

        // Start an empty list if none was loaded yet
        if (members == null) {
            members = new ArrayList<>();
            adapter.setMembers(activity, members);
            mRecyclerView.setAdapter(adapter);
        }

        // For an update the server values are copied into selectedMember, the object the list
        // already holds, and then stored again at selectedPosition.
        MemberListResponse.Result item = isUpdate ?
                selectedMember : new MemberListResponse.Result();

        item.setId(result.getId());
        item.setUserId(result.getUserId());
        item.setName(result.getName());
        item.setPhoneNumber(result.getPhoneNumber());
        item.setAddress(result.getAddress());
        item.setImage(result.getImage());

        if (isUpdate) {
            members.set(selectedPosition, item);
            adapter.notifyItemChanged(selectedPosition);
        } else {
            // A new member is added at the end, not at its sorted place; the list is only
            // re-sorted on the next setMembers.
            members.add(item);
            adapter.notifyDataSetChanged();

            mRecyclerView.scrollToPosition(members.size() - 1);
        }
    }

    @Override
    public void onMemberEdited(boolean isUpdate, EditMemberResponse.Result result) {
        dialog.dismiss();

        DebugLog.log("isEdit  > " + isUpdate);

        if (members == null) members = new ArrayList<>();

        MemberListResponse.Result item = isUpdate ?
                selectedMember : new MemberListResponse.Result();

        item.setId(result.getId());
        item.setUserId(result.getUserId());
        item.setName(result.getName());
        item.setPhoneNumber(result.getPhoneNumber());
        item.setAddress(result.getAddress());
        item.setImage(result.getImage());

        if (isUpdate) {
            members.set(selectedPosition, item);
            adapter.notifyItemChanged(selectedPosition);
        } else {
            members.add(item);
            DebugLog.log("mMemberList  > " + new Gson().toJson(members) + " ");
            DebugLog.log("memberItem  > " + new Gson().toJson(item) + " ");

            adapter.notifyDataSetChanged();
            // This method scrolls only when there are more than four rows; for example, with five
            // rows it scrolls to index 4.
            if (members.size() > 4) mRecyclerView.scrollToPosition(members.size() - 1);
        }
    }


    @Override
    public void onEditMember(MemberListResponse.Result member, int position) {
        // Saved for the edit form, the edit request and the reply that replaces the row at this
        // position.
        this.selectedMember = member;
        this.selectedPosition = position;

        showContactDialog(true, "", "");
    }


    private void showContactDialog(boolean isEdit, String name, String number) {
        // Resets the photo so a photo chosen in an earlier form is not uploaded with this one.
        imagePath = "";

        dialog = DialogFactory.createDialog(activity, R.layout.dialog_add_contact);

        // Views
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        EditText etName = dialog.findViewById(R.id.etName);
        EditText etNumber = dialog.findViewById(R.id.etNumber);
        EditText etAddress = dialog.findViewById(R.id.etAddress);
        ImageView imageEdit = dialog.findViewById(R.id.imageEdit);
        ProgressBar mProgress = dialog.findViewById(R.id.image_progress);

        // Keeping this form's image view lets onImageSelected preview the photo inside the open
        // dialog.
        userImage = dialog.findViewById(R.id.mImageView);


        // Check if Edit Containers
        if (isEdit) {
            etName.setText(selectedMember.getName());
            etNumber.setText(selectedMember.getPhoneNumber());
            etAddress.setText(selectedMember.getAddress());

            tvSubmit.setText(activity.getString(R.string.update_text));

            if (selectedMember.getImage() != null) {
                ImageLoader.loadImageWithProgress(selectedMember.getImage(), userImage, mProgress, activity, "");
            }
        } else {
            etName.setText(name);
            etNumber.setText(number);
        }

        tvCancel.setOnClickListener((View v) -> cancelDialog(v));
        tvSubmit.setOnClickListener((View v) -> submitForm(etName, etNumber, etAddress, isEdit, v));
        imageEdit.setOnClickListener((View v) -> onCameraClick(v));
    }


    private void cancelDialog(View v) {
        dialog.dismiss();
    }

    private void submitForm(EditText etName, EditText etNumber, EditText etAddress, boolean isEdit, View v) {
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        // Check Validation
        boolean isValidate = presenter.validateInput(name, number);
        if (isValidate) submitContact(name, number, address, isEdit);
    }


    private void onCameraClick(View v) {
        // The image picker opens only after storage and media permission; otherwise an error toast
        // is shown.
        if (PermissionHelper.requestStorageAndMediaPermissions(activity)) {
            presenter.getMvpView().showImagePicker();
        } else {
            presenter.getMvpView().onError(activity.getString(R.string.camera_storage_permission_denied_str));
        }
    }


    @Override
    public void onImageSelected(String compressedFilePath, Uri fileUri, boolean isStorage) {
        File newFile = null;
        try {
            Uri uri = Uri.fromFile(new File(compressedFilePath));
            String picturePath = FileUtil.getFilePath(activity, uri);
            // If compression fails or throws, the cropped file's path is kept as it is.
            newFile = PictureStorage.compressPicture(new File(picturePath), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newFile != null) compressedFilePath = newFile.getAbsolutePath();

        // A non-empty imagePath sends the next submit down the multipart upload path.
        imagePath = compressedFilePath;

        DebugLog.log("image path  > " + compressedFilePath + " ");

        // The preview shows the cropped file's URI, while the upload uses the compressed file if
        // compression succeeded.
        userImage.setImageURI(fileUri);
    }


    private void submitContact(String name, String number, String address, boolean isEdit) {
        // Without a photo, the request shows the loading indicator. With a photo, a progress
        // dialog is shown instead and filled through onProgress.
        if (imagePath.isEmpty()) {
            showLoading();
            if (isEdit) {
                presenter.editMember(apiClient, name, number, address, selectedMember.getId());
            } else {
                presenter.addMember(apiClient, name, number, address);
            }
        } else {
            progressDialog = ProgressDialogHelper.showProgressDialog(activity);

            File imageF = new File(imagePath);

            // Request body that reports upload progress
            ProgressRequestBody imageBody = new ProgressRequestBody(imageF, this);

            // Create MultipartBody.Part
            MultipartBody.Part imagePart =
                    MultipartBody.Part.createFormData("files",
                            "IMG_" + NetworkUtil.getTimeStamp() + ".png", imageBody);

            if (isEdit) {
                presenter.editMemberMultipart(apiClient, name, number, address, selectedMember.getId(), imagePart);
            } else {
                presenter.addMemberMultipart(apiClient, name, number, address, imagePart);
            }
        }
    }


    private void loadContacts() {
        showLoading();
        // With no network, onError clears the loading indicator that was just shown.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.loadMembers(apiClient);
        } else {
            onError(activity.getString(R.string.no_internet_connection));
        }
    }

    private void refreshContacts() {
        // The swipe spinner stops at once; the loading indicator from loadContacts takes its
        // place.
        swipeContainer.setRefreshing(false);
        loadContacts();
    }


    /**
     * Left empty; onCreateView calls it through the presenter's view.
     */
    @Override
    public void initListeners() {
    }
}
