/*
 * Checks the converters between Camera.Parameters mode strings and Fotoapparat's values, and the
 * camera size and fps-range mappings. Each known string has to map to a value and back to the same
 * string.
 */
package camera.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.hardware.Camera;

import io.fotoapparat.parameter.AntiBandingMode;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraConvertTest {
    @Test
    public void convertsCameraParameterStringsBothWaysAndSizes() {
        for (String name : new String[] {"off", "50hz", "60hz", "auto"}) {
            assertEquals(name, AntiBandingModeKt.antiBandingToString(AntiBandingModeKt.antiBandingFromString(name)));
        }
        // "red-eye" must come back with its hyphen, the form Camera.Parameters uses.
        for (String name : new String[] {"on", "off", "auto", "torch", "red-eye"}) {
            assertEquals(name, FlashModeKt.flashModeToString(FlashModeKt.flashModeFromString(name)));
        }
        for (String name : new String[] {"auto", "macro", "fixed", "infinity", "edof", "continuous-video", "continuous-picture"}) {
            assertEquals(name, FocusModeKt.focusModeToString(FocusModeKt.focusModeFromString(name)));
        }
        assertSame(AntiBandingMode.HZ50.INSTANCE, AntiBandingModeKt.antiBandingFromString("50hz"));
        assertSame(Flash.AutoRedEye.INSTANCE, FlashModeKt.flashModeFromString("red-eye"));
        assertSame(FocusMode.ContinuousFocusVideo.INSTANCE, FocusModeKt.focusModeFromString("continuous-video"));
        // Lookups are case-sensitive, and an unknown string gives null instead of throwing.
        assertNull(FlashModeKt.flashModeFromString("ON"));
        assertNull(AntiBandingModeKt.antiBandingFromString("100hz"));
        assertNull(FocusModeKt.focusModeFromString("manual"));

        // Camera.Size is an inner class, so an opened camera instance is needed to build one; it
        // is released at once.
        Camera camera = Camera.open();
        assertEquals(new Resolution(640, 480), CameraSizeKt.toResolution(camera.new Size(640, 480)));
        camera.release();
        // The values stay as given, thousandths included, with no scaling.
        assertEquals(new FpsRange(15000, 30000), SizeArrayKt.toFpsRange(new int[] {15000, 30000}));
    }
}
