/*
 * Shows albums as rows in a RecyclerView and forwards row taps to the view held by the presenter.
 * setup supplies the Activity and presenter, and setAlbums replaces the list by reference. Each
 * bind fills the title, the image and a status line from the album at that position. A tap on
 * delete, edit or the row itself calls deleteAlbum, editAlbum or openAlbumImages with the album at
 * the holder's current adapter position.
 */
package com.galderia.safar.ui.fragment.manage_album;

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

public class ManageAlbumAdapter extends RecyclerView.Adapter<ManageAlbumAdapter.CustomViewHolder> {

    private Activity activity;
    private ManageAlbumPresenter presenter;
    /**
     * Starts empty so getItemCount returns 0 before setAlbums. setAlbums keeps the caller's list,
     * so changes the fragment makes to that list appear after a notify call.
     */
    private ArrayList<ManageAlbumListResponse.Data> albums = new ArrayList<>();

    @Override
    public int getItemCount() {
        return (albums != null ? albums.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.tvTitle.setText(albums.get(position).getAlbumName());
        // The stored path has /safar/home/ shortened to /safar/, so x/safar/home/a.png becomes
        // x/safar/a.png. It is then loaded against the album upload base URL, and the loader also
        // drives the row's progress bar.
        ImageLoader.loadImageWithProgress(albums.get(position).getImageName().replace("/safar/home/", "/safar/"), holder.ivImage, holder.mProgress, activity, api.ApiClient.getBaseUrl() + "safar/uploads/album/");
        // For example, status Active with default key Y gives "Active {Default: Y}".
        String status = albums.get(position).getStatus() + " {Default: " + albums.get(position).getDefaultKey() + "}";
        holder.tvStatus.setText(status);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_manage_album, parent, false);
        return new CustomViewHolder(v);
    }

    /**
     * Must run before any row is clicked, since the holder's onClick dereferences presenter.
     */
    void setup(Activity activity, ManageAlbumPresenter presenter) {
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
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ivDelete, R.id.ivEdit, R.id.mLayout})
        public void onClick(View view) {
            // getAdapterPosition is read at click time, so the album matches the current list even
            // after rows have shifted.
            switch (view.getId()) {
                case R.id.ivDelete:
                    presenter.getView().deleteAlbum(albums.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.ivEdit:
                    presenter.getView().editAlbum(albums.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.mLayout:
                    presenter.getView().openAlbumImages(albums.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
