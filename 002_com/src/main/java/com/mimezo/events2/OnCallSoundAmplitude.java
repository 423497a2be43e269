/*
 * Event carrying microphone and speaker amplitudes, routed under one shared key, so each post
 * reaches every receiver subscribed with KEY. Equality and hashing cover both values and play no
 * part in routing.
 */
package com.mimezo.events2;

public final class OnCallSoundAmplitude implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final float mic;
    public final float speaker;

    public OnCallSoundAmplitude(float mic, float speaker) {
        this.mic = mic;
        this.speaker = speaker;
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
        if (!(obj instanceof OnCallSoundAmplitude)) {
            return false;
        }
        OnCallSoundAmplitude onCallSoundAmplitude = (OnCallSoundAmplitude) obj;
        // Float.compare, unlike ==, counts NaN as equal to NaN and tells 0.0f apart from -0.0f,
        // which keeps equals in line with the floatToIntBits hash.
        if (Float.compare(this.mic, onCallSoundAmplitude.mic) != 0) {
            return false;
        }
        return Float.compare(this.speaker, onCallSoundAmplitude.speaker) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is floatToIntBits(mic) times 31 plus floatToIntBits(speaker). With mic 0f and
        // speaker 1.0f this gives 0 + 1065353216.
        int i = Float.floatToIntBits(this.mic) * 31;
        return Float.floatToIntBits(this.speaker) + i;
    }

    @Override
    public String toString() {
        return "OnCallSoundAmplitude(mic=" + this.mic + ", speaker=" + this.speaker + ')';
    }
}
