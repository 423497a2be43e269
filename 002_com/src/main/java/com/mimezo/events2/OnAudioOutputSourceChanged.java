/*
 * Event carrying the audio device now in use, routed under one shared key. Receivers subscribed
 * with KEY therefore get every such post, whatever device it names. equals and hashCode compare
 * payloads only and play no part in routing.
 */
package com.mimezo.events2;

import com.mimezo.audio.AudioDevice;
import kotlin.jvm.internal.Intrinsics;

public final class OnAudioOutputSourceChanged implements Event {
    /**
     * A plain SimpleEventKey, so lookup matches this exact object and nothing else.
     */
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final AudioDevice audioSource;

    public OnAudioOutputSourceChanged(AudioDevice audioSource) {
        // Null is rejected here, which lets hashCode call audioSource.hashCode() without a check.
        Intrinsics.checkNotNullParameter(audioSource, "audioSource");
        this.audioSource = audioSource;
    }

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAudioOutputSourceChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.audioSource, ((OnAudioOutputSourceChanged) obj).audioSource);
    }

    @Override
    public int hashCode() {
        return this.audioSource.hashCode();
    }

    @Override
    public String toString() {
        return "OnAudioOutputSourceChanged(audioSource=" + this.audioSource + ')';
    }
}
