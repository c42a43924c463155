/*
 * Finds the row's VideoPlayerView by id and stores it in the holder. The holder's constructor then
 * builds a player on that view. unbind sets the field to null and throws if it is called twice.
 */
package com.galderia.safar.ui.activity.video;

import android.view.View;

import butterknife.Unbinder;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.galderia.safar.R;

public class VideoAdapter$CustomViewHolder_ViewBinding implements Unbinder {

  private VideoAdapter.CustomViewHolder target;

  public VideoAdapter$CustomViewHolder_ViewBinding(VideoAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.playerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exo_play_context_id, "field 'playerView'", VideoPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
