// Stands in for yjPlay's gesture overlay callbacks (not served): show brightness, volume and seek text over the player.
package chuangyuan.ycj.videolibrary.listener;

public interface OverlayListener {
    void setVisibility(int visibility);

    void setBrightness(int max, int value);

    void setVolume(int max, int value);

    void showSeekText(CharSequence text);
}
