/*
 * Tints surface colors with an overlay color whose strength grows with elevation. The theme is
 * read once in the constructor for three values: whether the overlay is on, the overlay color and
 * the surface color. applyOverlayIfEnabled changes only colors whose opaque form equals that
 * surface color. It layers the overlay over them with an alpha derived from elevation in dp, then
 * restores the input's own alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R.attr;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import androidx.core.graphics.ColorUtils;

public class ElevationOverlay {


    private final boolean enabled;
    private final int overlayColor;
    private final int opaqueColor;
    private final float density;

    public ElevationOverlay(Context context) {

        this.enabled =
                MaterialAttributes.resolveBoolean(context, attr.elevationOverlayEnabled, false);
        this.overlayColor =
                MaterialColors.getColor(context, attr.elevationOverlayColor, 0);
        this.opaqueColor = MaterialColors.getColor(context, attr.colorSurface, Color.TRANSPARENT);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private boolean matchesOpaqueColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == opaqueColor;
    }

    /**
     * Converts pixels to dp, then computes (4.5·ln(1+dp)+2)/100. For example, 8 px at density 2 is
     * 4 dp, 4.5·ln 5 ≈ 7.24, so alpha ≈ 0.092. Zero or negative inputs give 0, and the result is
     * capped at 1.
     */
    public float calculateOverlayAlpha(float elevation) {
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }

        float dp = elevation / density;
        float alpha = (4.5f * (float) Math.log1p(dp) + 2f) / 100f;
        return Math.min(alpha, 1f);
    }

    public int blendOverlay(int color, float elevation) {
        float alpha = calculateOverlayAlpha(elevation);
        int alphaMod = Color.alpha(color);
        int colorOpaque = ColorUtils.setAlphaComponent(color, 255);
        int elevatedSurfaceColor = MaterialColors.layer(colorOpaque, overlayColor, alpha);
        return ColorUtils.setAlphaComponent(elevatedSurfaceColor, alphaMod);
    }

    // Only apply the elevation overlay for surfaces with `colorSurface`.
    public int applyOverlayIfEnabled(int color, float elevation) {
        return enabled && matchesOpaqueColor(color)
                ? blendOverlay(color, elevation)
                : color;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
