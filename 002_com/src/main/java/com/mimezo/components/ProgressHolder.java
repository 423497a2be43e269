/*
 * A JumpState variant that carries one ProgressData and hands it out through getProgressData.
 * Equality, hashing and the printed form all depend only on that value, so two holders of equal
 * data are interchangeable.
 */
package com.mimezo.components;

// Represents SecondJump state
public final class ProgressHolder extends JumpState {
    public final ProgressData progressData;

    public ProgressHolder(ProgressData progressData) {
        // Null is rejected before the field is set, which is why hashCode can call
        // progressData.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressData, "progressData");
        this.progressData = progressData;
    }

    @Override
    public final ProgressData getProgressData() {
        return progressData;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProgressHolder)) {
            return false;
        }
        ProgressHolder that = (ProgressHolder) other;
        return !kotlin.jvm.internal.Intrinsics.areEqual(this.progressData, that.progressData)
                ? false
                : true;
    }

    @Override
    public final int hashCode() {
        return this.progressData.hashCode();
    }

    @Override
    public final String toString() {
        return "SecondJump(progressData=" + this.progressData + ")";
    }
}
