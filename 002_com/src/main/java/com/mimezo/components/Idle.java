/*
 * Holds one non-null ProgressData as a ProgressSource value. Two Idle objects are equal when their
 * progressData objects are equal, and the hash is progressData's hash, so both follow
 * ProgressData's field-by-field comparison. An object of any other class is never equal to an
 * Idle, even if it holds the same data.
 */
package com.mimezo.components;

import kotlin.jvm.internal.Intrinsics;

public final class Idle implements ProgressSource {
    public final ProgressData progressData;

    public Idle(ProgressData progressData) {
        Intrinsics.checkNotNullParameter(progressData, "progressData");
        this.progressData = progressData;
    }

    @Override
    public final ProgressData getProgressData() {
        return this.progressData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Idle) {
                Idle state = (Idle) other;
                if (!Intrinsics.areEqual(this.progressData, state.progressData)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.progressData.hashCode();
    }

    @Override
    public final String toString() {
        return "Idle(progressData=" + (Object) this.progressData + ')';
    }
}
