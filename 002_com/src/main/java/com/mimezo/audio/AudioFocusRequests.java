package com.mimezo.audio;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusRequests {
    public static AudioFocusRequest buildFocusRequest(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        Intrinsics.checkNotNullParameter(onAudioFocusChangeListener, "audioFocusChangeListener");
        // Usage 2 and content type 1 are the platform constants for voice communication and
        // speech.
        AudioAttributes audioAttributesBuild = new AudioAttributes.Builder().setUsage(2).setContentType(1).build();
        // Focus gain 2 asks for transient focus. Accepting delayed gain is only allowed when a
        // listener is set, and the null check above guarantees one.
        AudioFocusRequest audioFocusRequestBuild = new AudioFocusRequest.Builder(2).setAudioAttributes(audioAttributesBuild).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(onAudioFocusChangeListener).build();
        Intrinsics.checkNotNullExpressionValue(audioFocusRequestBuild, "build(...)");
        return audioFocusRequestBuild;
    }
}
