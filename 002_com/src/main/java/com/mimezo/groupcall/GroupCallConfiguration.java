/*
 * Holds a call's camera state, microphone state and audio device as a GroupCallState value, and
 * compares, hashes and prints it by those three fields.
 */
package com.mimezo.groupcall;

import com.mimezo.audio.AudioDevice;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCallConfiguration implements GroupCallState {
    public final boolean isCameraActive;
    public final boolean isMicrophoneEnabled;
    public final AudioDevice audio;

    public GroupCallConfiguration(boolean isCameraActive, boolean isMicrophoneEnabled, AudioDevice audioDevice) {
        this.isCameraActive = isCameraActive;
        this.isMicrophoneEnabled = isMicrophoneEnabled;
        this.audio = audioDevice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupCallConfiguration)) {
            return false;
        }
        GroupCallConfiguration groupCallConfiguration = (GroupCallConfiguration) other;
        if (this.isCameraActive != groupCallConfiguration.isCameraActive) {
            return false;
        }
        if (this.isMicrophoneEnabled != groupCallConfiguration.isMicrophoneEnabled) {
            return false;
        }
        // Intrinsics.areEqual compares without failing on null, so two null devices count as equal
        // here.
        if (!Intrinsics.areEqual(this.audio, groupCallConfiguration.audio)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 1231 for true and 1237 for false, as Boolean.hashCode does. With the
        // camera on and the microphone off: (1231*31 + 1237)*31 = 1221338, plus the device's hash.
        return this.audio.hashCode() + ((((this.isCameraActive ? 1231 : 1237) * 31) + (this.isMicrophoneEnabled ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "GroupCallConfiguration(isCameraActive=" + this.isCameraActive + ", isMicrophoneEnabled=" + this.isMicrophoneEnabled + ", audio=" + this.audio + ")";
    }
}
