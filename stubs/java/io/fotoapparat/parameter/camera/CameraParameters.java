// Stands in for Fotoapparat's io.fotoapparat.parameter.camera.CameraParameters (not served): the settings chosen for a camera.
package io.fotoapparat.parameter.camera;

import io.fotoapparat.parameter.AntiBandingMode;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;

public final class CameraParameters {
    private final Flash flashMode;
    private final FocusMode focusMode;
    private final int jpegQuality;
    private final int exposureCompensation;
    private final FpsRange previewFpsRange;
    private final AntiBandingMode antiBandingMode;
    private final Integer sensorSensitivity;
    private final Resolution pictureResolution;
    private final Resolution previewResolution;

    public CameraParameters(Flash flashMode, FocusMode focusMode, int jpegQuality, int exposureCompensation,
            FpsRange previewFpsRange, AntiBandingMode antiBandingMode, Integer sensorSensitivity,
            Resolution pictureResolution, Resolution previewResolution) {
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

    public Flash getFlashMode() { return flashMode; }
    public FocusMode getFocusMode() { return focusMode; }
    public int getJpegQuality() { return jpegQuality; }
    public int getExposureCompensation() { return exposureCompensation; }
    public FpsRange getPreviewFpsRange() { return previewFpsRange; }
    public AntiBandingMode getAntiBandingMode() { return antiBandingMode; }
    public Integer getSensorSensitivity() { return sensorSensitivity; }
    public Resolution getPictureResolution() { return pictureResolution; }
    public Resolution getPreviewResolution() { return previewResolution; }
}
