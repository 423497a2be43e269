/*
 * JumpState variant that wraps one non-null ProgressData, and its constructor throws on null.
 * Equality requires another NextJump whose progressData is equal, and hashCode returns
 * progressData's hash, which keeps the two consistent. The animator inherited from JumpState is
 * left out, so NextJump objects with different animators still compare equal.
 */
package com.mimezo.components;

import kotlin.jvm.internal.Intrinsics;

public final class NextJump extends JumpState {

    public final ProgressData progressData;

    public NextJump(ProgressData progressData) {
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
            if (other instanceof NextJump) {
                NextJump state = (NextJump) other;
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
        return "NextJump(progressData=" + (Object) this.progressData + ')';
    }
}
