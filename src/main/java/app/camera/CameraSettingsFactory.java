package app.camera;

import kotlin.jvm.functions.Function1;

import capability.Capabilities;

import configuration.CameraConfiguration;

import exceptions.NoValueSelectedException;
import exceptions.UnsupportedValueException;

import parameter.AntiBandingMode;
import parameter.CameraParameter;
import parameter.CameraSize;
import parameter.FlashMode;
import parameter.FocusMode;
import parameter.IntSize;

import selector.AspectRatioSelectors;
import selector.Selectors;

import settings.CameraSettings;

import java.util.Collection;
import java.util.Set;

public final class CameraSettingsFactory {
    /**
     * Every enumerated parameter follows one rule. The configured selector is called with the
     * capability set, a null choice raises NoValueSelectedException, and a value outside the set
     * raises UnsupportedValueException. Selectors can therefore only pick from the set, never
     * supply their own value.
     */
    public static final CameraSettings createCameraSettings(Capabilities capabilities,
            CameraConfiguration cameraConfiguration) {
        Function1 pictureResolutionSelector = cameraConfiguration.getPictureResolutionSelector();
        Set<CameraSize> pictureResolutions = capabilities.getPictureResolutions();
        CameraParameter pictureResolutionOption = (CameraParameter) pictureResolutionSelector.invoke(pictureResolutions);
        if (pictureResolutionOption == null) {
            throw new NoValueSelectedException(CameraSize.class, pictureResolutions);
        }
        if (!pictureResolutions.contains(pictureResolutionOption)) {
            throw new UnsupportedValueException(pictureResolutionOption, CameraSize.class, pictureResolutions);
        }
        // Picture resolution is resolved first because the preview selector built next is bounded
        // by it. The preview itself is chosen further down.
        CameraSize selectedPictureResolution = (CameraSize) pictureResolutionOption;
        Function1 previewResolutionSelector = maxSizeSelector(selectedPictureResolution,
                cameraConfiguration.getPreviewResolutionSelector());
        Function1 flashSelector = cameraConfiguration.getFlashSelector();
        Set<FlashMode> flashModes = capabilities.getFlashModes();
        CameraParameter flashOption = (CameraParameter) flashSelector.invoke(flashModes);
        if (flashOption == null) {
            throw new NoValueSelectedException(FlashMode.class, flashModes);
        }
        if (!flashModes.contains(flashOption)) {
            throw new UnsupportedValueException(flashOption, FlashMode.class, flashModes);
        }
        FlashMode selectedFlash = (FlashMode) flashOption;
        Function1 focusSelector = cameraConfiguration.getFocusSelector();
        Set<FocusMode> focusModes = capabilities.getFocusModes();
        CameraParameter focusOption = (CameraParameter) focusSelector.invoke(focusModes);
        if (focusOption == null) {
            throw new NoValueSelectedException(FocusMode.class, focusModes);
        }
        if (!focusModes.contains(focusOption)) {
            throw new UnsupportedValueException(focusOption, FocusMode.class, focusModes);
        }
        FocusMode selectedFocus = (FocusMode) focusOption;
        int selectedJpegQuality = selectFromRange(cameraConfiguration.getJpegQualitySelector(),
                capabilities.getJpegQualityRange());
        int selectedVideoQuality = selectFromRange(cameraConfiguration.getVideoQualitySelector(),
                capabilities.getVideoQualityRange());
        Function1 sensorSensitivitySelector = cameraConfiguration.getSensorSensitivitySelector();
        Set<IntSize> sensorSensitivities = capabilities.getSensorSensitivities();
        CameraParameter sensorSensitivityOption = (CameraParameter) sensorSensitivitySelector.invoke(sensorSensitivities);
        if (sensorSensitivityOption == null) {
            throw new NoValueSelectedException(IntSize.class, sensorSensitivities);
        }
        if (!sensorSensitivities.contains(sensorSensitivityOption)) {
            throw new UnsupportedValueException(sensorSensitivityOption, IntSize.class, sensorSensitivities);
        }
        IntSize selectedSensorSensitivity = (IntSize) sensorSensitivityOption;
        Function1 antiBandingSelector = cameraConfiguration.getAntiBandingModeSelector();
        Set<AntiBandingMode> antiBandingModes = capabilities.getAntiBandingModes();
        CameraParameter antiBandingOption = (CameraParameter) antiBandingSelector.invoke(antiBandingModes);
        if (antiBandingOption == null) {
            throw new NoValueSelectedException(AntiBandingMode.class, antiBandingModes);
        }
        if (!antiBandingModes.contains(antiBandingOption)) {
            throw new UnsupportedValueException(antiBandingOption, AntiBandingMode.class, antiBandingModes);
        }
        AntiBandingMode selectedAntiBandingMode = (AntiBandingMode) antiBandingOption;
        Set<CameraSize> previewResolutions = capabilities.getPreviewResolutions();
        // The preview is chosen with the wrapped selector, not the configured one directly, so it
        // is bounded by the picture resolution's aspect ratio and area.
        CameraParameter previewResolutionOption = (CameraParameter) previewResolutionSelector.invoke(previewResolutions);
        if (previewResolutionOption == null) {
            throw new NoValueSelectedException(CameraSize.class, previewResolutions);
        }
        if (!previewResolutions.contains(previewResolutionOption)) {
            throw new UnsupportedValueException(previewResolutionOption, CameraSize.class, previewResolutions);
        }
        CameraSize selectedPreviewResolution = (CameraSize) previewResolutionOption;
        Integer selectedMaxAperture = selectSafely(cameraConfiguration.getMaxApertureSelector(),
                capabilities.getMaxApertures());
        return new CameraSettings(selectedFlash, selectedFocus, selectedJpegQuality, selectedVideoQuality,
                selectedSensorSensitivity, selectedAntiBandingMode, selectedMaxAperture, selectedPictureResolution,
                selectedPreviewResolution);
    }

    /**
     * Shared by JPEG and video quality. A null choice raises NoValueSelectedException, and a value
     * for which range.a is false raises UnsupportedValueException. The chosen Comparable must be a
     * Number or the cast fails.
     */
    private static final int selectFromRange(Function1<? super d8.d_2, Integer> selector, d8.d_2 range) {
        Comparable selected = selector.invoke(range);
        if (selected == null) {
            throw new NoValueSelectedException("Jpeg quality", range);
        }
        if (!range.a(selected)) {
            throw new UnsupportedValueException(selected, Integer.class, range);
        }
        return ((Number) selected).intValue();
    }

    /**
     * Max aperture is the only optional parameter. A null selector yields null, and the returned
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
    private static final Function1<Iterable<CameraSize>, CameraSize> maxSizeSelector(CameraSize keepAspectRatio,
            Function1<? super Iterable<CameraSize>, CameraSize> maxItemSelector) {
        // Equal area passes. For a 4000x3000 picture (12,000,000 px), 1920x1440 qualifies,
        // 4160x3120 is too large, and 1920x1080 has a different aspect ratio.
        Function1<CameraSize, Boolean> notLarger = it -> it.getArea() <= keepAspectRatio.getArea();
        return Selectors.firstAvailable(
                Selectors.filtered(
                        AspectRatioSelectors.aspectRatio(keepAspectRatio.getAspectRatio(), maxItemSelector, 0.0, 4, null),
                        notLarger),
                maxItemSelector);
    }
}
