package com.mimezo.calls;

import android.media.SoundPool;

/**
 * A SoundPlayer state that holds the sound pool.
 */
public interface SoundPoolState extends SoundState {
    SoundPool getSoundPool();
}
