/*
 * Runs CameraSettingsFactory.createCameraSettings against a fixed set of capabilities. Each
 * selector can be swapped, which shows how one choice is made per setting and how a bad choice
 * fails. choose pins every selector except flash and JPEG quality, so each test varies only those
 * two.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.fotoapparat.capability.Capabilities;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.exception.camera.InvalidConfigurationException;
import io.fotoapparat.exception.camera.UnsupportedConfigurationException;
import io.fotoapparat.parameter.AntiBandingMode;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.camera.CameraParameters;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class CameraSettingsFactoryTest {
    /**
     * Returns whatever the iterable yields first. Every set it picks from here has one element, so
     * the unspecified order of Set.of does not matter.
     */
    private static <T> Function1<Iterable<T>, T> first() {
        return it -> it.iterator().next();
    }

    /**
     * Keeps the largest area; on a tie the earlier element wins, and an empty iterable gives null.
     */
    private static final Function1<Iterable<Resolution>, Resolution> BIGGEST = it -> {
        Resolution best = null;
        for (Resolution r : it) if (best == null || r.getArea() > best.getArea()) best = r;
        return best;
    };

    /**
     * The pictures offered are 4000x3000 and 1920x1080. Previews go up to 4160x3120. The first
     * IntRange bounds JPEG quality at 0 to 100 and the second allows exposure from -3 to 3.
     */
    private final Capabilities capabilities = new Capabilities(Set.of(Flash.Auto.INSTANCE), Set.of(FocusMode.Macro.INSTANCE),
            new IntRange(0, 100), new IntRange(-3, 3), Set.of(new FpsRange(15, 30)), Set.of(AntiBandingMode.HZ50.INSTANCE),
            Set.of(100, 200), Set.of(new Resolution(4000, 3000), new Resolution(1920, 1080)),
            Set.of(new Resolution(4160, 3120), new Resolution(1920, 1440), new Resolution(1920, 1080), new Resolution(640, 480)));

    private CameraParameters choose(Function1<Iterable<Flash>, Flash> flash, Function1<IntRange, Integer> jpeg) {
        return CameraSettingsFactory.createCameraSettings(capabilities,
                new CameraConfiguration(flash, first(), jpeg, r -> -1, first(), first(), null, BIGGEST, BIGGEST));
    }

    @Test
    public void choosesEachSettingWithThePreviewBoundByThePicture() {
        // Quality 90 lies inside 0 to 100, so it is accepted unchanged.
        CameraParameters chosen = choose(first(), r -> 90);
        assertSame(Flash.Auto.INSTANCE, chosen.getFlashMode());
        assertSame(FocusMode.Macro.INSTANCE, chosen.getFocusMode());
        assertEquals(90, chosen.getJpegQuality());
        assertEquals(-1, chosen.getExposureCompensation());
        assertEquals(new FpsRange(15, 30), chosen.getPreviewFpsRange());
        assertSame(AntiBandingMode.HZ50.INSTANCE, chosen.getAntiBandingMode());
        assertNull(chosen.getSensorSensitivity());
        // 4000x3000 is 12,000,000 pixels against 2,073,600 for 1920x1080, so BIGGEST picks it.
        assertEquals(new Resolution(4000, 3000), chosen.getPictureResolution());
        // BIGGEST alone would pick the 4160x3120 preview. That size exceeds the 4000x3000 picture,
        // so the largest preview left is 1920x1440.
        assertEquals(new Resolution(1920, 1440), chosen.getPreviewResolution());
    }

    @Test
    public void throwsWhenASelectorChoosesNothingOrAnUnsupportedValue() {
        // A selector that returns null counts as unsupported.
        assertThrows(UnsupportedConfigurationException.class, () -> choose(it -> null, r -> 90));
        // Torch is a real mode but is missing from the single-element flash set, which makes it
        // invalid instead of unsupported.
        assertThrows(InvalidConfigurationException.class, () -> choose(it -> Flash.Torch.INSTANCE, r -> 90));
        assertThrows(UnsupportedConfigurationException.class, () -> choose(first(), r -> null));
        // 101 lies one past the quality range offered.
        assertThrows(InvalidConfigurationException.class, () -> choose(first(), r -> 101));
    }
}
