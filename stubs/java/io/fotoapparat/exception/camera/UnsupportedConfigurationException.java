// Stands in for Fotoapparat's io.fotoapparat.exception.camera.UnsupportedConfigurationException (not served): a selector chose no value.
package io.fotoapparat.exception.camera;

import java.util.Collection;

import kotlin.ranges.ClosedRange;

public class UnsupportedConfigurationException extends RuntimeException {
    public UnsupportedConfigurationException(Class<?> klass, Collection<?> supportedParameters) {
        super(klass.getSimpleName() + " configuration selector couldn't select a value. Supported parameters: " + supportedParameters);
    }

    public UnsupportedConfigurationException(String configurationName, ClosedRange<?> supportedRange) {
        super(configurationName + " configuration selector couldn't select a value. Supported parameters from: "
                + supportedRange.getStart() + " to: " + supportedRange.getEndInclusive());
    }
}
