/*
 * Turns a camera's reported capabilities and a configuration made of selector functions into one
 * CameraParameters value. Each selector receives the supported set or range, and its answer is
 * checked before use, so a missing or foreign choice stops the build with an exception instead of
 * reaching the camera. The picture resolution is chosen first because the preview resolution
 * selector is built from it. That selector keeps the preview no larger than the picture and, where
 * possible, at the same aspect ratio. Sensor sensitivity is the only setting that may end up
 * absent.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

import io.fotoapparat.capability.Capabilities;

import io.fotoapparat.configuration.CameraConfiguration;

import io.fotoapparat.exception.camera.InvalidConfigurationException;
import io.fotoapparat.exception.camera.UnsupportedConfigurationException;

import io.fotoapparat.parameter.AntiBandingMode;
import io.fotoapparat.parameter.Parameter;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;

import io.fotoapparat.selector.AspectRatioSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;

import io.fotoapparat.parameter.camera.CameraParameters;

import java.util.Collection;
import java.util.Set;

/**
 * Holds only static methods and no fields, so calls need no instance and share no state.
 */
public final class CameraSettingsFactory {
    /**
     * Every enumerated parameter follows one rule. The configured selector is called with the
     * capability set, a null choice raises UnsupportedConfigurationException, and a value outside the set
     * raises InvalidConfigurationException. Selectors can therefore only pick from the set, never
     * supply their own value.
     */
    public static final CameraParameters createCameraSettings(Capabilities capabilities,
            CameraConfiguration cameraConfiguration) {
        // Picture resolution is settled first because the preview selector built just below needs
        // the chosen value.
        Function1 pictureResolutionSelector = cameraConfiguration.getPictureResolution();
        Set<Resolution> pictureResolutions = capabilities.getPictureResolutions();
        // The raw selector returns an untyped value, so it is cast to Parameter first. The null
        // and membership checks can then run before the narrower cast to Resolution.
        Parameter pictureResolutionOption = (Parameter) pictureResolutionSelector.invoke(pictureResolutions);
        if (pictureResolutionOption == null) {
            throw new UnsupportedConfigurationException(Resolution.class, pictureResolutions);
        }
        if (!pictureResolutions.contains(pictureResolutionOption)) {
            throw new InvalidConfigurationException(pictureResolutionOption, Resolution.class, pictureResolutions);
        }
        Resolution selectedPictureResolution = (Resolution) pictureResolutionOption;
        // This only builds the preview selector; it is not run until the preview resolutions are
        // fetched after every other choice. Example: for a 4000x3000 picture (area 12,000,000), a
        // 1440x1080 preview offered by the camera has the same ratio and a smaller area, so it can
        // be chosen, while 1920x1080 is skipped by the ratio filter.
        Function1 previewResolutionSelector = maxSizeSelector(selectedPictureResolution,
                cameraConfiguration.getPreviewResolution());
        Function1 flashSelector = cameraConfiguration.getFlashMode();
        Set<Flash> flashModes = capabilities.getFlashModes();
        Parameter flashOption = (Parameter) flashSelector.invoke(flashModes);
        if (flashOption == null) {
            throw new UnsupportedConfigurationException(Flash.class, flashModes);
        }
        if (!flashModes.contains(flashOption)) {
            throw new InvalidConfigurationException(flashOption, Flash.class, flashModes);
        }
        Flash selectedFlash = (Flash) flashOption;
        Function1 focusSelector = cameraConfiguration.getFocusMode();
        Set<FocusMode> focusModes = capabilities.getFocusModes();
        Parameter focusOption = (Parameter) focusSelector.invoke(focusModes);
        if (focusOption == null) {
            throw new UnsupportedConfigurationException(FocusMode.class, focusModes);
        }
        if (!focusModes.contains(focusOption)) {
            throw new InvalidConfigurationException(focusOption, FocusMode.class, focusModes);
        }
        FocusMode selectedFocus = (FocusMode) focusOption;
        // JPEG quality and exposure compensation come as integer ranges rather than sets, so they
        // go through selectFromRange instead of a set membership check.
        int selectedJpegQuality = selectFromRange(cameraConfiguration.getJpegQuality(),
                capabilities.getJpegQualityRange());
        int selectedExposureCompensation = selectFromRange(cameraConfiguration.getExposureCompensation(),
                capabilities.getExposureCompensationRange());
        Function1 previewFpsRangeSelector = cameraConfiguration.getPreviewFpsRange();
        Set<FpsRange> previewFpsRanges = capabilities.getPreviewFpsRanges();
        Parameter previewFpsRangeOption = (Parameter) previewFpsRangeSelector.invoke(previewFpsRanges);
        if (previewFpsRangeOption == null) {
            throw new UnsupportedConfigurationException(FpsRange.class, previewFpsRanges);
        }
        if (!previewFpsRanges.contains(previewFpsRangeOption)) {
            throw new InvalidConfigurationException(previewFpsRangeOption, FpsRange.class, previewFpsRanges);
        }
        FpsRange selectedPreviewFpsRange = (FpsRange) previewFpsRangeOption;
        Function1 antiBandingSelector = cameraConfiguration.getAntiBandingMode();
        Set<AntiBandingMode> antiBandingModes = capabilities.getAntiBandingModes();
        Parameter antiBandingOption = (Parameter) antiBandingSelector.invoke(antiBandingModes);
        if (antiBandingOption == null) {
            throw new UnsupportedConfigurationException(AntiBandingMode.class, antiBandingModes);
        }
        if (!antiBandingModes.contains(antiBandingOption)) {
            throw new InvalidConfigurationException(antiBandingOption, AntiBandingMode.class, antiBandingModes);
        }
        AntiBandingMode selectedAntiBandingMode = (AntiBandingMode) antiBandingOption;
        // Runs the capped selector built from the picture resolution. If both its ratio-matching
        // branch and its fallback give null, this throws UnsupportedConfigurationException.
        Set<Resolution> previewResolutions = capabilities.getPreviewResolutions();
        Parameter previewResolutionOption = (Parameter) previewResolutionSelector.invoke(previewResolutions);
        if (previewResolutionOption == null) {
            throw new UnsupportedConfigurationException(Resolution.class, previewResolutions);
        }
        if (!previewResolutions.contains(previewResolutionOption)) {
            throw new InvalidConfigurationException(previewResolutionOption, Resolution.class, previewResolutions);
        }
        Resolution selectedPreviewResolution = (Resolution) previewResolutionOption;
        // Unlike every other parameter, a null result here is passed into CameraParameters
        // unchanged.
        Integer selectedSensorSensitivity = selectSafely(cameraConfiguration.getSensorSensitivity(),
                capabilities.getSensorSensitivities());
        // Arguments follow the constructor's order, not the order of selection, with both
        // resolutions last.
        return new CameraParameters(selectedFlash, selectedFocus, selectedJpegQuality, selectedExposureCompensation,
                selectedPreviewFpsRange, selectedAntiBandingMode, selectedSensorSensitivity, selectedPictureResolution,
                selectedPreviewResolution);
    }

    /**
     * Shared by JPEG quality and exposure compensation. A null choice raises UnsupportedConfigurationException, and a value
     * for which range.contains is false raises InvalidConfigurationException. The chosen Comparable must be a
     * Number or the cast fails.
     */
    private static final int selectFromRange(Function1<? super kotlin.ranges.IntRange, Integer> selector, kotlin.ranges.IntRange range) {
        // For a range of 0..100, a selector answering 85 passes both checks and returns 85, while
        // an answer of 120 raises InvalidConfigurationException.
        Comparable selected = selector.invoke(range);
        if (selected == null) {
            throw new UnsupportedConfigurationException("Jpeg quality", range);
        }
        // The choice is cast to Integer before contains, so a non-Integer Comparable fails here
        // with ClassCastException before any Number conversion is reached.
        if (!range.contains((Integer) selected)) {
            throw new InvalidConfigurationException(selected, Integer.class, range);
        }
        return ((Number) selected).intValue();
    }

    /**
     * Sensor sensitivity is the only optional parameter. A null selector yields null, and the returned
     * value is never checked against supportedOptions.
     */
    private static final <T> T selectSafely(Function1<? super Collection<? extends T>, ? extends T> selector,
            Set<? extends T> supportedOptions) {
        return selector != null ? selector.invoke(supportedOptions) : null;
    }

    /**
     * Selects among sizes with the aspect ratio of the given size that are not larger than it,
     * falling back to the given selector.
     */
    private static final Function1<Iterable<Resolution>, Resolution> maxSizeSelector(Resolution keepAspectRatio,
            Function1<? super Iterable<Resolution>, Resolution> maxItemSelector) {
        // Compares pixel area only, not each side. A 1600x1200 candidate passes for a 4000x3000
        // picture (1,920,000 <= 12,000,000), and so does a candidate of equal area.
        Function1<Resolution, Boolean> notLarger = it -> it.getArea() <= keepAspectRatio.getArea();
        // firstAvailable tries the filtered branch first. It drops candidates larger in area than
        // the picture, keeps those with exactly the picture's aspect ratio (tolerance 0.0), and
        // applies the caller's selector to the rest. If that yields null, the caller's selector
        // runs on all candidates, so the size cap does not apply to the fallback.
        return SelectorsKt.firstAvailable(
                SelectorsKt.filtered(
                        AspectRatioSelectorsKt.aspectRatio(keepAspectRatio.getAspectRatio(), maxItemSelector, 0.0),
                        notLarger),
                maxItemSelector);
    }
}
