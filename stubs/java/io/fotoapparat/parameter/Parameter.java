// Stands in for Fotoapparat's io.fotoapparat.parameter.Parameter (not served): marker of a camera parameter.
package io.fotoapparat.parameter;

public interface Parameter {
}
