package com.mimezo.calls;

import android.media.SoundPool;

/**
 * SoundPlayer's state with a pool and nothing playing or loading.
 */
public final class PooledSound implements SoundPoolState {
    public final SoundPool soundPool;

    public PooledSound(SoundPool soundPool) {
        this.soundPool = soundPool;
    }

    @Override
    public SoundPool getSoundPool() {
        return this.soundPool;
    }

    @Override
    public String toString() {
        return "Pooled(soundPool=" + this.soundPool + ")";
    }
}
