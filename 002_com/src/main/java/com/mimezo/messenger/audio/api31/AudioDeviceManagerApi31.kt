/*
 * Manages which output device carries call audio through AudioManager's communication-device
 * calls, keeping a sorted list of usable outputs and a selected one, and pushing both to
 * listeners. The first start saves mode, mute and communication device, takes audio focus, enters
 * MODE_IN_COMMUNICATION and registers Callbacks; the last stop reverses this and restores the
 * saved values. Every selection change goes through switchDeviceInner, which sends
 * setCommunicationDevice and tracks the outstanding request in a small SwitchState machine (Idle,
 * Switching, Scheduled). The system's answer arrives in onCommunicationDeviceChanged, which
 * settles or replays the request, while device add and remove events rebuild the list. The shared
 * state is meant to be touched only on the UI thread, which debug builds check.
 */
package com.mimezo.messenger.audio.api31

import android.content.Context
import android.content.ContextWrapper
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.AudioManager.OnCommunicationDeviceChangedListener
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDevice.BluetoothAudio
import com.mimezo.messenger.audio.AudioDevice.Earpiece
import com.mimezo.messenger.audio.AudioDevice.Speakerphone
import com.mimezo.messenger.audio.AudioDevice.WiredHeadset
import com.mimezo.messenger.audio.AudioDeviceChangeListener
import com.mimezo.messenger.audio.AudioDeviceInfoCompat
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.audio.AudioFocusRequestWrapper
import com.mimezo.messenger.audio.Helpers
import com.mimezo.ui.framework.utils.checkOnUiThreadInner

/**
 * Extends ContextWrapper so getSystemService and mainExecutor come from the wrapped context.
 */
class AudioDeviceManagerApi31(context: Context) : ContextWrapper(context),
    AudioDeviceManager,
    Loggable {

    override val tag = "AudioDeviceManagerApi31"

    override var selectedDevice: AudioDevice? = null
    /**
     * Cleared and refilled by refreshAvailableAudioDevices on each refresh, and kept sorted by
     * ascending priority.
     */
    private val mutableAvailableDevices: MutableList<AudioDevice> = mutableListOf()
    /**
     * Refers to the same list object, not a copy, so readers, including listeners handed it in
     * notifyChanges, see every later clear and refill.
     */
    override val availableDevices: List<AudioDevice> = mutableAvailableDevices

    /**
     * Keeps the last built focus request so abandonAudioFocus releases that exact request; both
     * uses go through ?.let, so a null request skips the call.
     */
    private var audioRequest: AudioFocusRequest? = null
    private val audioFocusRequest = AudioFocusRequestWrapper()
    /**
     * Only logs focus changes; losing focus does not change routing or any state here.
     */
    private val audioFocusChangeListener = OnAudioFocusChangeListener { focusChange: Int ->
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("OnAudioFocusChange: $focusChange")
        }
    }

    /** The saved audio state that was active before switching to voice call. */
    private var savedState: AudioManagerState? = null
    /**
     * Works as a reference count: duplicates are allowed, so a listener added twice needs two stop
     * calls before the internals shut down.
     */
    private var listeners = mutableListOf<AudioDeviceChangeListener>()

    /**
     * One instance serves both system registrations, so start and stop add and remove the same
     * object.
     */
    private val callbacks = Callbacks()

    /**
     * Gates switchDeviceInner and onCommunicationDeviceChanged; while Stopped both return early.
     */
    private var state: State = State.Stopped

    /**
     * Written only through updateSwitchState and read through switchState.
     */
    private var _switchState: SwitchState = SwitchState.Idle
    private val switchState: SwitchState get() = _switchState

    /**
     * Takes the same path as a device event: rebuilds the list and, if the selection is missing,
     * picks the preferred device; while stopped that switch returns early and no notification is
     * sent.
     */
    override fun fetchAvailableDevices() {
        invalidateAvailableAudioDevices()
    }

    override fun start(listener: AudioDeviceChangeListener) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Starting audio device manager...")
        }

        // Only the first listener triggers setup; later listeners just join the list and get no
        // immediate notification.
        listeners.add(listener)
        if (listeners.size == 1) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("The first listener added. Starting audio device manager internals...")
            }

            // The snapshot must come before unmuting and changing mode, or the restore on stop
            // would bring back the call settings instead of the earlier ones.
            saveAudioState()
            forceUnmute()

            setAudioFocus()
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Adding callbacks and listeners...")
            }

            // mainExecutor and a null handler (the main looper) deliver both callback kinds on the
            // main thread, matching the UI-thread checks inside them.
            audioManager.addOnCommunicationDeviceChangedListener(mainExecutor, callbacks)
            audioManager.registerAudioDeviceCallback(callbacks, null)

            // Set before the first refresh, otherwise switchDeviceInner would refuse the initial
            // selection as stopped.
            state = State.Started
            invalidateAvailableAudioDevices()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Audio device manager started!")
        }
    }

    override fun stop(listener: AudioDeviceChangeListener) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Stopping audio device manager for listener...")
        }

        // remove drops one occurrence; an unknown listener leaves the list as it was, and if the
        // list is empty afterwards the full teardown runs.
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("No other listeners exists. Stopping audio device manager completely...")
            }

            // Focus is released first, then the snapshot is restored; restoreAudioState also
            // clears the selection and resets SwitchState to Idle.
            abandonAudioFocus()
            restoreAudioState()

            audioManager.removeOnCommunicationDeviceChangedListener(callbacks)
            audioManager.unregisterAudioDeviceCallback(callbacks)

            // Set after unregistering; any event still delivered afterwards is dropped by
            // onCommunicationDeviceChanged or refused by switchDeviceInner.
            state = State.Stopped
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Audio device manager stopped!")
            }
        }
    }

    /**
     * The public path always refreshes the list first, so a device removed since the last refresh
     * is rejected rather than requested.
     */
    override fun switchDevice(device: AudioDevice): Boolean {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        return switchDeviceInner(device, refreshDevices = true)
    }

    private fun getAudioManagerDevices(): List<AudioDeviceInfoCompat> {
        return Helpers.getAudioManagerDevices(audioManager)
    }

    private fun abandonAudioFocus() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Abandon audio focus...")
        }
        audioRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Abandon audio focus done!")
        }
    }

    private fun restoreAudioState() {
        if (BuildVars.DEBUG_VERSION) {
            debugLoggerWrapper.d("Restoring audio state...")
        }

        val savedState = this.savedState
        if (savedState == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Unable to restore audio state, because no saved state found!")
            }
            return
        }

        // The saved device is restored only while it is still among the current outputs; a null
        // saved device is ruled out by the check on the next line.
        val isSavedDeviceAvailable = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).contains(savedState.device)
        if (savedState.device != null && isSavedDeviceAvailable) {
            // If setting the saved device throws, routing falls back to the system default by
            // clearing the communication device.
            try {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("setCommunicationDevice(id = ${savedState.device.id}, type = ${savedState.device.type}, name = ${savedState.device.productName}) (by restoreAudioState, changeDevice = request)")
                }
                audioManager.setCommunicationDevice(savedState.device)
            } catch (e: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("Unable to set communication device ${savedState.device.id} (restore state): $e")
                }
                audioManager.clearCommunicationDevice()
            }
        } else if (audioManager.communicationDevice != null) {
            audioManager.clearCommunicationDevice()
        }
        // Mode and mute are put back only after routing is settled.
        with (audioManager) {
            mode = savedState.audioMode
            isMicrophoneMute = savedState.isMicrophoneMute
        }

        if (BuildVars.DEBUG_VERSION) {
            debugLoggerWrapper.d("Audio state restored successfully! (state = ${savedState})")
        }

        // Clearing the snapshot lets the next start take a fresh one, because saveAudioState
        // refuses while one exists.
        this.savedState = null
        selectedDevice = null
        updateSwitchState(SwitchState.Idle)
    }

    private fun saveAudioState() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Saving audio state...")
        }

        // Keeps the oldest snapshot, so a repeated save cannot overwrite the pre-call settings
        // with call settings.
        if (savedState != null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Found another saved audio state, the request will be ignored (state = ${savedState.toString()})")
            }
            return
        }
        val isMicrophoneMute = audioManager.isMicrophoneMute
        savedState = AudioManagerState(
            audioMode = audioManager.mode,
            isMicrophoneMute = audioManager.isMicrophoneMute,
            device = audioManager.communicationDevice
        )

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Audio state saved successfully! (state = $savedState, device type = ${savedState?.device?.type}, device name = ${savedState?.device?.productName})")
        }
    }

    private fun setAudioFocus() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Setting audio focus...")
        }
        // A new request is built on every first start and replaces the previous reference.
        audioRequest = audioFocusRequest.buildRequest(audioFocusChangeListener)
        audioRequest?.let { audioManager.requestAudioFocus(it) }
    }

    /**
     * Returns false when stopped, when the device is unknown or its info is missing, or when the
     * request throws or is refused; true when already selected, requested, or scheduled. A null device clears
     * the communication device.
     */
    private fun switchDeviceInner(device: AudioDevice?, refreshDevices: Boolean): Boolean {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Switching audio device... (current is $selectedDevice, requested is $device)")
        }
        if (state == State.Stopped) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Unable to switch audio device, because AudioDeviceManager is stopped!")
            }
            return false
        }

        // The public path passes true; invalidateAvailableAudioDevices passes false because it has
        // just rebuilt the list.
        if (refreshDevices) {
            invalidateAvailableAudioDevices(notifyListeners = false)
        }

        // Listeners are still notified on rejection, so a UI that offered a stale device can
        // redraw from the current list.
        if (device != null && !availableDevices.contains(device)) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Unable to find audio device $device to switch!")
            }
            notifyChanges()
            return false
        }

        // Checked before the null branch, so a null request with nothing selected returns true
        // with no notification.
        if (selectedDevice == device) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Device already switched to $device")
            }
            return true
        }

        if (device == null) {
            audioManager.clearCommunicationDevice()
            selectedDevice = null
            notifyChanges()
            return true
        }

        // Maps the AudioDevice back to a system device: by id for Bluetooth, by type for the
        // built-in and wired kinds.
        val deviceInfo = findDeviceInfo(device)
        if (deviceInfo == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Unable to find device $device")
            }
            notifyChanges()
            return false
        }

        // Remembered so every failure path can roll the selection back.
        val lastDevice = selectedDevice
        try {
            // The selection is set before the system answers; onCommunicationDeviceChanged later
            // confirms it or replaces it with what was actually routed.
            selectedDevice = device
            when (val state = switchState) {
                is SwitchState.Idle -> {
                    // Request the device only if it isn't already the communication device
                    val actualDevice = audioManager.communicationDevice
                    if (actualDevice == null || actualDevice.id != deviceInfo.info.id) {
                        // Recorded before the call; its timestamp opens the 5-second window
                        // checked when another switch arrives. If the system already routes to
                        // this device, this block is skipped and the state stays Idle.
                        updateSwitchState(SwitchState.Switching(System.currentTimeMillis(), device))
                        val result = audioManager.setCommunicationDevice(deviceInfo.info)
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("setCommunicationDevice(id = ${deviceInfo.info.id}, type = ${deviceInfo.info.type}, name = ${deviceInfo.info.productName}) (by switchDeviceInner, ok = $result, switchState is ${switchState.toString()}, changeDevice = request)")
                        }
                        // A false result means the system refused, so switch state, selection and
                        // listeners are rolled back.
                        if (!result) {
                            updateSwitchState(SwitchState.Idle)
                            selectedDevice = lastDevice
                            notifyChanges()
                            return false
                        }
                        // Switching
                    }
                }
                is SwitchState.Pending -> {
                    // Another request is outstanding. Within 5 seconds of it, this one is parked
                    // as Scheduled with the original timestamp and replayed by
                    // onCommunicationDeviceChanged; e.g. first request at 0 ms, new one at 3000 ms
                    // → Scheduled, at 6000 ms → reset. A newer call replaces an older Scheduled
                    // entry.
                    if ((System.currentTimeMillis() - state.requestedAt) < 5_000L) {
                        updateSwitchState(SwitchState.Scheduled(state.requestedAt, device, deviceInfo))
                    } else {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("Pending request for switch state is received. The state will be reset!")
                        }
                        // The old request is dropped and the call retried; with the state now Idle
                        // the retry takes the Idle branch, so it recurses at most once.
                        selectedDevice = lastDevice
                        updateSwitchState(SwitchState.Idle)
                        return switchDeviceInner(device, refreshDevices)
                    }
                }
            }
            // Reached for a sent request, an already-routed device or a parked one, so listeners
            // see the new selection before the system confirms it.
            notifyChanges()
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Unable to set communication device ${deviceInfo.info.id}: $e")
            }
            selectedDevice = lastDevice
            notifyChanges()
            return false
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Device switched successfully!")
        }
        return true
    }

    private fun forceUnmute() {
        if (BuildVars.DEBUG_VERSION) {
            debugLoggerWrapper.d("Force unmute microphone")
        }
        audioManager.isMicrophoneMute = false
    }

    //region DEVICE UTILITY

    private fun invalidateAvailableAudioDevices(notifyListeners: Boolean = true) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        // Rebuilds the list before checking the selection, so a device that just disappeared
        // counts as missing.
        refreshAvailableAudioDevices()

        // Update the selected device if needed
        if (selectedDevice == null || !mutableAvailableDevices.contains(selectedDevice)) {
            // With an empty list nothing is chosen and the old selection stays; otherwise the
            // preferred device is switched to and the method returns, leaving notification to
            // switchDeviceInner's own paths whatever notifyListeners says.
            if (availableDevices.isNotEmpty()) {
                switchDeviceInner(getPreferredAudioDevice(availableDevices), refreshDevices = false)
                return
            }
        }

        if (notifyListeners) {
            notifyChanges()
        }
    }

    private fun refreshAvailableAudioDevices() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.DEBUG_VERSION) {
            debugLoggerWrapper.d("Invalidating available devices... (current devices list: ${mutableAvailableDevices.toString()})")
        }
        // Cleared and refilled in place, so availableDevices, being the same object, reflects the
        // new scan straight away.
        mutableAvailableDevices.clear()

        for (device in getAudioManagerDevices()) {
            val audioDevice = audioDeviceInfoToAudioDevice(device)
            // Types with no mapping, the BLE ones included, are left out of the list.
            if (audioDevice != null) {
                mutableAvailableDevices.add(audioDevice)
            } else {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Device with type ${device.info.type} is skipped!")
                }
            }
        }

        // sortBy is stable, so devices with equal priority keep the system's order, and lower
        // priority values come first.
        if (mutableAvailableDevices.size > 1) {
            mutableAvailableDevices.sortBy { it.priority }
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Available AudioDevice list updated! (updated devices list: $availableDevices)")
        }
    }

    private fun notifyChanges() {
        if (BuildVars.DEBUG_VERSION) {
            debugLoggerWrapper.d("Notifying AudioDeviceManager changes...")
        }
        // Every call passes the live list and the current selection; a listener registered twice
        // is called twice.
        listeners.forEach { it.onAudioDevicesChanged(availableDevices, selectedDevice) }
    }

    /**
     * Wired headset and headphones share one AudioDevice, so whichever of the two the system lists
     * first is used.
     */
    private fun findWiredDeviceInfo() = getAudioManagerDevices().firstOrNull { it.info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES }
    private fun findEarpieceDeviceInfo() = getAudioManagerDevices().firstOrNull { it.info.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
    private fun findSpeakerphoneDeviceInfo() = getAudioManagerDevices().firstOrNull { it.info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
    /**
     * Bluetooth devices are told apart by the system id stored when they were mapped.
     */
    private fun findBluetoothDeviceInfo(audio: AudioDevice.BluetoothAudio) = getAudioManagerDevices().firstOrNull { it.info.id == audio.id }

    /**
     * The when has no else and is used as a value, so a new AudioDevice subtype needs its own
     * branch here.
     */
    private fun findDeviceInfo(device: AudioDevice) = when (device) {
        is AudioDevice.BluetoothAudio -> findBluetoothDeviceInfo(device)
        Earpiece -> findEarpieceDeviceInfo()
        WiredHeadset -> findWiredDeviceInfo()
        Speakerphone -> findSpeakerphoneDeviceInfo()
    }

    private fun audioDeviceInfoToAudioDevice(deviceInfo: AudioDeviceInfoCompat): AudioDevice? {
        return when (deviceInfo.info.type) {
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> Speakerphone
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> Earpiece
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET -> WiredHeadset
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> BluetoothAudio(
                id = deviceInfo.info.id,
                deviceName = deviceInfo.deviceName.toString()
            )
            // BLE speaker and headset types return null like unknown types, so they never reach
            // the list.
            AudioDeviceInfo.TYPE_BLE_SPEAKER -> null
            AudioDeviceInfo.TYPE_BLE_HEADSET -> null
            else -> null
        }
    }

    /**
     * The device the system reports as its communication device, as an AudioDevice; null when it
     * is not among the manager's devices or maps to no AudioDevice.
     */
    private fun reportedAudioDevice(device: AudioDeviceInfo?): AudioDevice? =
        getAudioManagerDevices()
            .firstOrNull { device != null && it.info.id == device.id }
            ?.let { audioDeviceInfoToAudioDevice(it) }

    //endregion

    private fun updateSwitchState(state: SwitchState) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Updating switch state from ${switchState.toString()} to $state...")
        }

        _switchState = state
    }

    /**
     * Looked up from the context on every access rather than kept in a field.
     */
    val audioManager: AudioManager
        get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * State associated with [AudioManager].
     * @property audioMode Audio mode of the [AudioManager]: https://developer.android.com/reference/android/media/AudioManager#getMode()
     * @property isMicrophoneMute Mute state of the [AudioManager]: https://developer.android.com/reference/android/media/AudioManager#isMicrophoneMute()
     * @property device Audio device used for communication associated with an [AudioManager]: https://developer.android.com/reference/android/media/AudioManager#getCommunicationDevice()
     *
     */
    private data class AudioManagerState(
        val audioMode: Int,
        val isMicrophoneMute: Boolean,
        val device: AudioDeviceInfo?,
    )

    private enum class State { Started, Stopped }

    /**
     * Tracks the one outstanding setCommunicationDevice request. Idle means none, Switching means
     * sent and awaiting onCommunicationDeviceChanged, and Scheduled means a newer request waiting
     * for that answer, carrying the info needed to send it.
     */
    private sealed interface SwitchState {
        /**
         * requestedAt is the time of the first request in the chain and drives the 5-second window
         * in switchDeviceInner.
         */
        sealed interface Pending : SwitchState {
            val requestedAt: Long
        }
        data object Idle : SwitchState
        data class Switching(
            override val requestedAt: Long,
            val device: AudioDevice
        ) : Pending
        data class Scheduled(
            override val requestedAt: Long,
            val device: AudioDevice,
            val deviceInfo: AudioDeviceInfoCompat
        ) : Pending
    }

    /**
     * Handles the system's reports: communication-device changes settle requests, and add or
     * remove events rebuild the list.
     */
    private inner class Callbacks : AudioDeviceCallback(), OnCommunicationDeviceChangedListener {

        override fun onCommunicationDeviceChanged(device: AudioDeviceInfo?) {
            if (BuildVars.DEBUG_VERSION) {
                checkOnUiThreadInner()
            }

            // Compares the report with the selection by kind: type for built-in and wired devices,
            // id for Bluetooth; a null report matches only a null selection.
            val isSameWithSelectedDevice = when (val selectedDevice = selectedDevice) {
                Earpiece -> device?.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                Speakerphone -> device?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                WiredHeadset -> device?.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || device?.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                is BluetoothAudio -> {
                    selectedDevice.id == device?.id
                }
                null -> device == null
            }
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("onCommunicationDeviceChanged(id = ${device?.id}, type = ${device?.type}, name = ${device?.productName}) (same = $isSameWithSelectedDevice, switchState is ${switchState.toString()}, changeDevice = response)")
            }
            if (state == State.Stopped) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.w("onCommunicationDeviceChanged invoked when manager is stopped!")
                }
                return
            }

            when (val state = switchState) {
                is SwitchState.Scheduled -> {
                    // The scheduled device is already routed, so nothing is sent;
                    // switchDeviceInner already made it the selection.
                    val alreadySet = device != null && state.deviceInfo.info.id == device.id
                    if (alreadySet) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("Scheduled device is already set! Skipping...")
                        }
                        // Don't do anything, the scheduled device is already set
                        updateSwitchState(SwitchState.Idle)
                    } else {
                        // Otherwise the parked request is sent now and becomes Switching, so its
                        // own answer is checked by the next callback.
                        updateSwitchState(SwitchState.Switching(state.requestedAt, state.device))
                        // Applying scheduled
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("setCommunicationDevice(${state.deviceInfo.info.productName}), changeDevice = request")
                        }
                        if (!audioManager.setCommunicationDevice(state.deviceInfo.info)) {
                            // Refused: the device just reported stays routed, so it is the selection.
                            updateSwitchState(SwitchState.Idle)
                            selectedDevice = reportedAudioDevice(device)
                            notifyChanges()
                        }
                    }
                }
                is SwitchState.Idle, is SwitchState.Switching -> {
                    // Any report ends an outstanding request. E.g. after the speaker is requested,
                    // a report of the built-in speaker matches the selection and nothing more
                    // happens.
                    updateSwitchState(SwitchState.Idle)
                    if (!isSameWithSelectedDevice) {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.w("onCommunicationDeviceChanged to new device. Switching audio device...")
                        }
                        // The system routed somewhere else, so its choice becomes the selection;
                        // the list is rebuilt and the preferred device requested if it differs,
                        // otherwise listeners just learn of the system's choice.
                        selectedDevice = reportedAudioDevice(device)
                        refreshAvailableAudioDevices()
                        val preferable = getPreferredAudioDevice(availableDevices)
                        if (preferable != null && preferable != selectedDevice) {
                            // switchDevice refreshes the list again and may be refused or parked
                            // like any other request.
                            switchDevice(preferable)
                        } else {
                            notifyChanges()
                        }
                    } else {
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("onCommunicationDeviceChanged to selected device!")
                        }
                        // Don't do anything, the selected device is already set
                    }
                }
            }
        }

        /**
         * After the rebuild, switches only if the preferred device is among the newly added ones,
         * so plugging in a preferred device takes over while an unrelated addition keeps the
         * current choice.
         */
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("onAudioDevicesAdded(${addedDevices?.size})")
            }
            invalidateAvailableAudioDevices()
            val preferable = getPreferredAudioDevice(availableDevices)
            if (preferable != null && preferable != selectedDevice &&
                addedDevices?.any { it.id == findDeviceInfo(preferable)?.info?.id } == true) {
                switchDevice(preferable)
            }
            super.onAudioDevicesAdded(addedDevices)
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("onAudioDevicesRemoved(${removedDevices?.size})")
            }
            // No extra step is needed: the rebuild replaces a selection that is no longer listed
            // with the preferred device.
            invalidateAvailableAudioDevices()
            super.onAudioDevicesRemoved(removedDevices)
        }
    }
}
