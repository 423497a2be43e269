/*
 * Wraps one non-null ProgressData behind the ProgressSource interface. equals and hashCode
 * delegate to progressData, so two MadeDecision objects with matching progress fields are equal.
 * An Idle or a jump state holding the same data is not equal, because the class must match first.
 */
package com.mimezo.components;

import kotlin.jvm.internal.Intrinsics;

public final class MadeDecision implements ProgressSource {
    public final ProgressData progressData;

    public MadeDecision(ProgressData progressData) {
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
            if (other instanceof MadeDecision) {
                MadeDecision state = (MadeDecision) other;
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
        return "MadeDecision(progressData=" + (Object) this.progressData + ')';
    }
}
