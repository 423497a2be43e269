/*
 * Mutable holder of four float progress values, all starting at 0, compared field by field.
 * Float.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0. floatToIntBits in hashCode
 * treats those cases the same way, so equal objects always hash alike.
 */
package com.mimezo.components;

public final class ProgressData {


    public float buttonProgress;
    public float progressUp;
    public float progressDown;
    public float demoProgress;

    @Override
    public final boolean equals(Object other) {
        if (!(this != other)) {
            return true;
        } else if (!(other instanceof ProgressData)) {
            return false;
        } else {
            ProgressData data = (ProgressData) other;
            if (Float.compare(this.buttonProgress, data.buttonProgress) != 0) {
                return false;
            } else if (Float.compare(this.progressUp, data.progressUp) != 0) {
                return false;
            } else if (Float.compare(this.progressDown, data.progressDown) != 0) {
                return false;
            } else {
                return Float.compare(this.demoProgress, data.demoProgress) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four bit patterns in declaration order with multiplier 31. The hash changes
        // whenever any field changes.
        return ((Float.floatToIntBits(this.buttonProgress) * 31 + Float.floatToIntBits(this.progressUp)) * 31 + Float.floatToIntBits(this.progressDown)) * 31 + Float.floatToIntBits(this.demoProgress);
    }

    @Override
    public final String toString() {
        return "ProgressData(buttonProgress=" + this.buttonProgress + ", progressUp=" + this.progressUp + ", progressDown=" + this.progressDown + ", demoProgress=" + this.demoProgress + ')';
    }
}
