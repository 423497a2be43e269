/*
 * Routes call audio on Android by turning the platform's output devices into AudioDevice values,
 * choosing one and applying it with setCommunicationDevice. addDeviceListener and
 * removeDeviceListener enqueue tasks on the audio worker queue. The companion's startWithListener
 * sets the manager up when the first listener arrives: it saves the audio state, takes focus,
 * enters communication mode, starts a silent keepalive track, registers device callbacks and then
 * picks a device. stopForListener undoes these steps in reverse when the last listener leaves.
 * switchDevice shares currentDevice and pendingSwitch with the rest of the class, and every
 * visible change reaches listeners through notifyListeners.
 */
package com.mimezo.audio2

import android.content.Context
import android.content.ContextWrapper
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.mimezo.audio.AudioDevice
import com.mimezo.audio.AudioDeviceInfoCompat
import com.mimezo.audio.AudioDevicesListener
import com.mimezo.audio.AudioExecutors
import com.mimezo.audio.AudioFocusRequests
import com.mimezo.audio.AudioRouter
import com.mimezo.audio.BluetoothAudioDevice
import com.mimezo.audio.EarpieceDevice
import com.mimezo.audio.JackInDevice
import com.mimezo.audio.JackOutDevice
import com.mimezo.audio.SpeakerphoneDevice
import com.mimezo.audio.UsbInOutDevice
import com.mimezo.audio.UsbOutDevice
import com.mimezo.audio.WiredAudioDevice
import com.mimezo.callaudio.NotifyTask
import com.mimezo.callsupport.CallUtils
import com.mimezo.core.ParcelRuntimeException
import com.mimezo.groupcall2.CallHelper
import com.mimezo.logging.TaggedLogging
import com.mimezo.core4.ToStringHelper
import com.mimezo.support.AppUtils
import com.mimezo.tasks.PriorityComparator
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.FocusChangeListener
import java.util.concurrent.atomic.AtomicBoolean

internal class AudioDeviceManager(context: Context) : ContextWrapper(context), AudioRouter,
    TaggedLogging {
    override val tag: String = "AudioDeviceManagerApi31"
    val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    val focusRequestFactory = AudioFocusRequests()
    val focusListener: FocusChangeListener = FocusChangeListener(2, this)
    /**
     * Only the first add in startWithListener starts the manager, and the full stop in
     * stopForListener runs only once this list becomes empty again. A plain ArrayList with no
     * locking of its own.
     */
    val listeners = ArrayList<AudioDevicesListener>()
    /**
     * Registered both as the communication-device-changed listener and as the audio device
     * callback in startWithListener, and removed from both in stopForListener.
     */
    val deviceCallback = DeviceCallback(this)

    /**
     * Created on first use in startWithListener. Its track is non-null only while a silent
     * keepalive track has been started and has not yet been released.
     */
    val keepaliveHolder: Lazy<SilentTrackKeepAlive> = lazy {
        SilentTrackKeepAlive()
    }

    /**
     * Built on each first-listener start and passed to abandonAudioFocusRequest on stop.
     * stopForListener never sets it back to null.
     */
    var focusRequest: AudioFocusRequest? = null
    var state = ManagerState.Stopped
    /**
     * Holds the mode, microphone mute and communication device from before the manager took over.
     * While it is non-null, a new start keeps the older snapshot rather than overwriting it. Only
     * a stop that finds a saved state clears it.
     */
    var savedState: AudioManagerState? = null
    /**
     * Tracks a setCommunicationDevice request made by switchDevice. switchDevice keeps the first
     * target and its time, and switches that began 5000 ms or more earlier count as stale.
     */
    var pendingSwitch: PendingSwitch? = null
    companion object {
        /**
         * Maps a platform device to the app's model. Earpiece, speaker, wired headset and wired
         * headphones map to shared singletons. Bluetooth SCO, A2DP and BLE devices become new
         * BluetoothAudioDevice objects carrying the platform id. USB types carry only the device
         * name. Any other type returns null, and updateAvailableDevices skips and logs it.
         */
        fun toAudioDevice(info: AudioDeviceInfoCompat): AudioDevice? {
            val actualInfo = info.audioDeviceInfo
            val deviceName = info.deviceName

            return when (actualInfo.type) {
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> {
                    EarpieceDevice.instance
                }
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> {
                    SpeakerphoneDevice.instance
                }
                AudioDeviceInfo.TYPE_WIRED_HEADSET -> {
                    JackInDevice.instance
                }
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> {
                    JackOutDevice.instance
                }
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER -> {
                    BluetoothAudioDevice(info.audioDeviceInfo.id, deviceName.toString())
                }
                AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_ACCESSORY -> {
                    UsbOutDevice(deviceName.toString())
                }
                AudioDeviceInfo.TYPE_USB_HEADSET -> {
                    UsbInOutDevice(deviceName.toString())
                }
                else -> null
            }
        }

        /**
         * Reverse of toAudioDevice for wired kinds, used by switchDevice to find a matching
         * platform device. UsbOutDevice matches two platform types, so whichever of them is listed
         * first wins. Any other WiredAudioDevice subtype throws.
         */
        fun getDeviceTypes(device: WiredAudioDevice): Set<Int> {
            if (device is JackInDevice) return setOf(AudioDeviceInfo.TYPE_WIRED_HEADSET)
            if (device is JackOutDevice) return setOf(AudioDeviceInfo.TYPE_WIRED_HEADPHONES)
            if (device is UsbInOutDevice) return setOf(AudioDeviceInfo.TYPE_USB_HEADSET)
            if (device is UsbOutDevice) return setOf(AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_ACCESSORY)
            throw ParcelRuntimeException(6)
        }

        fun startWithListener(manager: AudioDeviceManager, listener: AudioDevicesListener) {
            val context = manager
            val devicesCallback = context.deviceCallback
            val listeners = context.listeners
            val audioManager = context.audioManager

            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Starting audio device manager...")

            // Every listener is added, but only the first one runs the setup below. Later
            // listeners just join the list and are told about devices through later notifications.
            listeners.add(listener)

            // The first listener added
            if (listeners.size == 1) {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("The first listener added. Starting audio device manager internals...")

                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Saving audio state...")

                if (context.savedState != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(context).warn(
                            "Found another saved audio state, the request will be ignored (state = " + context.savedState + ")",
                        )
                    }
                } else {
                    context.savedState = AudioManagerState(
                        audioManager.mode,
                        audioManager.isMicrophoneMute,
                        audioManager.communicationDevice,
                    )
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(context).debug(
                            "Audio state saved successfully! (state = " + context.savedState + ", device type = " + context.savedState?.device?.type + ", device name = " + context.savedState?.device?.productName + ")",
                        )
                    }
                }

                // Unmutes the microphone after the old mute flag has been saved, so
                // stopForListener can restore it.
                audioManager.isMicrophoneMute = false

                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Setting audio focus...")

                context.focusRequest = context.focusRequestFactory.buildFocusRequest(context.focusListener)
                // The focus request is made before the mode change, and the code does not check
                // the result it returns.
                audioManager.requestAudioFocus(context.focusRequest!!)
                // A failure to enter MODE_IN_COMMUNICATION is only logged, and setup carries on.
                try {
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                } catch (t: Throwable) {
                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(context).warn("Unable to set audio mode to MODE_IN_COMMUNICATION: $t")
                }
                run {
                    val holder = context.keepaliveHolder.value
                    // A track left over from an earlier start is kept, so at most one keepalive
                    // track is held at a time.
                    if (holder.track != null) {
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(holder).debug("Silent keepalive already started")
                    } else {
                        try {
                            val sampleRate = 8_000
                            val channelConfig = AudioFormat.CHANNEL_OUT_MONO
                            val encoding = AudioFormat.ENCODING_PCM_16BIT

                            val minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding)
                            if (minBufferSize <= 0) {
                                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(holder).warn("Unable to start silent keepalive, invalid minBufferSize=$minBufferSize")
                            } else {
                                // Sizes the buffer to at least 8000 samples per second × 2 bytes ×
                                // 8 = 128000 bytes, which is 8 seconds of 16-bit mono silence. A
                                // larger platform minimum wins.
                                val bufferSize = Math.max(minBufferSize, sampleRate * 2 * 8)

                                val attributes = AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build()

                                val format = AudioFormat.Builder()
                                    .setSampleRate(sampleRate)
                                    .setEncoding(encoding)
                                    .setChannelMask(channelConfig)
                                    .build()

                                val track = AudioTrack.Builder()
                                    .setAudioAttributes(attributes)
                                    .setAudioFormat(format)
                                    .setTransferMode(AudioTrack.MODE_STREAM)
                                    .setBufferSizeInBytes(bufferSize)
                                    .build()

                                // A track that failed to initialize is released at once and never
                                // stored in the holder.
                                if (track.state != AudioTrack.STATE_INITIALIZED) {
                                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(holder).warn("Silent keepalive AudioTrack is not initialized")
                                    track.release()
                                } else {
                                    // A zeroed PCM buffer is silence. It is written once in
                                    // streaming mode after play() has started the track.
                                    val silence = ByteArray(bufferSize)
                                    track.play()
                                    val written = track.write(silence, 0, silence.size)
                                    // A write of zero bytes or an error code counts as failure:
                                    // the track is stopped and released rather than kept.
                                    if (written <= 0) {
                                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(holder).warn("Unable to write silence to keepalive track, written=$written")
                                        try { track.stop() } catch (ignored: Throwable) {}
                                        track.release()
                                    } else {
                                        holder.track = track
                                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(holder).debug("Silent keepalive started (bufferSize=$bufferSize, written=$written)")
                                    }
                                }
                            }
                        } catch (t: Throwable) {
                            // Any exception from the keepalive setup is only logged, so a failed
                            // keepalive never stops the manager from starting.
                            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(holder).warn("Failed to start silent keepalive: $t")
                        }
                    }
                }

                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Adding callbacks and listeners...")

                // Communication device changes arrive on workerExecutor, while the device callback
                // registered next runs on the audio worker queue's handler.
                audioManager.addOnCommunicationDeviceChangedListener(
                    AudioExecutors.workerExecutor,
                    devicesCallback,
                )

                audioManager.registerAudioDeviceCallback(
                    context.deviceCallback,
                    AudioExecutors.audioWorkerQueue.handler,
                )

                // Must come before updateAndSwitch, because switchDevice refuses to do anything
                // while the state is Stopped.
                context.state = ManagerState.Started

                // Passing true makes sure listeners get the initial device list even when no
                // switch happens.
                manager.updateAndSwitch(true)
            }

            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Audio device manager started!")
        }

        fun stopForListener(manager: AudioDeviceManager, listener: AudioDevicesListener) {
            val audioManager = manager.audioManager

            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Stopping audio device manager for listener...")

            manager.listeners.remove(listener)

            // The state check makes a second removal after a full stop do nothing, even though the
            // list is already empty.
            if (manager.listeners.isEmpty() && manager.state == ManagerState.Started) {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("No other listeners exists. Stopping audio device manager completely...")

                // Clears holder.track before teardown so a later start builds a fresh track. Each
                // teardown step is guarded on its own, so a throwing pause, flush or stop still
                // lets release run.
                run {
                    val holder = manager.keepaliveHolder.value
                    val track: AudioTrack? = holder.track
                    if (track != null) {
                        holder.track = null
                        try { track.pause() } catch (ignored: Throwable) {}
                        try { track.flush() } catch (ignored: Throwable) {}
                        try { track.stop() } catch (ignored: Throwable) {}
                        try { track.release() } catch (ignored: Throwable) {}
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(holder).debug("Silent keepalive stopped")
                    }
                }

                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Abandon audio focus...")
                manager.focusRequest?.let {
                    audioManager.abandonAudioFocusRequest(it)
                }
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Abandon audio focus done!")

                val state = manager.savedState

                if (state == null) {
                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).warn("Unable to restore audio state, because no saved state found!")
                } else {
                    val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    // The saved device is re-applied only if it is still among the current
                    // outputs. If it is gone, or nothing was saved, any communication device the
                    // manager set is cleared instead.
                    val contains = devices.contains(state.device)

                    val device = state.device
                    if (device != null && contains) {
                        try {
                            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug(
                                "setCommunicationDevice(id = " + device.id + ", type = " + device.type + ", name = " + device.productName + ") (by restoreAudioState, changeDevice = request)",
                            )
                            audioManager.setCommunicationDevice(device)
                        } catch (t: Throwable) {
                            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).warn("Unable to set communication device " + device.id + " (restore state): $t")
                            audioManager.clearCommunicationDevice()
                        }
                    } else {
                        if (audioManager.communicationDevice != null) {
                            audioManager.clearCommunicationDevice()
                        }
                    }

                    try {
                        audioManager.mode = state.audioMode
                    } catch (t: Throwable) {
                        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).warn("Unable to restore audio mode: $t")
                    }

                    audioManager.isMicrophoneMute = state.microphoneMute

                    // Routing state is reset only on this path. If no saved state existed,
                    // currentDevice and pendingSwitch keep their values.
                    manager.savedState = null
                    manager.currentDevice = null
                    manager.pendingSwitch = null
                }

                // Callbacks are removed after the restore, so the device changes caused by the
                // restore still reach deviceCallback.
                audioManager.removeOnCommunicationDeviceChangedListener(manager.deviceCallback)
                audioManager.unregisterAudioDeviceCallback(manager.deviceCallback)

                manager.state = ManagerState.Stopped
                // Resets the request and refresh flags so the next start can enqueue RouteTasks
                // again through selectDevice and scheduleRefresh.
                manager.requestedDevice = null
                manager.requestPending.set(false)
                manager.refreshPending.set(false)
                manager.refreshRequested = false

                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(manager).debug("Audio device manager stopped!")
            }
        }
    }
    /**
     * Holds the last device passed to selectDevice. Repeated calls overwrite it, so only the
     * latest choice is kept.
     */
    @Volatile var requestedDevice: AudioDevice? = null

    @Volatile var currentDevice: AudioDevice? = null
    /**
     * Always replaced as a whole list, never changed in place, so readers see either the old list
     * or the new one.
     */
    @Volatile private var availableDevices: List<AudioDevice> = emptyList()

    override fun getAvailableDevices(): List<AudioDevice> = availableDevices

    override fun getActiveDevice(): AudioDevice? = currentDevice

    override fun addDeviceListener(listener: AudioDevicesListener) {
        AudioExecutors.audioWorkerQueue.enqueue(DeviceTask(this, listener, 0))
    }

    override fun removeDeviceListener(listener: AudioDevicesListener) {
        AudioExecutors.audioWorkerQueue.enqueue(DeviceTask(this, listener, 1))
    }

    /**
     * requestPending coalesces calls: a RouteTask is enqueued only when the flag goes from false
     * to true. Until it is cleared, further calls only update requestedDevice.
     */
    override fun selectDevice(device: AudioDevice) {
        requestedDevice = device
        if (requestPending.compareAndSet(false, true)) {
            AudioExecutors.audioWorkerQueue.enqueue(RouteTask(this, 1))
        }
    }

    override fun resetRouting() {
        // Passes false, so this enqueues a refresh without setting the sticky refreshRequested
        // flag.
        scheduleRefresh(false)
    }

    override fun asLogger() = ToStringHelper.loggerFor(this)

    /**
     * Reloads the device list, then switches to CallUtils' preferred device when there is no
     * current device or it has gone. If the list is empty, nothing is switched and currentDevice
     * is left alone. When a switch is attempted, switchDevice does its own notifying, so notify
     * applies only to the no-switch path.
     */
    fun updateAndSwitch(notify: Boolean) {
        updateAvailableDevices()

        val availableDevices = availableDevices
        val currentDevice = currentDevice
        val needToSwitch = currentDevice == null || !availableDevices.contains(currentDevice)
        if (needToSwitch && availableDevices.isNotEmpty()) {
            switchDevice(
                CallUtils.findPreferredAudioDevice(this, availableDevices),
                false,
            )
        } else {
            if (notify) notifyListeners()
        }
    }

    /**
     * Copies the listener list and the current values first, then posts the snapshot through
     * AppUtils.post. Later changes to the manager therefore do not alter a notification that is
     * already queued.
     */
    fun notifyListeners() {
        val ignore = BuildVars.LOGS_ENABLED
        val availableDevices = availableDevices
        val currentDevice = currentDevice

        val listeners = listeners.toList()

        AppUtils.post(NotifyTask(listeners, availableDevices, currentDevice, 1))
    }

    fun updateAvailableDevices() {
        val ignore = BuildVars.LOGS_ENABLED
        val resultList = ArrayList<AudioDevice>()
        val devices = CallHelper.listAudioOutputDevices(audioManager)
        for (info in devices) {
            val device = toAudioDevice(info)
            if (device != null) resultList.add(device)
            else if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Device with type " + info.audioDeviceInfo.type + " is skipped!")
        }
        // Sorts by PriorityComparator so that list order follows that comparator. A single-item
        // list is left unsorted.
        if (resultList.size > 1) resultList.sortWith(PriorityComparator(10))
        this.availableDevices = resultList

        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Available AudioDevice list updated! (updated devices list: $resultList)")
    }

    @Volatile var refreshRequested = false
    val refreshPending = AtomicBoolean(false)
    val requestPending = AtomicBoolean(false)

    /**
     * refreshRequested sticks at true once any caller asks for a forced refresh. refreshPending
     * lets only one RouteTask from here be enqueued until the flag is cleared.
     */
    fun scheduleRefresh(alwaysRefresh: Boolean) {
        if (alwaysRefresh) refreshRequested = true
        if (refreshPending.compareAndSet(false, true)) {
            AudioExecutors.audioWorkerQueue.enqueue(RouteTask(this, 0))
        }
    }

    /**
     * Returns false when stopped, when the device is not available, when no platform device
     * matches, or when setting the communication device fails or throws. Returns true when the
     * device is already current, when clearing to null, or after the switch is applied or folded
     * into a pending one. Listeners are notified on every exit except the stopped case and the
     * already-current case.
     */
    fun switchDevice(device: AudioDevice?, detectActiveDevice: Boolean): Boolean {
        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Switching audio device... (current is $currentDevice, requested is $device, pending is $pendingSwitch)")

        if (state == ManagerState.Stopped) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).warn("Unable to switch audio device, because AudioDeviceManager is stopped!")
            return false
        }

        // Refreshes the list first so the availability check below sees the current outputs. This
        // nested call may itself switch to the preferred device.
        if (detectActiveDevice) updateAndSwitch(false)

        val availableDevices = this.availableDevices

        // Availability uses AudioDevice equality. BluetoothAudioDevice values are new objects on
        // every refresh, so matching them depends on how that class defines equals.
        if (device != null && !availableDevices.contains(device)) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).warn("Unable to find audio device $device to switch!")
            notifyListeners()
            return false
        }

        if (currentDevice == device) {
             if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).warn("Device already switched to $device")
            return true
        }

        // A null device means no explicit route: the communication device is cleared and any
        // pending switch is dropped.
        if (device == null) {
            audioManager.clearCommunicationDevice()
            currentDevice = null
            pendingSwitch = null
            notifyListeners()
            return true
        }

        val devices = CallHelper.listAudioOutputDevices(audioManager)
        var resolved: AudioDeviceInfoCompat? = null
        when {
            // Bluetooth devices are found by platform id. Built-in and wired devices are found by
            // the first listed output whose type matches.
            device is BluetoothAudioDevice -> {
                resolved = devices.firstOrNull { it.audioDeviceInfo.id == device.id }
            }
            device is EarpieceDevice -> {
                resolved = devices.firstOrNull { it.audioDeviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
            }
            device is WiredAudioDevice -> {
                val types = getDeviceTypes(device)
                resolved = devices.firstOrNull { it.audioDeviceInfo.type in types }
            }
            device is SpeakerphoneDevice -> {
                resolved = devices.firstOrNull { it.audioDeviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
            }
            else -> throw ParcelRuntimeException(6)
        }
        if (resolved == null) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).warn("Unable to find device $device")
            notifyListeners()
            return false
        }

        val now = System.currentTimeMillis()

        val pending = pendingSwitch
        // Example: a switch that began at 1000 ms and is checked at 6500 ms is 5500 ms old, which
        // is at least 5000, so it is dropped. The call then recurses without refreshing the list
        // and takes the no-pending path.
        if (pending != null && now - pending.requestedAt >= 5000L) {
            if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Pending switch is stale, dropping and re-evaluating: $pending")
            pendingSwitch = null
            return switchDevice(device, false)
        }

        val previousDevice = currentDevice
        // currentDevice is updated before the platform call so listeners see the new choice at
        // once. The failure paths below restore the previous value.
        currentDevice = device
        if (pending == null) {
            pendingSwitch = PendingSwitch(device, now, null, null)
        } else if (pending.target != device) {
            pendingSwitch = PendingSwitch(pending.target, pending.requestedAt, device, resolved)
        }

        notifyListeners()

        if (pending == null) {
            try {
                val communicationDevice = audioManager.communicationDevice?.id
                // If the platform already routes to this id, there is nothing to wait for and the
                // pending entry is cleared at once.
                if (communicationDevice != resolved.audioDeviceInfo.id) {
                    val isOk = audioManager.setCommunicationDevice(resolved.audioDeviceInfo)

                    if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug(
                        "setCommunicationDevice(id = " + resolved.audioDeviceInfo.id + ", type = " + resolved.audioDeviceInfo.type + ", name = " + resolved.audioDeviceInfo.productName + ") (by switchDeviceInner, ok = " + isOk + ", changeDevice = request)",
                    )
                    // A false result from the platform rolls back currentDevice and pendingSwitch,
                    // which is null on this path, and then tells listeners.
                    if (!isOk) {
                        currentDevice = previousDevice
                        pendingSwitch = pending
                        notifyListeners()
                        return false
                    }
                } else {
                    pendingSwitch = null
                }
            } catch (t: Throwable) {
                if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).warn("Unable to set communication device ${resolved.audioDeviceInfo.id}: $t")
                currentDevice = previousDevice
                pendingSwitch = pending
                notifyListeners()
                return false
            }
        }

        if (BuildVars.LOGS_ENABLED) ToStringHelper.loggerFor(this).debug("Device switched successfully!")

        return true
    }

}
