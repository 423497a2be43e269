/*
 * Sound-player state while a sound loads into a SoundPool. It keeps the resource id, the id that
 * load returned, and the looping and volume settings. These let SoundPlayer start playback from
 * onLoadComplete without the caller's help. Equality compares every field, with volume compared
 * through Float.compare.
 */
package com.mimezo.calls;

import android.media.SoundPool;

public final class PreparingSound implements SoundPoolState {
    public final SoundPool soundPool;
    public final int soundId;
    /**
     * Sample id returned by SoundPool.load. onLoadComplete starts playback only when the reported
     * sample id equals it.
     */
    public final int poolSoundId;
    public final boolean looping;
    public final float volume;

    public PreparingSound(SoundPool soundPool, int soundId, int poolSoundId, boolean looping, float volume) {
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.poolSoundId = poolSoundId;
        this.looping = looping;
        this.volume = volume;
    }

    @Override
    public final SoundPool getSoundPool() {
        return this.soundPool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreparingSound) {
                PreparingSound preparingSound = (PreparingSound) obj;
                if (this.soundPool.equals(preparingSound.soundPool) && this.soundId == preparingSound.soundId && this.poolSoundId == preparingSound.poolSoundId && this.looping == preparingSound.looping && Float.compare(this.volume, preparingSound.volume) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (((this.soundPool.hashCode() * 31 + this.soundId) * 31 + this.poolSoundId) * 31 + (this.looping ? 1231 : 1237)) * 31;
        // floatToIntBits keeps the hash consistent with Float.compare: 0.0f and -0.0f compare
        // unequal and hash differently.
        return Float.floatToIntBits(this.volume) + result;
    }

    @Override
    public final String toString() {
        return "Preparing(soundPool=" + this.soundPool + ", soundId=" + this.soundId + ", poolSoundId=" + this.poolSoundId + ", looping=" + this.looping + ", volume=" + this.volume + ')';
    }
}
