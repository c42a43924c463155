// Stands in for Fotoapparat's io.fotoapparat.configuration.CameraConfiguration (not served): one selector per camera parameter.
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.AntiBandingMode;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class CameraConfiguration {
    private final Function1<Iterable<Flash>, Flash> flashMode;
    private final Function1<Iterable<FocusMode>, FocusMode> focusMode;
    private final Function1<IntRange, Integer> jpegQuality;
    private final Function1<IntRange, Integer> exposureCompensation;
    private final Function1<Iterable<FpsRange>, FpsRange> previewFpsRange;
    private final Function1<Iterable<AntiBandingMode>, AntiBandingMode> antiBandingMode;
    private final Function1<Iterable<? extends Integer>, Integer> sensorSensitivity;
    private final Function1<Iterable<Resolution>, Resolution> pictureResolution;
    private final Function1<Iterable<Resolution>, Resolution> previewResolution;

    public CameraConfiguration(Function1<Iterable<Flash>, Flash> flashMode, Function1<Iterable<FocusMode>, FocusMode> focusMode,
            Function1<IntRange, Integer> jpegQuality, Function1<IntRange, Integer> exposureCompensation,
            Function1<Iterable<FpsRange>, FpsRange> previewFpsRange,
            Function1<Iterable<AntiBandingMode>, AntiBandingMode> antiBandingMode,
            Function1<Iterable<? extends Integer>, Integer> sensorSensitivity,
            Function1<Iterable<Resolution>, Resolution> pictureResolution,
            Function1<Iterable<Resolution>, Resolution> previewResolution) {
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.sensorSensitivity = sensorSensitivity;
        this.pictureResolution = pictureResolution;
        this.previewResolution = previewResolution;
    }

    public Function1<Iterable<Flash>, Flash> getFlashMode() { return flashMode; }
    public Function1<Iterable<FocusMode>, FocusMode> getFocusMode() { return focusMode; }
    public Function1<IntRange, Integer> getJpegQuality() { return jpegQuality; }
    public Function1<IntRange, Integer> getExposureCompensation() { return exposureCompensation; }
    public Function1<Iterable<FpsRange>, FpsRange> getPreviewFpsRange() { return previewFpsRange; }
    public Function1<Iterable<AntiBandingMode>, AntiBandingMode> getAntiBandingMode() { return antiBandingMode; }
    public Function1<Iterable<? extends Integer>, Integer> getSensorSensitivity() { return sensorSensitivity; }
    public Function1<Iterable<Resolution>, Resolution> getPictureResolution() { return pictureResolution; }
    public Function1<Iterable<Resolution>, Resolution> getPreviewResolution() { return previewResolution; }
}
