// Stands in for yjPlay's player-component lifecycle callbacks (not served).
package chuangyuan.ycj.videolibrary.listener;

import chuangyuan.ycj.videolibrary.video.MediaState;

public interface ComponentLifecycle {
    void onMediaChanged(MediaState state);

    void release();
}
