/*
 * Shows an album list as rows, each with an image, title, status text and edit icon, and forwards
 * row taps to the view held by the presenter. The fragment hands in the list with setAlbums and
 * the presenter with setPresenter. The holder's onClick needs the presenter set before any tap. It
 * reads the album at the holder's current adapter position, so the list must still match the rows
 * on screen.
 */
package com.galderia.safar.ui.fragment.user_album;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderia.safar.R;
import com.galderia.safar.data.model.ManageAlbumListResponse;

import app.util2.ImageLoader;

import java.util.ArrayList;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class UserAlbumAdapter extends RecyclerView.Adapter<UserAlbumAdapter.CustomViewHolder> {


    /**
     * setAlbums replaces this reference with the fragment's own list. Flag changes the fragment
     * makes to those objects therefore show up on the next bind.
     */
    private ArrayList<ManageAlbumListResponse.Data> albums = new ArrayList<>();
    private UserAlbumPresenter presenter;
    private Activity activity;

    public UserAlbumAdapter() {

    }

    @Override
    public int getItemCount() {
        // If setAlbums was given null, the list shows no rows.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // made for. onCreateViewHolder ignores the type and always inflates row_album_user.
        return position;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.row_album_user, viewgroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        // The edit icon is enabled only when isUserKey is exactly "1"; null or any other value
        // disables it.
        customViewHolder.ivEdit.setEnabled(albums.get(position).getIsUserKey() != null && albums.get(position).getIsUserKey().equals("1"));
        customViewHolder.tvTitle.setText(albums.get(position).getAlbumName());
        // The path segment is shortened before loading, e.g. "x/safar/home/a.jpg" becomes
        // "x/safar/a.jpg". The result is resolved against the album upload folder under the API
        // base URL.
        String albumLogo = albums.get(position).getImageName().replace("/safar/home/", "/safar/");
        ImageLoader.loadImageWithProgress(albumLogo, customViewHolder.ivImage, customViewHolder.mProgress, activity, api.ApiClient.getBaseUrl() + "safar/uploads/album/");
        // Status and default key are combined into one line, e.g. status "Active" with default key
        // "1" shows "Active {Default: 1}".
        String status = albums.get(position).getStatus() + " {Default: " + albums.get(position).getDefaultKey() + "}";
        customViewHolder.tvStatus.setText(status);
    }

    /**
     * Must run before the first tap, since onClick reads presenter.
     */
    void setPresenter(Activity activity, UserAlbumPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    void setAlbums(Activity activity, ArrayList<ManageAlbumListResponse.Data> albums) {
        this.activity = activity;
        this.albums = albums;
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both click targets find their album by the getAdapterPosition() index into the current albums list.
         */
        @OnClick({R.id.mLayout, R.id.mLayoutEdit})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mLayoutEdit:
                    // The position goes along with the album so the fragment can update the same
                    // index in its list and rebind that one row.
                    presenter.getMvpView().toggleSelection(albums.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.mLayout:
                    presenter.getMvpView().openAlbum(albums.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
