/*
 * Shows the member list in a RecyclerView and lets the user add, edit and call members through
 * dialogs, with the presenter doing the network work. onCreateView injects dependencies, binds
 * views and attaches the presenter. It then runs initContent, which sets up the toolbar, the list
 * and swipe-to-refresh, and fetches members unless a list is already held. The floating button
 * leads to a blank form or a phonebook pick that prefills it; onEditMemberRequested records the
 * member and row before opening the form in edit mode. A photo from the gallery or camera is
 * cropped, compressed and kept in imagePath, which makes saveContact upload it as multipart while
 * onProgress drives the dialog's bar. onMemberSaved and onMemberEdited then patch the list in
 * place.
 */
package com.galderia.safar.ui.fragment.manage_contacts;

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
import com.mikelau.croperino.Croperino;
import com.galderia.safar.R;
import com.galderia.safar.data.model.AddMemberResponse;
import com.galderia.safar.data.model.EditMemberResponse;
import com.galderia.safar.data.model.MemberListResponse;

import api.ApiClient;
import base.BaseFragment;
import app.di.FragmentComponent;
import common.DialogFactory;
import network.NetworkUtil;
import common.ProgressDialogHelper;
import app.gallery.ImagePickerDialog;
import app.gallery.ProgressRequestBody;
import mvp.ManageContactsView;
import session.UserSession;
import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;
import app.util.FileUtil;
import app.util.PermissionHelper;
import app.util.PictureStorage;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves both as the presenter's view and as the ProgressListener handed to each
 * ProgressRequestBody, so upload percentages arrive in onProgress.
 */
public class ManageContactsFragment extends BaseFragment implements ManageContactsView, ProgressRequestBody.ProgressListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.mFloating)
    FloatingActionButton mFloating;
    /**
     * Package-private so ManageContactsFieldSetter in the same package can assign them;
     * onCreateView and initContent dereference both, so they must be set before the view is
     * created.
     */
    ManageContactsAdapter mAdapter;
    ManageContactsPresenter mPresenter;
    private FragmentActivity activity;
    private Toolbar toolbar;
    /**
     * The list last handed to the adapter in showMembers; null until the first load or save, and
     * the save callbacks change it in place before notifying the adapter.
     */
    private ArrayList<MemberListResponse.Result> members;
    /**
     * The add/edit form currently built; onMemberSaved and onMemberEdited dismiss it after the
     * server replies.
     */
    private Dialog contactDialog;
    /**
     * Exists only during an image upload; hideProgressDialog clears both it and the cached
     * progressBar so the next upload looks up its own bar.
     */
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;
    /**
     * Target location given to the camera; request 100 reads the photo from here rather than from
     * the returned intent.
     */
    private Uri imageUri;
    /**
     * File handed to the cropper; the crop-result branch reads its path, so the camera or gallery
     * branch must have set it first.
     */
    private File imageFile;
    private CircleImageView profileImage;
    private ApiClient apiClient;
    /**
     * Path of the compressed photo picked for the open form; empty means no new photo, which makes
     * saveContact send the plain request instead of multipart.
     */
    private String imagePath = "";
    /**
     * Set together by onEditMemberRequested and read in edit mode by showContactDialog,
     * saveContact (for the id) and the save callbacks (for the row to replace).
     */
    private MemberListResponse.Result selectedMember;
    private int selectedPosition;

    /**
     * Picks one of four presenter calls. With no photo it shows the general loading indicator and
     * sends a plain add or edit. With a photo it shows a progress dialog and sends the file as a
     * multipart part named "files". Edit calls take selectedMember's id, so edit mode needs
     * onEditMemberRequested to have run first.
     */
    private void saveContact(String name, String phone, String address, boolean isEdit) {
        if (imagePath.isEmpty()) {
            showLoading();
            if (isEdit) {
                mPresenter.editMember(apiClient, name, phone, address, selectedMember.getId());
            } else
                mPresenter.addMember(apiClient, name, phone, address);
        } else {
            progressDialog = ProgressDialogHelper.show(activity);
            //UPDATE WITH IMAGE
            File file = new File(imagePath);
            // Passing this fragment as listener routes upload percentages to onProgress.
            ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
            // new file name
            MultipartBody.Part requestImageFile = MultipartBody.Part.createFormData("files", "IMG_" + NetworkUtil.getTimestamp() + ".png", fileBody);
            if (isEdit)
                mPresenter.editMemberMultipart(apiClient, name, phone, address, selectedMember.getId(), requestImageFile);
            else
                mPresenter.addMemberMultipart(apiClient, name, phone, address, requestImageFile);
        }
    }

    private void loadMembers() {
        // Loading is shown before the network check; the offline branch clears it again, because
        // showError dismisses loading.
        showLoading();
        if (NetworkUtil.isNetworkAvailable(activity))
            mPresenter.loadMembers(apiClient);
        else
            showError(activity.getString(R.string.no_internet_connection));
    }

    private void callMember(final Dialog dialog, final MemberListResponse.Result member, final View view) {
        // ACTION_CALL dials straight away, so the call starts only when requestCallPhonePermission
        // returns true; otherwise the alert stays open and a permission error is shown.
        if (PermissionHelper.requestCallPhonePermission(activity)) {
            dialog.dismiss();
            String phone = member.getPhoneNumber();
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else
            mPresenter.getView().showError(activity.getString(R.string.call_permission_denied_str));
    }

    private void openNewContactForm(final Dialog dialog, View view) {
        // The "No" answer of the phonebook question: the alert closes and an empty add form opens.
        dialog.dismiss();
        showContactDialog(false, "", "");
    }

    /**
     * The gallery/camera chooser appears only when the storage and media permissions are granted.
     */
    private void checkStoragePermission(View view) {
        if (PermissionHelper.requestStorageAndMediaPermissions(activity))
            mPresenter.getView().showImagePicker();
        else
            mPresenter.getView().showError(activity.getString(R.string.camera_storage_permission_denied_str));
    }

    private void pickContactFromPhonebook(final Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        // Request code 102 is handled in onActivityResult, which reads the chosen contact and
        // opens a prefilled add form.
        startActivityForResult(intent, 102);
    }

    public static ManageContactsFragment newInstance() {
        ManageContactsFragment fragment = new ManageContactsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * In edit mode the fields come from selectedMember and editName/editNumber are ignored; in add
     * mode only name and number are prefilled and address starts empty.
     */
    private void showContactDialog(final boolean isEdit, String editName, String editNumber) {
        // Cleared first so a photo picked for an earlier form is not uploaded with this one.
        imagePath = "";
        contactDialog = DialogFactory.createDialog(activity, R.layout.dialog_add_contact);
        TextView cancel = contactDialog.findViewById(R.id.tvCancel);
        TextView submit = contactDialog.findViewById(R.id.tvSubmit);
        final EditText etName = contactDialog.findViewById(R.id.etName);
        final EditText etNumber = contactDialog.findViewById(R.id.etNumber);
        final EditText etAddress = contactDialog.findViewById(R.id.etAddress);
        ImageView editImage = contactDialog.findViewById(R.id.imageEdit);
        // This local bar only shows the existing photo loading inside the form; it hides the
        // upload progressBar field within this method.
        final ProgressBar progressBar = contactDialog.findViewById(R.id.image_progress);
        // Kept in a field because onImageSelected later sets the chosen photo on this view.
        profileImage = contactDialog.findViewById(R.id.mImageView);
        if (isEdit) {
            etName.setText(selectedMember.getName());
            etNumber.setText(selectedMember.getPhoneNumber());
            etAddress.setText(selectedMember.getAddress());
            submit.setText(activity.getString(R.string.update_text));

            if (selectedMember.getImage() != null)
                ImageLoader.loadImageWithProgress(selectedMember.getImage(), profileImage, progressBar, activity, "");
        } else {
            etName.setText(editName);
            etNumber.setText(editNumber);
        }
        // click on cancel
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactDialog.dismiss();
            }
        });
        // click on submit
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = etName.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Only name and number pass through validateInput; address is sent as typed, even
                // when empty.
                if (mPresenter.validateInput(name, number))
                    saveContact(name, number, address, isEdit);
            }
        });
        editImage.setOnClickListener(view -> {
            checkStoragePermission(view);
        });
    }

    /**
     * Uses request code 100. imageUri is stored first so onActivityResult can find the captured
     * photo. Any exception is printed and no camera is started.
     */
    private void launchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = FileUtil.getOutputMediaUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onResume() {
        // Title and colour are set again on every resume, not only in initContent.
        if (toolbar != null) {
            toolbar.setTitle(R.string.manage_contacts_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        super.onResume();
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void initContent() {
        // toolbar stays null when there is no activity, and onResume checks for that case.
        activity = getActivity();
        apiClient = new ApiClient();
        if (activity != null) {
            // get toolbar
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.manage_contacts_text);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        // setActivityAndPresenter runs before setAdapter, so the adapter has its presenter before
        // any row binds.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter.setActivityAndPresenter(activity, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        swipeContainer.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once; loadMembers shows the fragment's own
                // loading indicator instead.
                swipeContainer.setRefreshing(false);
                loadMembers();
            }
        });
        // When members survives from an earlier load, the list is redrawn from it without a
        // network call.
        if (members == null) {
            loadMembers();
        } else showMembers(members);
    }

    @Override
    public void showError(final String message) {
        // Loading is dismissed before the toast, so every error path also ends any spinner.
        dismissLoading();
        DebugLog.log(message);
        ToastUtil.showToast(activity, message, true);
    }

    @Override
    public void updateFabVisibility(UserSession session) {
        // The button shows only when the session's "USER_TYPE" equals "Admin" exactly (the
        // comparison is case-sensitive); any other value hides it.
        if (session.getString("USER_TYPE").equals("Admin"))
            mFloating.show();
        else
            mFloating.hide();
    }

    @Override
    public void showContactPermissionDialog() {
        // The "pick from phonebook?" alert appears only once contacts permission is granted: Yes
        // picks a contact (request 102), No opens a blank form.
        if (PermissionHelper.requestContactsPermission(activity)) {
            final Dialog dialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
            dialog.show();
            // get view from dialog
            TextView mTitle = dialog.findViewById(R.id.mTitle);
            TextView mNo = dialog.findViewById(R.id.tvNo);
            TextView mYes = dialog.findViewById(R.id.tvYes);
            // set title
            mTitle.setText(getString(R.string.do_you_want_select_contact));
            // select No
            mNo.setOnClickListener(view -> openNewContactForm(dialog, view));
            // selected Yes
            mYes.setOnClickListener(view -> pickContactFromPhonebook(dialog, view));
        } else
            mPresenter.getView().showError(activity.getString(R.string.read_contact_permission_denied_str));
    }

    @Override
    public void showImagePicker() {
        // Cancel and gallery fall through to the dismiss after the switch. Camera dismisses itself
        // and returns first. Any other view id returns without dismissing.
        new ImagePickerDialog(activity) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.lin_cancel:
                        break;
                    case R.id.select_picture:
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request 101; onActivityResult resolves the picked image to a file path
                        // before cropping.
                        ManageContactsFragment.this.startActivityForResult(intent, 101);
                        break;
                    case R.id.take_picture:
                        dismiss();
                        launchCamera();
                        return;
                    default:
                        return;
                }
                dismiss();
            }
        }.show();
    }

    /**
     * Routes by request code. 100 (camera) and 101 (gallery) both start a square crop of
     * imageFile. The crop result hands imageFile's path to onImageSelected. 102 (phonebook) reads
     * the contact into a new form. A non-OK result or any other code shows "Try Again".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.log("requestCode  > " + requestCode);
        DebugLog.log("resultCode  > " + resultCode);
        DebugLog.log("mUserImageUri  > " + imageUri);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            imageFile = new File(imageUri.getPath());
            Croperino.runCropImage(imageFile, activity, true, 1, 1, R.color.colorPrimaryLight, R.color.colorPrimaryDark);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            Uri pickedUri = data.getData();
            if (pickedUri != null) {

                // This local variable hides the field; the field is set only later, in
                // onImageSelected, after cropping.
                String imagePath = FileUtil.getRealPathFromUri(activity, pickedUri);
                imageFile = new File(imagePath);
                Croperino.runCropImage(imageFile, activity, true, 1, 1, R.color.colorPrimaryLight, R.color.colorPrimaryDark);
            } else {
                showError("Try Again");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == Croperino.REQUEST_CROP_PHOTO) {
            // Passes false for isCamera for both camera and gallery photos.
            mPresenter.getView().onImageSelected(imageFile.getAbsolutePath(), Uri.fromFile(imageFile), false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            String contactName = "";
            String contactNumber = "";
            String contactId = "";
            Uri uri = data.getData();
            if (uri != null) {
                Cursor c = activity.getContentResolver().query(uri, null, null, null, null, null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        contactName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER is 1 when the contact has at least one number;
                        // otherwise contactNumber stays empty.
                        int hasPhone = Integer.valueOf(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                        if (hasPhone == 1) {
                            Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            if (phones != null) {
                                // With several numbers each row overwrites the previous one, so
                                // the last number in the cursor is used.
                                while (phones.moveToNext()) {
                                    contactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                }
                                phones.close();
                            }
                        }
                    }
                    c.close();
                    //--------make phone number without space or any symbols from contact number-------
                    String phoneNum = contactNumber.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
                    DebugLog.log("contactName  > " + contactName + " ");
                    DebugLog.log("number  > " + phoneNum + " ");
                    // The form opens whenever the contact cursor was returned, even if no name or
                    // number was found.
                    showContactDialog(false, contactName, phoneNum);
                }
            }
        } else {
            showError("Try Again");
        }
    }

    @Override
    public void hideProgressDialog() {
        // Nulling progressBar forces onProgress to look up the bar inside the next dialog instead
        // of updating a stale one.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog.dismiss();
            progressBar = null;
            progressDialog = null;
        }
    }

    @Override
    public void onImageSelected(String path, Uri uri, boolean isCamera) {
        File compressedImageFile = null;
        try {
            File originalImage = FileUtil.getFileFromUri(activity, Uri.fromFile(new File(path)));
            compressedImageFile = PictureStorage.compressPicture(originalImage, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (compressedImageFile != null)
            path = compressedImageFile.getAbsolutePath();
        imagePath = path;
        DebugLog.log("image path  > " + imagePath + " ");
        profileImage.setImageURI(Uri.fromFile(new File(path)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onProgress(int percentage) {
        // A 0% report is ignored. Each positive report calls hideLoading, so only the dialog bar
        // stays visible during the upload.
        if (percentage > 0) {
            hideLoading();
            DebugLog.log("onProgressUpdate  > " + String.valueOf(percentage) + " ");
            // The bar is looked up once per dialog and then cached. Updates are dropped while no
            // dialog exists.
            if (progressBar == null) {
                if (progressDialog == null)
                    return;
                progressBar = progressDialog.findViewById(R.id.pb_loading);
            }
            progressBar.setProgress(percentage);
        }
    }

    @Override
    public void showCallDialog(final MemberListResponse.Result member) {
        final Dialog dialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
        dialog.show();
        // get view from dialog
        TextView mTitle = dialog.findViewById(R.id.mTitle);
        TextView mNo = dialog.findViewById(R.id.tvNo);
        TextView mYes = dialog.findViewById(R.id.tvYes);
        // set title
        mTitle.setText(getString(R.string.are_you_want_call_number) + " (" + member.getPhoneNumber() + ")?");
        // select No
        mNo.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // selected Yes
        mYes.setOnClickListener(view -> callMember(dialog, member, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        FragmentComponent component = getFragmentComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, v));
            mPresenter.attachView(this, getActivity());
        }
        mPresenter.getView().initContent();
        mPresenter.getView().onDataLoaded();
        return v;
    }

    @OnClick({R.id.mFloating})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mFloating:
                mPresenter.getView().showContactPermissionDialog();
                break;
        }
    }

    @Override
    public void onMemberSaved(boolean isEdit, AddMemberResponse.Result result) {
        contactDialog.dismiss();
        DebugLog.log("isEdit  > " + isEdit);
        if (members == null)
            showMembers(new ArrayList<>());
        MemberListResponse.Result member;
        if (isEdit) {
            member = selectedMember;
        } else member = new MemberListResponse.Result();
        member.setId(result.getId());
        member.setUserId(result.getUserId());
        member.setName(result.getName());
        member.setPhoneNumber(result.getPhoneNumber());
        member.setAddress(result.getAddress());
        member.setImage(result.getImage());

        if (isEdit) {
            members.set(selectedPosition, member);
            mAdapter.notifyItemChanged(selectedPosition);
        } else {
            members.add(member);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.smoothScrollToPosition(members.size() - 1);
        }
    }

    @Override
    public void showMembers(ArrayList<MemberListResponse.Result> list) {
        DebugLog.log("list size  > " + list.size());
        this.members = list;
        mAdapter.setActivityAndContacts(activity, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMemberEdited(boolean isEdit, EditMemberResponse.Result result) {
        contactDialog.dismiss();
        DebugLog.log("isEdit  > " + isEdit);
        if (members == null) {
            members = new ArrayList<>();
            mAdapter.setActivityAndContacts(activity, members);
            mRecyclerView.setAdapter(mAdapter);
        }
        MemberListResponse.Result member;
        if (isEdit) {
            member = selectedMember;
        } else member = new MemberListResponse.Result();
        member.setId(result.getId());
        member.setUserId(result.getUserId());
        member.setName(result.getName());
        member.setPhoneNumber(result.getPhoneNumber());
        member.setAddress(result.getAddress());
        member.setImage(result.getImage());

        if (isEdit) {
            members.set(selectedPosition, member);
            mAdapter.notifyItemChanged(selectedPosition);
        } else {
            members.add(member);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.smoothScrollToPosition(members.size() - 1);
        }
    }

    @Override
    public void onEditMemberRequested(MemberListResponse.Result member, int position) {
        selectedMember = member;
        selectedPosition = position;
        showContactDialog(true, "", "");
    }
}
