/*
 * Mutable holder of five boolean flags that is compared, hashed and printed field by field.
 */
package com.mimezo.call;

import com.mimezo.core4.ToStringHelper;

public final class UiDataState {
    /**
     * All flags start false, because the class has no constructor and Java booleans default to
     * false.
     */
    public boolean compactState;
    public boolean fullVideoShowsSelf;
    public boolean pip;
    public boolean toggledAudioDeviceManually;
    public boolean wasRemoteVideoActive;

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof UiDataState) {
                UiDataState other = (UiDataState) that;
                // Equality needs all five flags to match. The fields are mutable, so changing one
                // after the object is stored as a hash key or set member makes that entry
                // unreachable.
                if (this.toggledAudioDeviceManually == other.toggledAudioDeviceManually
                        && this.compactState == other.compactState
                        && this.fullVideoShowsSelf == other.fullVideoShowsSelf
                        && this.pip == other.pip
                        && this.wasRemoteVideoActive == other.wasRemoteVideoActive) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the flags with multiplier 31, using the Boolean.hashCode values 1231 for true
        // and 1237 for false.
        return ((((this.toggledAudioDeviceManually ? 1231 : 1237) * 31 + (this.compactState ? 1231 : 1237)) * 31
                + (this.fullVideoShowsSelf ? 1231 : 1237)) * 31 + (this.pip ? 1231 : 1237)) * 31
                + (this.wasRemoteVideoActive ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The last flag and the closing parenthesis are appended through
        // ToStringHelper.appendAndClose.
        return ToStringHelper.appendAndClose(new StringBuilder("UiDataState(toggledAudioDeviceManually=").append(this.toggledAudioDeviceManually)
                .append(", compactState=").append(this.compactState).append(", fullVideoShowsSelf=").append(this.fullVideoShowsSelf)
                .append(", pip=").append(this.pip).append(", wasRemoteVideoActive="), this.wasRemoteVideoActive, ')');
    }
}
