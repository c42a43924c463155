/*
 * Shows a vertical list of albums, each row with a title and an image loaded with a progress
 * indicator. The fragment calls init to supply the activity and presenter, then setAlbums to
 * supply the data, and then notifies the adapter itself. A tap on a row's container goes through
 * the holder's onClick to the presenter's view, which opens albums that have an id.
 */
package com.galderia.safar.ui.fragment.album;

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
import com.galderia.safar.data.model.AlbumListResponse;

import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.CustomViewHolder> {
    private Activity activity;
    private ArrayList<AlbumListResponse.Data> albums = new ArrayList<>();

    private AlbumPresenter presenter;

    /**
     * This must run before any row is tapped, because onClick reads presenter.
     */
    void init(Activity activity, AlbumPresenter albumPresenter) {
        this.activity = activity;
        this.presenter = albumPresenter;
    }

    /**
     * The caller's list is sorted in place and stored by reference, so later changes to that list
     * show up here. Because nothing is notified here, the caller must call notifyDataSetChanged.
     */
    void setAlbums(Activity activity, ArrayList<AlbumListResponse.Data> albums) {
        Collections.sort(albums, AlbumAdapter::compareAlbumIds);
        this.activity = activity;
        this.albums = albums;
    }

    /**
     * Compares ids as integers, so ordering is numeric rather than textual. Albums without an id
     * sort last.
     */
    private static int compareAlbumIds(AlbumListResponse.Data first, AlbumListResponse.Data second) {
        // Boolean.compare(false, true) is -1, so an album with an id sorts before one without an
        // id, and two albums without ids compare equal. A non-numeric id makes Integer.valueOf
        // throw NumberFormatException, and the sort passes it on.
        if (first.getAlbumId() == null || second.getAlbumId() == null)
            return Boolean.compare(first.getAlbumId() == null, second.getAlbumId() == null);
        return Integer.valueOf(first.getAlbumId()).compareTo(Integer.valueOf(second.getAlbumId()));
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_album,viewGroup,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        // The edit icon is hidden on every row, so only the row container's click has an effect.
        customViewHolder.ivEdit.setVisibility(View.GONE);
        customViewHolder.tvTitle.setText(albums.get(position).getAlbumName());
        // The path is rewritten before loading, so a path containing "/safar/home/x.jpg" is
        // requested as "/safar/x.jpg". The last argument is passed as an empty string.
        ImageLoader.loadImageWithProgress(albums.get(position).getImageName().replace("/safar/home/","/safar/"),customViewHolder.ivImage,customViewHolder.mProgress,activity,"");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return albums != null ? albums.size() : 0;
    }

    // Every row gets its own view type
    @Override
    public int getItemViewType(int position)
    {
        // RecyclerView recycles holders only within one view type, so a holder here is reused only
        // for the same position. onCreateViewHolder ignores viewType and always inflates
        // row_album.
        return position;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.ivEdit)
        ImageView ivEdit;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.image_progress)
        ProgressBar mProgress;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Only mLayout has a case, so ivEdit clicks are bound but do nothing.
         */
        @OnClick({R.id.ivEdit, R.id.mLayout})
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.mLayout:
                    // Albums with a null id are shown but cannot be opened.
                    if(albums.get(getAdapterPosition()).getAlbumId() != null) {
                        presenter.getView().openAlbum(albums.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }
}
