/*
 * Immutable snapshot of an integer audio mode plus mute and speakerphone flags. equals, hashCode
 * and toString all use exactly these three fields, so two snapshots are equal only when all three
 * match.
 */
package com.mimezo.callaudio;

import com.mimezo.core4.ToStringHelper;

/**
 * Snapshot of the audio mode, microphone mute and speakerphone state.
 */
public final class AudioManagerState {
	public final int audioMode;
	public final boolean microphoneMuted;
	public final boolean speakerphoneEnabled;

	public AudioManagerState(int audioMode, boolean microphoneMuted, boolean speakerphoneEnabled) {
		this.audioMode = audioMode;
		this.microphoneMuted = microphoneMuted;
		this.speakerphoneEnabled = speakerphoneEnabled;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AudioManagerState)) return false;
		AudioManagerState other = (AudioManagerState) o;
		return audioMode == other.audioMode
				&& microphoneMuted == other.microphoneMuted
				&& speakerphoneEnabled == other.speakerphoneEnabled;
	}

	@Override
	public final int hashCode() {
		// Folds the fields with multiplier 31, using 1231 for true and 1237 for false as
		// Boolean.hashCode does. For example, mode 0, unmuted, speaker on gives 1237, then
		// 1237*31+1231 = 39578.
		int result = audioMode;
		result = 31 * result + (microphoneMuted ? 1231 : 1237);
		result = 31 * result + (speakerphoneEnabled ? 1231 : 1237);
		return result;
	}

	@Override
	public final String toString() {
		return ToStringHelper.appendAndClose(new StringBuilder("AudioManagerState(audioMode=").append(audioMode)
				.append(", isMicrophoneMuted=").append(microphoneMuted)
				.append(", isSpeakerphoneEnabled="), speakerphoneEnabled, ')');
	}
}
