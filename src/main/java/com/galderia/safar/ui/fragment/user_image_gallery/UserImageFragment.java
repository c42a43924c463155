/*
 * Shows one album's images for a given user, lets the user mark which images are allowed, and
 * saves that choice to the server. onCreateView injects the adapter and presenter, binds the views
 * and attaches itself to the presenter. It then runs initViews, which reads the arguments, sets
 * the toolbar title, builds a two-column staggered grid and requests the images. The presenter
 * answers through onImagesLoaded, which refills this fragment's own list and records the
 * already-marked ids as selectedIdsOld. Row taps flip an image's isUserKey flag in that list, and
 * the floating button confirms and then sends the new and old id lists through the presenter.
 */
package com.galderia.safar.ui.fragment.user_image_gallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import api.ApiClient;
import base.BaseFragment;
import app.di.FragmentComponent;
import app.gallery.GalleryPopup;
import common.DialogFactory;
import network.NetworkUtil;
import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;
import app.view.UserImageView;

import com.galderia.safar.R;
import com.galderia.safar.data.model.GalleryImageList;
import com.galderia.safar.data.model.ManageAlbumListResponse;
import com.galderia.safar.data.model.ManageGalleryResponse;
import com.galderia.safar.ui.activity.user_video.UserVideoActivity;

import java.util.ArrayList;

public class UserImageFragment extends BaseFragment implements UserImageView{

    /**
     * Set in initViews from getActivity. Used for toasts, dialogs, network checks and starting the
     * video screen.
     */
    private FragmentActivity activity;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.card_view_image)
    ImageView mImageFolder;
    @BindView(R.id.mCardView)
    CardView mCardView;
    @BindView(R.id.image_progress)
    ProgressBar mProgressBar;
    @Inject
    UserImageAdapter adapter;
    @Inject
    UserImagePresenter presenter;

    /**
     * One list shared with the adapter through setImages. onImagesLoaded clears and refills it
     * rather than swapping it, so the adapter keeps the same reference.
     */
    private ArrayList<ManageGalleryResponse.Data> imageList;
    private ManageAlbumListResponse.Data album;
    private Toolbar toolbar;
    private ApiClient apiClient;
    /**
     * Comma-joined ids of the images flagged "1" at the last load. Sent next to the new ids on
     * save.
     */
    private String selectedIdsOld = "";
    private String userId = "";

    /**
     * initViews reads the arguments back under the same "mUserId" and "mItem" keys, so the two
     * places must stay in step. The album has to be Serializable to go into the bundle.
     */
    public static UserImageFragment newInstance(String userId, ManageAlbumListResponse.Data album) {
        UserImageFragment fragment = new UserImageFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("mUserId", userId);
        mBundle.putSerializable("mItem", album);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    public void onResume() {
        // The toolbar is found in initViews. When present, the title is set again on each resume,
        // and an empty album name falls back to the user gallery string.
        if (toolbar != null) {
            if (album.getAlbumName().isEmpty()) {
                toolbar.setTitle(R.string.user_gallery);
            } else {
                toolbar.setTitle(album.getAlbumName());
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        // The list exists only after initViews, so this refresh is skipped before then.
        if (imageList != null)
            adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void loadImages() {
        showProgressDialog();
        // The dialog opened above is hidden by showError when offline, or by hideLoading or
        // showError once the presenter answers.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.fetchAlbumImages(apiClient,album.getAlbumId(),userId);
        } else {
            showError(activity.getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void initViews() {
        // Starting from a new empty list makes the size check below request images from the
        // server.
        imageList = new ArrayList<>();
        activity = getActivity();
        apiClient = new ApiClient();
        // The arguments come from newInstance. The album is needed by the toolbar title, the image
        // request and the cover image below.
        if (getArguments() != null) {
            album = (ManageAlbumListResponse.Data) getArguments().getSerializable("mItem");
            userId = getArguments().getString("mUserId");
        }
        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            if (album.getAlbumName().isEmpty()) {
                toolbar.setTitle(R.string.user_gallery);
            } else {
                toolbar.setTitle(album.getAlbumName());
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The presenter must be set before any tap, because the adapter's holders call
        // presenter.getMvpView().
        adapter.setup(activity, presenter);
        mRecyclerView.setAdapter(adapter);
        swipeContainer.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Pull-to-refresh hides its own spinner at once and relies on the progress dialog that
        // loadImages shows.
        swipeContainer.setOnRefreshListener(this::onRefresh);

        if (imageList.size() == 0) {
            loadImages();
        } else {
            onImagesLoaded(imageList);
        }
        // The album cover comes from the album upload folder, not the photo folder the rows use.
        ImageLoader.loadImageWithProgress(album.getImageName(), mImageFolder, mProgressBar,
                activity, api.ApiClient.getBaseUrl() + "safar/uploads/album/");
    }

    @Override
    public void showError(String msg) {
        hideProgressDialog();
        DebugLog.log(msg);
        ToastUtil.showToast(activity,msg,true);
    }

    @Override
    public void showDeleteDialog() {
        if (imageList != null) {
            // "No" only dismisses. "Yes" dismisses and then builds and saves the selection.
            Dialog dialog = DialogFactory.createDialog(activity, R.layout.dialog_alert);
            dialog.show();
            TextView mTitle = dialog.findViewById(R.id.mTitle);
            TextView tvNo = dialog.findViewById(R.id.tvNo);
            TextView tvYes = dialog.findViewById(R.id.tvYes);
            mTitle.setText(activity.getString(R.string.are_sure_allow_images));
            tvNo.setOnClickListener(view -> dismissDialog(dialog,view));
            tvYes.setOnClickListener(view -> confirmSelection(dialog,view));
        }
    }

    private static void dismissDialog(Dialog dialog,View view){
        dialog.dismiss();
    }

    private void confirmSelection(Dialog dialog,View v){
        dialog.dismiss();
        // Joins, in list order, the ids of all images flagged "1". For ids 5, 7 and 9 with flags
        // 1, 0 and 1 the result is "5,9".
        StringBuilder selectedIds = new StringBuilder();
        for(int i = 0; i < imageList.size(); i++){
            if(imageList.get(i).getIsUserKey().equals("1")){
                if(selectedIds.length() == 0){
                    selectedIds = new StringBuilder(imageList.get(i).getImageId());
                } else {
                    selectedIds.append(",").append(imageList.get(i).getImageId());
                }
            }
        }
        DebugLog.log("selected id ",">> " + selectedIds.toString());
        DebugLog.log("selected idOld ",">> " + selectedIdsOld);
        // With nothing marked, an empty string goes out as the new id list.
        if(selectedIds.length() == 0){
            DebugLog.log("ids"," no selected ");
            selectedIds = new StringBuilder("");
        }

        if (NetworkUtil.isNetworkAvailable(activity)) {
            showProgressDialog();
            // The current ids and the ids from the last load are sent together in one request.
            presenter.saveSelectedImages(apiClient, userId, selectedIds.toString(), selectedIdsOld);
        } else {
            showError(activity.getString(R.string.no_internet_connection));
        }
    }

    private void onRefresh() {
        swipeContainer.setRefreshing(false);
        loadImages();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onImagesLoaded(ArrayList<ManageGalleryResponse.Data> imageList) {
        // If the incoming list is null, the shown list is emptied and selectedIdsOld keeps its
        // previous value.
        this.imageList.clear();
        StringBuilder selectedIds = new StringBuilder();
        if (imageList != null) {
            for(int i = 0; i < imageList.size(); i++){
                // Uses the same joining rule as confirmSelection, so a save with no toggles sends
                // two equal strings.
                if(imageList.get(i).getIsUserKey().equals("1")){
                    if(selectedIds.length() == 0){
                        selectedIds = new StringBuilder(imageList.get(i).getImageId());
                    } else {
                        selectedIds.append(",").append(imageList.get(i).getImageId());
                    }
                }
            }
            selectedIdsOld = selectedIds.toString();
            this.imageList.addAll(imageList);
        }
        // Passing this.imageList keeps the adapter and fragment on one list, which toggleSelection
        // and confirmSelection rely on.
        adapter.setImages(activity, this.imageList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(String imageId, int position) {
        // Positions above 0 are only logged. 0 or less opens this album's video screen for the
        // user, with a slide-in transition.
        if (position > 0) {
            DebugLog.log("click on ", " image position "+ position);
        } else {
            DebugLog.log("mUserId ", userId );
            startActivity(UserVideoActivity.createIntent(activity, album.getAlbumId(), album.getAlbumName(), userId));
            activity.overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection, view binding and attaching the presenter happen only when a component exists.
        // Binding must come before initViews, which uses the bound views.
        View view = inflater.inflate(R.layout.fragment_gallery_user, container, false);
        FragmentComponent component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.attachView(this, getActivity());
        }
        presenter.getMvpView().initViews();
        presenter.getMvpView().onEmpty();
        return view;
    }

    @OnClick
    public void onClick(View v) {
        // The id tells the two bound views apart. mFloating asks for confirmation before saving,
        // and mLayout opens the video screen in the same way as onItemClick at position 0.
        switch (v.getId()) {
            case R.id.mFloating:
                presenter.getMvpView().showDeleteDialog();
                break;
            case R.id.mLayout:
                startActivity(UserVideoActivity.createIntent(activity, album.getAlbumId(), album.getAlbumName(), userId));
                activity.overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void toggleSelection(ManageGalleryResponse.Data data, int position) {
        // A flag of "1" becomes "0", and any other value becomes "1". Only this row is then
        // redrawn.
        if(data.getIsUserKey().equals("1"))
            data.setIsUserKey("0");
        else
            data.setIsUserKey("1");
        // data is the element already at this position in the shared list, so this set leaves the
        // list's size and order as they were.
        imageList.set(position,data);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showImagePreview(ManageGalleryResponse.Data data, int position, View v) {
        DebugLog.log("click on ", " image position "+ position);
        ArrayList<GalleryImageList> arrayList = new ArrayList<>();
        // Every image goes into the pager, built from the photo folder plus the stored name, so
        // the popup opens at the tapped position and can swipe through all of them.
        for(int i = 0; i < imageList.size();i++){
            arrayList.add(new GalleryImageList(api.ApiClient.getBaseUrl() + "safar/uploads/photo/" + imageList.get(i).getImageName()));
        }
        new GalleryPopup(activity,R.layout.popup_photo_full_view_pager,v,position,arrayList);
    }
}
