/*
 * Immutable snapshot of three audio settings, compared by value so that two snapshots can be
 * checked for a change: an integer audio mode, whether the microphone is muted, and a device that
 * may be null.
 */
package com.mimezo.audio2;

import android.media.AudioDeviceInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AudioManagerState {
    public final int audioMode;
    public final AudioDeviceInfo device;
    public final boolean microphoneMute;

    public AudioManagerState(int i, boolean z, AudioDeviceInfo audioDeviceInfo) {
        this.audioMode = i;
        this.microphoneMute = z;
        this.device = audioDeviceInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioManagerState)) {
            return false;
        }
        AudioManagerState audioManagerState = (AudioManagerState) obj;
        return this.audioMode == audioManagerState.audioMode && this.microphoneMute == audioManagerState.microphoneMute && Intrinsics.areEqual(this.device, audioManagerState.device);
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31, adding 1231 or 1237 for true or false as
        // Boolean.hashCode does, while a null device adds 0; e.g. mode 3, unmuted, no device gives
        // (3*31+1237)*31 = 41230.
        int i = ((this.audioMode * 31) + (this.microphoneMute ? 1231 : 1237)) * 31;
        AudioDeviceInfo audioDeviceInfo = this.device;
        return i + (audioDeviceInfo == null ? 0 : audioDeviceInfo.hashCode());
    }

    public final String toString() {
        return "AudioManagerState(audioMode=" + this.audioMode + ", isMicrophoneMute=" + this.microphoneMute + ", device=" + this.device + ")";
    }
}
