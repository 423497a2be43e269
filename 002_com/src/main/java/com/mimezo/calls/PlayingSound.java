package com.mimezo.calls;

import android.media.SoundPool;

/**
 * SoundPlayer's state while a sound plays: the raw resource, its sample in the pool and the
 * stream playing it.
 */
public final class PlayingSound implements SoundPoolState {
    public final SoundPool soundPool;
    public final int soundId;
    public final int poolSoundId;
    public final int streamId;
    public final boolean looping;

    public PlayingSound(SoundPool soundPool, int soundId, int poolSoundId, int streamId, boolean looping) {
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.poolSoundId = poolSoundId;
        this.streamId = streamId;
        this.looping = looping;
    }

    @Override
    public SoundPool getSoundPool() {
        return this.soundPool;
    }

    @Override
    public String toString() {
        return "Playing(soundId=" + this.soundId + ", streamId=" + this.streamId + ", looping=" + this.looping + ")";
    }
}
