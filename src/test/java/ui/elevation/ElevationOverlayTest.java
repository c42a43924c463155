/*
 * Checks ElevationOverlay against Material's ElevationOverlayProvider under two themes. Under the
 * dark MaterialComponents theme it must be enabled and compute the same overlay alpha for 8 dp. It
 * must also tint the surface colour exactly as the provider does and leave other colours, such as
 * red, alone. Under the light theme it is disabled and returns the surface unchanged.
 */
package ui.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.ElevationOverlayProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    @Test
    public void tintsTheSurfaceUnderADarkThemeAndLeavesItUnderALightOne() {
        Context dark = themed(R.style.Theme_MaterialComponents);
        ElevationOverlay overlay = new ElevationOverlay(dark);
        ElevationOverlayProvider material = new ElevationOverlayProvider(dark);
        // Elevation is passed in pixels: 8 dp times the display density, for example 8 at density
        // 1.0 or 16 at 2.0.
        float elevation = 8 * dark.getResources().getDisplayMetrics().density;
        // The 0 default is used only if the theme has no colorSurface.
        int surface = MaterialColors.getColor(dark, R.attr.colorSurface, 0);
        assertTrue(overlay.isEnabled());
        // The alphas are floats, so they are compared within 1e-6.
        assertEquals(material.calculateOverlayAlphaFraction(elevation), overlay.calculateOverlayAlpha(elevation), 1e-6f);
        int tinted = overlay.applyOverlayIfEnabled(surface, elevation);
        assertNotEquals(surface, tinted);
        assertEquals(material.compositeOverlayIfNeeded(surface, elevation), tinted);
        assertEquals(Color.RED, overlay.applyOverlayIfEnabled(Color.RED, elevation));

        Context light = themed(R.style.Theme_MaterialComponents_Light);
        ElevationOverlay off = new ElevationOverlay(light);
        int lightSurface = MaterialColors.getColor(light, R.attr.colorSurface, 0);
        assertFalse(off.isEnabled());
        assertEquals(lightSurface, off.applyOverlayIfEnabled(lightSurface, elevation));
    }
}
