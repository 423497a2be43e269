/*
 * Immutable value holding a call's camera flag, microphone flag and audio device. It supplies
 * field-by-field equality, hashing and a readable string, so two configurations compare as values
 * rather than as references.
 */
package com.mimezo.call2;

import com.mimezo.audio.AudioDevice;
import kotlin.jvm.internal.Intrinsics;

public final class CallConfiguration {
    public final boolean isCameraActive;
    public final boolean isMicrophoneEnabled;
    public final AudioDevice audio;

    public CallConfiguration(boolean isCameraActive, boolean isMicrophoneEnabled, AudioDevice audio) {
        this.isCameraActive = isCameraActive;
        this.isMicrophoneEnabled = isMicrophoneEnabled;
        this.audio = audio;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CallConfiguration)) {
            return false;
        } else {
            CallConfiguration configuration = (CallConfiguration)other;
            if(this.isCameraActive != configuration.isCameraActive) {
                return false;
            } else if(this.isMicrophoneEnabled != configuration.isMicrophoneEnabled) {
                return false;
            } else {
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to the
                // audio device's own equals.
                return Intrinsics.areEqual(this.audio, configuration.audio);
            }
        }
    }

    public int hashCode() {
        // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false, so each flag
        // hashes like a boxed Boolean; the fields are folded with the usual multiplier 31.
        int cameraHash = this.isCameraActive ? 1231 : 1237;
        int microphoneHash = this.isMicrophoneEnabled ? 1231 : 1237;
        return (cameraHash * 31 + microphoneHash) * 31 + this.audio.hashCode();
    }

    public String toString() {
        return "CallConfiguration(isCameraActive=" + this.isCameraActive + ", isMicrophoneEnabled=" + this.isMicrophoneEnabled + ", audio=" + this.audio + ')';
    }
}
