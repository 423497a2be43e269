/*
 * Manages call audio routing by sharing one set of system audio settings among any number of
 * listeners. The first start saves the mode, mute and speakerphone flags, unmutes the microphone,
 * takes audio focus, switches to communication mode, builds the device list and starts the
 * per-type managers. The last stop reverses this: it stops the managers, abandons focus and
 * restores the saved settings. The device list comes from asking each manager in turn to append
 * its devices. Switching deactivates the managers that cannot handle the requested device,
 * activates the one that can, and reports the list and selection to every listener.
 */
package com.mimezo.messenger.audio.api21

import android.content.Context
import android.content.ContextWrapper
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.mimezo.core.logging.Loggable
import com.mimezo.core.logging.LoggerWrapper
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceChangeListener
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.audio.AudioFocusRequestWrapper
import com.mimezo.messenger.audio.Helpers
import com.mimezo.messenger.audio.api21.bluetooth.BluetoothAudioDeviceManager
import com.mimezo.messenger.audio.api21.earpiece.EarpieceAudioDeviceManager
import com.mimezo.messenger.audio.api21.speakerphone.SpeakerphoneAudioDeviceManager
import com.mimezo.messenger.audio.api21.wired.WiredAudioDeviceManager
import com.mimezo.ui.framework.utils.checkOnUiThreadInner

class AudioDeviceManagerApi21(context: Context) : ContextWrapper(context), AudioDeviceManager, AudioDeviceInvalidateListener, Loggable {
    private val audioFocusRequest = AudioFocusRequestWrapper()

    /**
     * Focus changes are only logged, so losing focus does not change routing or state here.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("OnAudioFocusChange: $focusChange")
    }

    /**
     * Rebuilt in place on every invalidation; availableDevices returns this same list, so a held
     * reference reflects later rebuilds.
     */
    private val mutableAvailableDevices = mutableListOf<AudioDevice>()
    /**
     * Order matters: the device list is filled in this order, and switching picks the last manager
     * whose canManageDevice accepts the device.
     */
    private val deviceManagers =
        listOf(
            BluetoothAudioDeviceManager(this),
            WiredAudioDeviceManager(this),
            EarpieceAudioDeviceManager(this),
            SpeakerphoneAudioDeviceManager(this)
        )

    /**
     * Acts as a reference count: internals start on the first add and stop when the list empties;
     * a listener added twice needs two stops.
     */
    private val listeners = mutableListOf<AudioDeviceChangeListener>()
    private var state: State = State.Stopped

    private var audioRequest: AudioFocusRequest? = null
    /**
     * Non-null only between saveAudioState and restoreAudioState.
     */
    private var savedState: AudioManagerState? = null

    override var selectedDevice: AudioDevice? = null

    val audioManager: AudioManager
        get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override val tag: String
        get() = "AudioDeviceManagerApi21"

    override val availableDevices: List<AudioDevice>
        get() = mutableAvailableDevices

    /**
     * With notify false, the unchanged-selection path stays silent; switchDeviceInner passes false
     * because it notifies on its own.
     */
    private fun invalidateAvailableAudioDevices(notify: Boolean = true) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Invalidating available devices... (current devices list: $mutableAvailableDevices)")
        mutableAvailableDevices.clear()

        // Below API 23 the managers receive an empty system device list.
        val audioDevices =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Helpers.getAudioManagerDevices(audioManager)
            } else {
                emptyList()
            }

        var addedWiredDevice = false
        for (manager in deviceManagers) {
            // The return value says whether the manager appended anything; only the wired
            // manager's result is kept.
            val added = manager.addAvailableAudioDevices(audioDevices, mutableAvailableDevices)
            if (manager is WiredAudioDeviceManager) {
                addedWiredDevice = added
            }
        }

        // A connected wired headset takes the place of the earpiece
        if (addedWiredDevice) {
            // Example: Bluetooth, Wired, Earpiece, Speakerphone becomes Bluetooth, Wired,
            // Speakerphone.
            mutableAvailableDevices.removeIf { it == AudioDevice.Earpiece }
        }

        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Available AudioDevice list updated! (updated devices list: $availableDevices)")

        // Since && binds tighter than ||, this reads as (selection still present) or (list empty).
        // Otherwise, for example after a selected Bluetooth headset disappears, it switches to the
        // preferred device.
        if (selectedDevice != null && mutableAvailableDevices.contains(selectedDevice) || availableDevices.isEmpty()) {
            if (notify) {
                notifyChanges()
            }
        } else {
            switchDeviceInner(getPreferredAudioDevice(availableDevices), false)
        }
    }

    override fun start(listener: AudioDeviceChangeListener) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Starting audio device manager...")
        listeners.add(listener)
        if (listeners.size == 1) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("The first listener added. Starting audio device manager internals...")
            // State is saved before forceUnmute and setAudioFocus change it. State becomes Started
            // only after invalidation, so an automatic switch during this first invalidation
            // returns false and selects nothing.
            saveAudioState()
            forceUnmute()
            setAudioFocus()
            invalidateAvailableAudioDevices()
            startManagers()
            state = State.Started
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Audio device manager started!")
    }

    private fun forceUnmute() {
        if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Force unmute microphone")
        audioManager.isMicrophoneMute = false
    }

    private fun setAudioFocus() {
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Setting audio focus...")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If buildRequest returns null, no focus is requested on API 26+, but the mode below
            // is still set.
            audioRequest =
                audioFocusRequest.buildRequest(audioFocusChangeListener)
            if (audioRequest != null) {
                audioManager.requestAudioFocus(audioRequest!!)
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        // Set whether or not the focus request succeeded.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Audio focus successfully set!")
    }

    private fun saveAudioState() {
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Saving audio state...")
        // A second save is ignored, so the settings from before the first start are the ones
        // restored.
        if (savedState != null) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.w("Found another saved audio state, the request will be ignored (state = $savedState)")
            return
        }
        savedState =
            @Suppress("DEPRECATION")
            AudioManagerState(
                audioManager.mode,
                audioManager.isMicrophoneMute,
                audioManager.isSpeakerphoneOn,
            )
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Audio state saved successfully! (state = $savedState)")
    }

    override fun stop(listener: AudioDeviceChangeListener) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Stopping audio device manager for listener...")
        // Removes one occurrence. If the list is already empty, the full stop sequence runs again;
        // restore then only warns because nothing is saved.
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("No other listeners exists. Stopping audio device manager completely...")
            stopManagers()
            abandonAudioFocus()
            restoreAudioState()
            state = State.Stopped
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Audio device manager stopped!")
        }
    }

    private fun restoreAudioState() {
        if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Restoring audio state...")
        if (savedState == null) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.w("Unable to restore audio state, because no saved state found!")
            return
        }
        // Puts back the mode, mute flag and speakerphone flag captured at the first start.
        savedState!!.apply {
            audioManager.mode = audioMode
            audioManager.isMicrophoneMute = isMicrophoneMuted
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = isSpeakerphoneEnabled
            if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Audio state restored successfully! (state = $this)")
        }
        // Clearing both lets the next start save fresh settings and choose a device again.
        savedState = null
        selectedDevice = null
    }

    private fun abandonAudioFocus() {
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Abandon audio focus...")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // audioRequest is not cleared here; the next setAudioFocus replaces it.
            if (audioRequest != null) {
                audioManager.abandonAudioFocusRequest(audioRequest!!)
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(audioFocusChangeListener)
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Abandon audio focus done!")
    }

    override fun switchDevice(device: AudioDevice): Boolean {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        return switchDeviceInner(device, true)
    }

    /**
     * When notify is true (external calls), the device list is rebuilt silently first, so the
     * check below sees current devices. Returns false when stopped, the device is unknown, or no
     * manager accepts it.
     */
    private fun switchDeviceInner(
        device: AudioDevice?,
        notify: Boolean,
    ): Boolean {
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Switching audio device... (current is $selectedDevice, requested is $device)")
        if (state === State.Stopped) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.w("Unable to switch audio device, because AudioDeviceManager is stopped!")
            return false
        }

        if (notify) {
            invalidateAvailableAudioDevices(notify = false)
        }

        // A null device is allowed and means deactivating every output.
        if (device != null && !availableDevices.contains(device)) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.w("Unable to find audio device $device to switch!")
            notifyChanges()
            return false
        }
        // Returns true without notifying listeners.
        if (selectedDevice == device) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.w("Device already switched to $device")
            // Already selected
            return true
        }

        // Every manager is deactivated; selectedDevice is left as it was.
        if (device == null) {
            for (manager in deviceManagers) {
                manager.deactivate()
            }
            notifyChanges()
            return true
        }

        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Deactivating other devices...")
        // Managers that cannot handle the device are deactivated during the search, before the
        // match is activated.
        var manager: BaseAudioDeviceManager? = null
        for (mgr in deviceManagers) {
            if (mgr.canManageDevice(device)) {
                manager = mgr
            } else {
                mgr.deactivate()
            }
        }

        manager ?: run {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.w("Unable to find manager for device $device")
            notifyChanges()
            return false
        }

        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Activating new device...")
        // The device is activated before selectedDevice changes, so listeners are notified with
        // the new selection already in place.
        manager.activate(device)
        selectedDevice = device
        notifyChanges()

        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Device switched successfully!")
        return true
    }

    /**
     * Each listener receives the live device list, not a copy.
     */
    private fun notifyChanges() {
        if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Notifying AudioDeviceManager changes...")
        for (listener in listeners) {
            listener.onAudioDevicesChanged(availableDevices, selectedDevice)
        }
    }

    private fun startManagers() {
        if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Starting audio managers...")
        // Each manager gets this object as its AudioDeviceInvalidateListener, which leads back to
        // invalidateDevices.
        deviceManagers.forEach { mgr -> mgr.start(this) }
    }

    private fun stopManagers() {
        if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Stopping audio managers...")
        deviceManagers.forEach { it.stop() }
    }

    override val loggerWrapper: LoggerWrapper
        get() = super<Loggable>.loggerWrapper

    /**
     * If the rebuild also notifies, listeners receive two callbacks for one event.
     */
    override fun invalidateDevices() {
        if (BuildVars.DEBUG_VERSION) Loggable.getDebugLoggerWrapper(tag).d("Received invalidate devices event!")
        invalidateAvailableAudioDevices()
        notifyChanges()
    }

    /**
     * Relies on the rebuild's own notification or automatic switch to report results.
     */
    override fun fetchAvailableDevices() {
        invalidateAvailableAudioDevices()
    }

    /**
     * Snapshot of the settings captured by saveAudioState and written back by restoreAudioState.
     */
    private data class AudioManagerState(
        val audioMode: Int,
        val isMicrophoneMuted: Boolean,
        val isSpeakerphoneEnabled: Boolean,
    )

    /**
     * Only Stopped is checked, to reject switches made outside a start/stop session.
     */
    private enum class State {
        Started,
        Stopped,
    }
}
