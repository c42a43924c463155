// Stands in for Fotoapparat's io.fotoapparat.exception.camera.InvalidConfigurationException (not served): a selector chose an unsupported value.
package io.fotoapparat.exception.camera;

import java.util.Collection;

import kotlin.ranges.ClosedRange;

public class InvalidConfigurationException extends RuntimeException {
    public InvalidConfigurationException(Object value, Class<?> klass, Collection<?> supportedParameters) {
        super(value + " selected for " + klass.getSimpleName() + " is not supported. Supported parameters: " + supportedParameters);
    }

    public InvalidConfigurationException(Object value, Class<?> klass, ClosedRange<?> supportedRange) {
        super(value + " selected for " + klass.getSimpleName() + " is not supported. Supported range: "
                + supportedRange.getStart() + " to " + supportedRange.getEndInclusive());
    }
}
