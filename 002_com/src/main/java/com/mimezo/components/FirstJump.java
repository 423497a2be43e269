/*
 * JumpState that wraps one ProgressData and rejects null at construction. equals and hashCode use
 * only progressData, so the inherited animator never affects them. Only another FirstJump can be
 * equal, never a NextJump holding the same data.
 */
package com.mimezo.components;

import kotlin.jvm.internal.Intrinsics;

public final class FirstJump extends JumpState {


    public final ProgressData progressData;

    public FirstJump(ProgressData progressData) {
        Intrinsics.checkNotNullParameter(progressData, "progressData");
        this.progressData = progressData;
    }

    @Override
    public ProgressData getProgressData() {
        return this.progressData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstJump)) {
            return false;
        }
        FirstJump firstJump = (FirstJump) obj;
        return Intrinsics.areEqual(this.progressData, firstJump.progressData);
    }

    @Override
    public int hashCode() {
        return this.progressData.hashCode();
    }

    @Override
    public String toString() {
        return "FirstJump(progressData=" + this.progressData + ")";
    }
}
