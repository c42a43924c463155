// Stands in for yjPlay's chuangyuan.ycj.videolibrary.listener.VideoInfoListener (not served): what a player reports.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    void onLoadingChanged();

    void isPlaying(boolean playWhenReady);

    void onPlayerError(ExoPlaybackException e);

    void onPlayEnd();

    void onPlayStart(long currPosition);
}
