package com.mimezo.messenger.audio.api21

import android.content.Context
import android.content.ContextWrapper
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.annotation.CheckResult
import androidx.annotation.MainThread
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceInfoCompat

/**
 * Extends ContextWrapper so subclasses can call getSystemService and registerReceiver on
 * themselves.
 */
public abstract class BaseAudioDeviceManager(
    context: Context
) : ContextWrapper(context) {

    /**
     * Looked up on every access rather than stored.
     */
    public val audioManager: AudioManager get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Current listener
     */
    internal var listener: AudioDeviceInvalidateListener? = null
        /**
         * Only start and stop change this. A null value means the manager is stopped, and
         * subclasses skip work while it is null.
         */
        private set

    /**
     * Starts the manager and stores the [listener].
     *
     * All implementations must call super.start() BEFORE the implementation code.
     */
    @MainThread
    public open fun start(listener: AudioDeviceInvalidateListener) {
        // Subclass code that runs after this may read listener, so super.start must come first.
        this.listener = listener
    }

    /**
     * Stops the manager and clears the listener.
     */
    public open fun stop() {
        this.listener = null
    }

    /**
     * Appends all the device descriptors of user's audio system to the [suplied list][availableDevices]. A descriptor is an instance of [AudioDeviceInfoCompat]
     * You should leave the list unchanged if you dont know what to add in. Returns `false` if the manager has already made changes to the list unsuitable
     * for further processing (e.g. irreversible changes).
     */
    public abstract fun addAvailableAudioDevices(knownDevices: List<AudioDeviceInfoCompat>, availableDevices: MutableList<AudioDevice>): Boolean

    /**
     * Switches current audio system to the stated device. If there is active call currently running, users can talk each other in the stated
     * device.
     */
    @MainThread
    public abstract fun activate(device: AudioDevice)

    /**
     * Switches current audio system to the default state. Audio can be redirected to another audio device.
     */
    @MainThread
    public abstract fun deactivate()

    /**
     * Checks if the manager can manage the [device].
     *
     * For example a manager responsible for bluetooth audio device selection is expected to return `true` for
     * [device][AudioDevice.BluetoothAudio].
     */
    @CheckResult
    public abstract fun canManageDevice(device: AudioDevice): Boolean

    /**
     * The isSpeakerphoneOn setter is deprecated but still used here.
     */
    @Suppress("DEPRECATION")
    public fun enableSpeakerphoneCompat(enable: Boolean) {
        audioManager.isSpeakerphoneOn = enable

        // Fallback for Samsung SM-G960/SM-G99x models when the speakerphone state didn't change

        if (!audioManager.isSpeakerphoneOn && Regex("^SM-G(960|99)").containsMatchIn(Build.MODEL) && Build.VERSION.SDK_INT >= 23) {
            // Reached only on API 23+, where getDevices exists. Because the check reads the
            // resulting state, this also runs when enable is false.
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

            // The mode is reset only when a USB headset is among the outputs.
            if (devices.any { it.type == AudioDeviceInfo.TYPE_USB_HEADSET }) {
                // Sets mode to "normal" mode
                audioManager.mode = AudioManager.MODE_NORMAL
            }
        }
    }

    /**
     * Returns the first output of the given AudioDeviceInfo type, or null if there is none. Relies
     * on getDevices, which needs API 23.
     */
    public fun getAudioDeviceInfo(type: Int): AudioDeviceInfo? {
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        return devices.firstOrNull { it.type == type }
    }
}
