// Stands in for yjPlay's colour resources (not served): the highlight of the current time in the seek text.
package chuangyuan.ycj.videolibrary.utils;

public final class ThemeColors {
    public static final int highlight = com.galderia.safar.R.color.video_seek_highlight;

    private ThemeColors() {
    }
}
