/*
 * Rings for an incoming call on one account. It starts a repeating vibration pattern chosen from
 * the account's notification settings, and plays a looping ringtone on the ring stream through an
 * asynchronously prepared MediaPlayer. The State value records what is active, so that stop()
 * knows whether to release the player, stop and then release it, or only reset. play() does
 * nothing unless the state is Idle. The prepare and error listeners read the state when they fire,
 * and they release the player whenever playback cannot go ahead.
 */
package com.mimezo.messenger.voip

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import androidx.core.net.toUri

import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.ui.framework.utils.getVibrator

class VoipRingtonePlayer(val account: Int) : Loggable {
    override val tag = "VoipRingtonePlayer"

    /**
     * Preparing and Playing hold the player that stop() must release. JustVibration marks silent
     * ringer mode, where no player is created.
     */
    sealed interface State {
        data class Preparing(val player: MediaPlayer) : State
        data class Playing(val player: MediaPlayer) : State
        data object JustVibration : State
        data object Idle : State
    }

    /**
     * Calling it with no argument resets to Idle, which is what every failure and stop path does.
     */
    fun updateState(newState: State = State.Idle) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("update state from $_state to $newState")
        }
        _state = newState
    }

    private var _state: State = State.Idle
    /**
     * Kept so that stop() can cancel the repeating pattern, which would otherwise go on
     * indefinitely.
     */
    private var vibrator: Vibrator? = null

    fun play() {
        val context = ApplicationLoader.applicationContext ?: return
        if (_state !is State.Idle) {
            return
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("ringing play invoked")
        }
        val accountPrefs = MessagesController.getNotificationsSettings(account)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The state is Idle here, so this call only cancels a leftover vibration.
        stop()
        // The default of 0 matches none of the constants, so it acts as the normal 700 ms setting.
        val vibrateCalls = accountPrefs.getInt(KeyVibrateCalls, 0)
        // Settings 0, 1 and 3 vibrate when the ringer mode is normal or vibrate. Setting 4
        // vibrates only in vibrate mode. Setting 2 never vibrates. Silent ringer mode never
        // vibrates.
        val needVibrate = (vibrateCalls != VIBRATE_CALLS_DISABLED && vibrateCalls != VIBRATE_CALLS_ONLY_IF_SILENT && (audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE || audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL)) || (
            vibrateCalls == VIBRATE_CALLS_ONLY_IF_SILENT && audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
            )
        if (needVibrate) {
            vibrator = context.getVibrator()
            var duration = 700L
            if (vibrateCalls == VIBRATE_CALLS_SHORT) {
                duration = 350L
            } else if (vibrateCalls == VIBRATE_CALLS_LONG) {
                duration = 700 * 2L
            }
            // The pattern is a 0 ms wait, then vibrate for the duration, then a 500 ms pause.
            // Repeat index 0 loops it until cancel(). For example, the long setting gives 1400 ms
            // on and 500 ms off.
            vibrator?.vibrate(longArrayOf(0, duration, 500), 0)
        }
        // In silent mode no sound is played, but the state becomes JustVibration so that stop()
        // resets it.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            updateState(State.JustVibration)
            return
        }
        val player = MediaPlayer()
        player.apply {
            // Playback starts only if the state is still Preparing. If it is anything else, or if
            // start() throws, the player is released and the state goes back to Idle.
            setOnPreparedListener {
                val currentState = _state
                if (currentState is State.Preparing) {
                    try {
                        start()
                        updateState(State.Playing(currentState.player))
                    } catch (e: Throwable) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.e(e)
                        }
                        updateState()
                        player.release()
                    }
                } else {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("prepared but in wrong state")
                    }
                    player.release()
                    updateState()
                }
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call an
            // OnCompletionListener.
            setOnErrorListener { _, _, _ ->
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("error in preparing")
                }
                updateState()
                player.release()
                true
            }
            // Looping keeps the ring going until stop() is called.
            setLooping(true)
            setAudioStreamType(AudioManager.STREAM_RING)
        }

        audioManager.requestAudioFocus(null, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN)
        try {
            val ringtonePath = accountPrefs.getString(KeyCallsRingthonePath, null)
            var ringtone: Uri? = ringtonePath?.toUri()
            // When no ringtone path is stored, the system default ringtone is used.
            if (ringtone == null) {
                ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            }
            player.setDataSource(context, ringtone!!)
            player.prepareAsync()
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e(e)
            }
            updateState()
            player.release()
            return
        }
        // The state is set to Preparing only after prepareAsync has been accepted, and the prepare
        // listener looks for it.
        updateState(State.Preparing(player))
    }

    fun stop() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("ringing stopping")
        }
        val currentState = _state
        when (currentState) {
            is State.Preparing -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("release player")
                }
                currentState.player.release()
                updateState()
            }
            is State.Playing -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("stop player")
                }
                // stop() can throw depending on the player's state. The finally block still
                // releases the player either way.
                try {
                    currentState.player.stop()
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.e(e)
                    }
                } finally {
                    currentState.player.release()
                }
                updateState()
            }
            is State.JustVibration -> {
                updateState()
            }
            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("nothing to stop")
                }
            }
        }
        // Vibration is cancelled whatever the state was, including Idle.
        vibrator?.cancel()
        vibrator = null
    }

    companion object {
        /**
         * These are the stored values of the vibrate_calls preference. They are read by play().
         */
        val VIBRATE_CALLS_SHORT: Int = 1 // 350ms
        val VIBRATE_CALLS_DISABLED: Int = 2 // disabled
        val VIBRATE_CALLS_LONG: Int = 3 // 2 x 700ms
        val VIBRATE_CALLS_ONLY_IF_SILENT: Int = 4 // 700ms only if in silent mode

        /**
         * These are the keys into the account's notification settings. They are read by play().
         */
        val KeyCallsRingthonePath = "CallsRingtonePath"
        val KeyVibrateCalls = "vibrate_calls"
    }
}
