/*
 * Shows the images of one album in a two-column staggered grid with pull-to-refresh, plus a cover
 * card when the album is a video album. onCreateView injects the adapter and presenter, binds the
 * views and attaches the presenter. It then calls onActivityCreated through the presenter's view,
 * which reads the album from the arguments, sets the toolbar title, sets up the grid and starts
 * loading. Loading checks the network and asks the presenter to fetch. The presenter answers
 * through showImages, clearImages, showError and hideProgress. The album argument must be set
 * through newInstance before the view is created, because it is read without a null check.
 */
package com.galderia.safar.ui.fragment.gallery_image;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderia.safar.R;
import com.galderia.safar.data.model.AlbumListResponse;
import com.galderia.safar.data.model.GalleryImageList;
import com.galderia.safar.data.model.GalleryResponse;
import com.galderia.safar.ui.activity.video.VideoActivity;

import app.util2.DebugLog;
import app.util2.ImageLoader;
import app.util2.ToastUtil;
import app.gallery.GalleryPopup;
import app.di.FragmentComponent;

import api.ApiClient;
import network.NetworkUtil;

import java.util.ArrayList;
import java.util.HashSet;

import base.BaseFragment;

import mvp.GalleryImageView;

public class GalleryImageFragment extends BaseFragment implements GalleryImageView {


    /**
     * Created anew in onActivityCreated and passed to the presenter on every fetch.
     */
    private ApiClient apiProvider;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    GalleryImageAdapter adapter;
    GalleryImagePresenter presenter;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.card_view_image)
    ImageView mImageFolder;
    @BindView(R.id.mCardView)
    CardView mCardView;
    @BindView(R.id.image_progress)
    ProgressBar mProgressBar;

    private AlbumListResponse.Data album = null;
    /**
     * This list is shared with the adapter, because showImages passes it to setData, which sorts
     * it in place.
     */
    private ArrayList<GalleryResponse.Data> images;
    private FragmentActivity activity;
    private Toolbar toolbar;

    /**
     * Without a network, showError hides the loading indicator again and shows a toast instead of
     * fetching.
     */
    private void loadImages() {
        showLoading();
        if (NetworkUtil.isNetworkAvailable(activity)) {
            presenter.fetchImages(apiProvider, album.getAlbumId());
        } else {
            showError(activity.getString(R.string.no_internet_connection));
        }
    }

    private void onRefresh() {

        // The swipe spinner stops at once, and the showLoading call in loadImages stands in for
        // it.
        swipeContainer.setRefreshing(false);
        loadImages();
    }

    /**
     * The album travels as a Serializable under the key "mItem", which onActivityCreated reads
     * back.
     */
    public static GalleryImageFragment newInstance(AlbumListResponse.Data item) {
        GalleryImageFragment fragment = new GalleryImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mItem", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewReady(View view) {
    }

    @Override
    public void onResume() {
        // The toolbar is only found in onActivityCreated. From then on every resume re-applies the
        // same title, falling back to the gallery string when the album name is empty.
        if (null != toolbar) {
            if (album.getAlbumName().isEmpty()) {
                toolbar.setTitle(R.string.gallery);
            } else {
                toolbar.setTitle(album.getAlbumName());
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        }
        // Redraws the rows from the shared list when the fragment comes back.
        if (images != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void showImagePopup(GalleryResponse.Data photo, int position, View v) {
        DebugLog.log("click on ", " image position " + position);
        ArrayList<GalleryImageList> imageList = new ArrayList<>();
        // Builds the popup list in the same sorted order as the adapter, so the adapter position
        // indexes the same image. It uses raw names, without the path rewrite the adapter applies.
        for (int i = 0; i < images.size(); i++) {
            imageList.add(new GalleryImageList(images.get(i).getImageName()));
        }
        new GalleryPopup(activity, R.layout.popup_photo_full_view_pager, v, position, imageList);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onActivityCreated() {
        // Resets the list on every call, so the size check below finds it empty.
        images = new ArrayList<>();
        activity = getActivity();
        apiProvider = new ApiClient();
        if (null != getArguments()) {
            album = (AlbumListResponse.Data) getArguments().getSerializable("mItem");
        }
        if (null != activity) {
            // The toolbar is looked up in the activity's layout and is dereferenced right away, so
            // that layout must contain it.
            toolbar = activity.findViewById(R.id.toolbar);
            if (album.getAlbumName().isEmpty()) {
                toolbar.setTitle(R.string.gallery);
            } else {
                toolbar.setTitle(album.getAlbumName());
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }


        mRecyclerView.setNestedScrollingEnabled(false);
        // Two columns, scrolling vertically, with items of uneven height packed into whichever
        // column is shorter.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        swipeContainer.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        swipeContainer.setOnRefreshListener(this::onRefresh);

        if (images.size() == 0) {
            loadImages();
        } else {
            showImages(images);
        }
        // An isVideo value of "0" hides the cover card. Any other value loads the album's cover
        // image into it with its own spinner.
        if(album.getIsVideo().equals("0")){
            mCardView.setVisibility(View.GONE);
        }else{
            ImageLoader.loadImageWithProgress(
                    album.getImageName(), mImageFolder, mProgressBar, this.activity,
                    "");
        }


    }

    @Override
    public void showError(final String error) {
        // Hides the loading indicator before logging and showing the message, so every failed load
        // ends the loading state.
        hideLoading();
        DebugLog.log(error);
        ToastUtil.showToast(activity, error, true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void clearImages() {
        // Clears the same list the adapter holds, so the grid empties on notify.
        if (images != null) {
            images.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showImages(final ArrayList<GalleryResponse.Data> list) {

        // Putting the list through a HashSet drops duplicates, as judged by Data's equals and
        // hashCode, and loses their order. setData then sorts the result again by image id.
        images.clear();
        if (list != null) {
            images.addAll(new HashSet<>(list));
        }

        adapter.setData(activity, images, presenter);
        // The adapter is set each time results arrive, not once during setup.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        final FragmentComponent dataComponent = getFragmentComponent();
        // Injection is the only place presenter and adapter are set, and the calls below need
        // them.
        if (null != dataComponent) {

            dataComponent.inject(this);

            // bind UI component with your rootView
            setUnbinder(ButterKnife.bind(this, rootView));

            // Gives the presenter this fragment as its view and the activity for string lookups
            // and network checks.
            presenter.attach(this, getActivity());

        }

        // Runs after binding, so the view fields used inside onActivityCreated are already set.
        presenter.getMvpView().onActivityCreated();
        presenter.getMvpView().onLoadingStarted();

        return rootView;
    }


    /**
     * The annotation names no ids; the binding class attaches this method to the view with id
     * mLayout.
     */
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.mLayout) {

            startActivity(VideoActivity
                    .createIntent(activity, album.getAlbumId(), album.getAlbumName()));
            // The slide transition is applied right after starting the video screen.
            activity.overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
