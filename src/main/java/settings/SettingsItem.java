/*
 * An immutable pair that the settings grid renders as one tile.
 */
package settings;

import androidx.annotation.DrawableRes;

/** One tile of the settings grid: its title and icon. */
public class SettingsItem {
    private final String title;
    private final int iconResId;

    /**
     * The annotation lets lint reject an int that is not a drawable resource id.
     */
    public SettingsItem(String title, @DrawableRes int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
