/*
 * Plays a looping call signalling sound through a single-stream SoundPool that is created on first
 * use and tracked by the sealed State machine. playConnecting goes through play, which either
 * starts a sample already loaded in the pool (Playing) or loads it and waits (Preparing) until
 * onLoadComplete starts it. stop falls back to Paused and keeps the pool with its loaded samples.
 * release frees the pool and returns to Stopped. Public calls check for the UI thread in debug
 * builds only.
 */
package com.mimezo.messenger.voip

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.ui.framework.utils.checkOnUiThreadInner

class VoipSoundManager(
    val context: Context
) : SoundPool.OnLoadCompleteListener {
    /**
     * Stopped holds no pool. Every Created state carries the pool, and Preparing and Playing also
     * carry the resource id and the sample id it was loaded under.
     */
    sealed interface State {
        sealed interface Created: State {
            val soundPool: SoundPool
        }
        data object Stopped: State
        data class Paused(
            override val soundPool: SoundPool
        ): Created
        data class Preparing(
            override val soundPool: SoundPool,
            val soundId: Int,
            val poolSoundId: Int
        ): Created
        data class Playing(
            override val soundPool: SoundPool,
            val soundId: Int,
            val poolSoundId: Int
        ): Created
    }

    private var _currentState: State = State.Stopped
    private var currentState: State
        get() = _currentState;
        set(value) { _currentState = value }

    /**
     * Sample id from the last load of the connecting sound, 0 before the first. It is passed back
     * into play so that a paused pool can replay the sound without reloading it.
     */
    private var currentConnectingPoolSoundId: Int = 0

    /**
     * Stream id from the last SoundPool.play call, which stop uses to halt that stream.
     */
    private var currentStreamId: Int = 0

    fun playConnecting() {
        if(BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // On the first call the id is 0, so the sound is loaded and the new sample id is cached
        // here. Calls after stop reuse the cached id.
        currentConnectingPoolSoundId = play(soundId = R.raw.call_connection_lost, poolSoundId = currentConnectingPoolSoundId)
    }

    private fun play(soundId: Int, poolSoundId: Int): Int {
        if(BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        return when(val state = currentState) {
            is State.Paused -> {
                // The pool already exists: a nonzero id plays at once, and 0 loads the sound
                // first.
                play(state.soundPool, soundId, poolSoundId)
            }
            is State.Preparing -> {
                if(state.soundId != soundId) {
                    play(soundId, poolSoundId)
                }
                else {
                    // The same sound is still loading, so nothing is done and onLoadComplete will
                    // start it.
                    state.poolSoundId
                }
            }
            is State.Playing -> {
                if(state.soundId != soundId) {
                    // A different sound is requested, so 0 forces a load into the existing pool.
                    play(state.soundPool, soundId, 0)
                }
                else {
                    // The same sound is already looping, so its id is returned without restarting
                    // the stream.
                    state.poolSoundId
                };
            }
            State.Stopped -> {
                SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setLegacyStreamType(AudioManager.STREAM_RING)
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                            .build()
                    )
                    .build()
                    .let { soundPool ->
                        soundPool.setOnLoadCompleteListener(this@VoipSoundManager)

                        currentState = State.Paused(soundPool)

                        // Passes 0 rather than the cached id, so the sound is loaded into this new
                        // pool and no id from a released pool is reused.
                        play(soundPool, soundId, 0)
                    }
            }
        }
    }

    /**
     * An id of 0 means the sound is not loaded yet: it is loaded and the state waits in Preparing.
     * Any other id moves straight to Playing and starts the stream.
     */
    private fun play(soundPool: SoundPool, soundId: Int, poolSoundId: Int): Int {
        if(BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if(poolSoundId != 0) {
            currentState = State.Playing(
                soundPool = soundPool,
                soundId = soundId,
                poolSoundId = poolSoundId
            )

            doPlay(
                soundPool = soundPool,
                soundId = poolSoundId
            )

            return poolSoundId
        }
        else {
            // load returns the sample id right away, but playback starts only when onLoadComplete
            // reports this id.
            val poolSoundId = soundPool.load(context, soundId, 1)

            currentState = State.Preparing(
                soundPool = soundPool,
                soundId = soundId,
                poolSoundId = poolSoundId
            )

            return poolSoundId
        }
    }

    /**
     * From Playing, halts the stream and pauses the pool. From Preparing, drops the pending start,
     * because onLoadComplete acts only in Preparing. In both cases the pool survives as Paused.
     */
    fun stop() {
        if(BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        when(val state = currentState) {
            is State.Playing -> {
                state.soundPool.stop(currentStreamId)
                state.soundPool.autoPause()
                currentState = State.Paused(
                    soundPool = state.soundPool
                )
            }
            is State.Preparing -> {
                currentState = State.Paused(
                    soundPool = state.soundPool
                )
            }
            else -> {

            }
        }
    }

    /**
     * Stops first, then frees the pool of any Created state and returns to Stopped, so the next
     * play builds a fresh pool. It does nothing when already Stopped.
     */
    fun release() {
        stop()
        currentState.let {
            when (it) {
                is State.Created -> {
                    it.soundPool.release()
                    currentState = State.Stopped
                }
                else -> { }
            }
        }
    }

    private fun doPlay(soundPool: SoundPool, soundId: Int) {
        // Both volumes are 1, priority is 1, loop -1 repeats without end, and rate is 1. The
        // stream id is kept for stop.
        currentStreamId = soundPool.play(soundId, /* leftVolume = */1f, /* rightVolume = */1f, 1, -1, 1f)
    }

    /**
     * Starts the pending sound once its load finishes. The load status is not checked.
     */
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        val state = currentState;
        if(state is State.Preparing) {
            // A load that finishes after stop, or one for a sample no longer awaited, is ignored.
            if (state.poolSoundId == sampleId) {
                currentState = State.Playing(
                    soundPool = state.soundPool,
                    soundId = state.soundId,
                    poolSoundId = state.poolSoundId
                )

                doPlay(
                    soundPool = state.soundPool,
                    soundId = sampleId
                )
            }
        }
    }
}
