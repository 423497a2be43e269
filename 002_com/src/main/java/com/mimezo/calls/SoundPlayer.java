/*
 * Plays call tones from one SoundPool, created on first use, and tracks progress in a single
 * SoundState. The states are: idle, pooled (pool ready, nothing playing), preparing (a sample
 * loading) and playing (a stream running). play moves between these states. playOrLoad either
 * starts a loaded sample or begins loading one, and onLoadComplete finishes a pending load by
 * starting playback. releaseSound stops the current stream on ByteUtils.executor and goes back to
 * pooled, keeping the pool.
 */
package com.mimezo.calls;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.mimezo.core.ParcelRuntimeException;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.messenger.BuildVars;

public final class SoundPlayer implements SoundPool.OnLoadCompleteListener {
    public int connectingSoundId;
    public int ringbackSoundId;
    public int busySoundId;
    public int endSoundId;
    public int failedSoundId;
    public int holdSoundId;
    public int reconnectingSoundId;
    public final Context context;
    public SoundState state;

    public SoundPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.state = IdleSound.INSTANCE;
    }

    /**
     * Returns the pool sample id for the sound. A poolSoundId of 0 starts a load and returns the
     * new id; a nonzero id plays at once.
     */
    public final int play(float volume, int soundId, int poolSoundId, boolean looping) {
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        SoundState soundState = this.state;
        if (soundState instanceof PooledSound) {
            return playOrLoad(((PooledSound) this.state).soundPool, soundId, poolSoundId, looping, volume);
        } else if (soundState instanceof PreparingSound) {
            PreparingSound preparingSound = (PreparingSound) this.state;
            // Asking again for the sound that is still loading, with the same looping, returns its
            // pending id without a second load. Volume is not compared.
            if (preparingSound.soundId == soundId && preparingSound.looping == looping) {
                return preparingSound.poolSoundId;
            } else {
                return playOrLoad(preparingSound.soundPool, soundId, poolSoundId, looping, volume);
            }
        } else if (soundState instanceof IdleSound) {
            // One stream at most. Per the AudioAttributes and AudioManager constants, content type
            // 4 is sonification, usage 3 is voice-communication signalling and legacy stream 2 is
            // the ring stream.
            SoundPool newSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setContentType(4).setLegacyStreamType(2).setUsage(3).build()).build();
            // Registered before any load, so onLoadComplete hears every completion from this pool.
            newSoundPool.setOnLoadCompleteListener(this);
            this.state = new PooledSound(newSoundPool);
            return playOrLoad(newSoundPool, soundId, poolSoundId, looping, volume);
        } else if (!(soundState instanceof PlayingSound)) {
            // Reached only for a SoundState kind not handled above.
            throw new ParcelRuntimeException(6);
        } else {
            PlayingSound playingSound = (PlayingSound) this.state;
            SoundPool playingPool = playingSound.soundPool;
            // The same sound with the same looping keeps the running stream; otherwise that stream
            // is stopped before the new sound starts.
            if (playingSound.soundId == soundId && playingSound.looping == looping) {
                return playingSound.poolSoundId;
            } else {
                playingPool.stop(playingSound.streamId);
                return playOrLoad(playingPool, soundId, poolSoundId, looping, volume);
            }
        }
    }

    // Plays an already loaded sound, otherwise starts loading it and plays once loading completes.
    public final int playOrLoad(SoundPool soundPool, int soundId, int poolSoundId, boolean looping, float volume) {
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        if (poolSoundId != 0) {
            // A loop value of -1 repeats forever and 0 plays once; priority is 1 and the rate is
            // normal, 1.0.
            int streamId = soundPool.play(poolSoundId, volume, volume, 1, looping ? -1 : 0, 1.0f);
            this.state = new PlayingSound(soundPool, soundId, poolSoundId, streamId, looping);
            return poolSoundId;
        }
        // The load id becomes the preparing state's poolSoundId, so onLoadComplete can match it.
        int load = soundPool.load(this.context, soundId, 1);
        this.state = new PreparingSound(soundPool, soundId, load, looping, volume);
        return load;
    }

    public final void releaseSound() {
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        SoundState soundState = this.state;
        if (soundState instanceof PlayingSound) {
            PlayingSound playingSound = (PlayingSound) soundState;
            // The stop runs on ByteUtils.executor, while the state switches to pooled at once,
            // before the stop has run.
            ByteUtils.executor.execute(() -> playingSound.soundPool.stop(playingSound.streamId));
            this.state = new PooledSound(playingSound.soundPool);
        } else if (soundState instanceof PreparingSound) {
            // Leaving the preparing state abandons the load: onLoadComplete then ignores its
            // completion.
            this.state = new PooledSound(((PreparingSound) soundState).soundPool);
        }
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundState soundState = this.state;
        if (soundState instanceof PreparingSound) {
            PreparingSound preparingSound = (PreparingSound) soundState;
            final SoundPool preparingPool = preparingSound.soundPool;
            // Completions for other samples, or that arrive after the state has moved on, start
            // nothing.
            if (preparingSound.poolSoundId == sampleId) {
                final boolean looping = preparingSound.looping;
                final float volume = preparingSound.volume;
                // Uses the looping and volume captured when play was called.
                int streamId = preparingPool.play(sampleId, volume, volume, 1, looping ? -1 : 0, 1.0f);
                this.state = new PlayingSound(preparingPool, preparingSound.soundId, preparingSound.poolSoundId, streamId, preparingSound.looping);
            }
        }
    }
}
