// Stands in for yjPlay's player side of its gesture module (not served): the position, duration, seek and overlays a gesture handler drives.
package chuangyuan.ycj.videolibrary.video;

import chuangyuan.ycj.videolibrary.listener.OverlayListener;

public interface PlayerControl {
    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    Iterable<OverlayListener> getOverlays();
}
