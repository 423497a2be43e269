/*
 * Tracks which call audio outputs exist and routes call audio to one of them through the platform
 * AudioManager. The AudioRouter methods only queue DispatchTask or ResetTask on the audio worker
 * queue. The companion's startForListener sets up the call audio session when the first listener
 * arrives, and stopForListener tears it down when the last one leaves. While the session runs,
 * updateAvailableDevices rebuilds the device list; if the current device is gone, it picks a
 * preferred one and passes it to switchDevice, which calls applyRoute to set Bluetooth SCO and the
 * speakerphone. Listeners learn of changes through notifyListeners, which posts a snapshot instead
 * of calling them directly.
 */
package com.mimezo.callaudio

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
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
import com.mimezo.bluetooth.ConnectionCallback
import com.mimezo.bridge.PredicateAdapter
import com.mimezo.callsupport.CallUtils
import com.mimezo.core.ParcelRuntimeException
import com.mimezo.groupcall2.CallHelper
import com.mimezo.core4.ToStringHelper
import com.mimezo.logging.BaseLogger
import com.mimezo.logging.TaggedLogging
import com.mimezo.support.AppUtils
import com.mimezo.tasks.TypeFilterPredicate
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.FocusChangeListener
import com.mimezo.wired.WiredHeadsetRoute
import com.mimezo.wrapper.FlowWrapper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

class AudioDeviceManager(context: Context) : ContextWrapper(context), AudioRouter,
    TaggedLogging {
    /**
     * Stored only on API 26 and later, so that stopForListener can abandon the same request it
     * made.
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Holds the mode, microphone mute and speakerphone flags captured by the first start and
     * written back by the final stop; null means there is nothing to restore.
     */
    private var savedState: AudioManagerState? = null

    /**
     * Written by selectDevice on the caller's thread while routing runs on the audio worker queue,
     * hence volatile.
     */
    @Volatile
    private var pendingDevice: AudioDevice? = null

    /**
     * The device that routing last switched to; getActiveDevice reads it from any thread. It is
     * set back to the previous value when applyRoute throws.
     */
    @Volatile
    private var currentDevice: AudioDevice? = null

    private val tag: String = "AudioDeviceManagerApi21"

    private val audioManager: AudioManager = (getSystemService("audio") as AudioManager)

    private val focusRequestFactory: AudioFocusRequests = AudioFocusRequests()
    private val focusChangeListener: FocusChangeListener = FocusChangeListener(1, this)
    private val bluetoothRoute: ConnectionCallback = ConnectionCallback(this)
    private val wiredHeadsetRoute: WiredHeadsetRoute = WiredHeadsetRoute(this)
    private val telephonyRoute: FlowWrapper = FlowWrapper(this)
    private val speakerRoute: FlowWrapper = FlowWrapper(this)
    /**
     * Attached in this order when the session starts and detached in the same order when it stops.
     * updateAvailableDevices also reads bluetoothRoute, telephonyRoute and speakerRoute directly,
     * for their connected devices, PackageManager and AudioManager.
     */
    private val routes: List<AudioDeviceHandler> = listOf<AudioDeviceHandler>(
        bluetoothRoute,
        wiredHeadsetRoute,
        telephonyRoute,
        speakerRoute
    )
    /**
     * A plain ArrayList with no locking: only the companion functions change it, and
     * notifyListeners hands out a copy.
     */
    private val listeners = java.util.ArrayList<AudioDevicesListener>()
    /**
     * Started runs from the first startForListener to the last stopForListener; switchDevice
     * refuses to route while the state is Stopped.
     */
    private var state: CallState = CallState.Stopped
    /**
     * Set by resetRouting so that only one ResetTask(this, 0) is queued until the session stops
     * and clears the flag.
     */
    private val startRequested: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set by selectDevice so that only one ResetTask(this, 1) is waiting; further selections only
     * replace pendingDevice. Cleared when the session stops.
     */
    private val routeRequested: AtomicBoolean = AtomicBoolean(false)

    /**
     * The list built last by updateAvailableDevices. It is replaced as a whole, never changed in
     * place, so readers on other threads see either the old list or the new one.
     */
    @Volatile
    private var availableDevices: List<AudioDevice> = emptyList()

    companion object {

        // Removes the listener. Only when no listeners remain and the session is Started does it
        // tear down: routes are detached first, then focus is abandoned, then the saved audio
        // state is restored and every request flag is cleared.
        fun stopForListener(manager: AudioDeviceManager, listener: AudioDevicesListener) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logFor(manager).debug("Stopping audio device manager for listener...")
            }
            manager.listeners.remove(listener)
            if (manager.listeners.isEmpty() && manager.state == CallState.Started) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager)
                        .debug("No other listeners exists. Stopping audio device manager completely...")
                }
                // The base detach clears each route's manager reference before the audio state is
                // reset.
                for (route in manager.routes) {
                    route.detach()
                }

                val audioManager = manager.audioManager
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager).debug("Abandon audio focus...")
                }
                // Focus requests exist from API 26 on; older releases abandon focus through the
                // same listener that requested it.
                if (Build.VERSION.SDK_INT >= 26) {
                    val request = manager.focusRequest
                    if (request != null) {
                        audioManager.abandonAudioFocusRequest(request)
                    }
                } else {
                    audioManager.abandonAudioFocus(manager.focusChangeListener)
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager).debug("Abandon audio focus done!")
                }
                val saved = manager.savedState

                // With no saved state, the mode and speaker settings stay as they are and
                // currentDevice is not cleared.
                if (saved == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.logFor(manager)
                            .warn("Unable to restore audio state, because no saved state found!")
                    }
                } else {
                    manager.audioManager.setMode(saved.audioMode)
                    manager.audioManager.isMicrophoneMute = saved.microphoneMuted
                    manager.audioManager.isSpeakerphoneOn = saved.speakerphoneEnabled
                    // Clearing savedState lets the next first listener capture fresh values.
                    manager.savedState = null
                    manager.currentDevice = null
                }
                manager.state = CallState.Stopped
                // Clearing the pending device and both flags lets later selectDevice and
                // resetRouting calls queue work again.
                manager.pendingDevice = null
                manager.routeRequested.set(false)
                manager.startRequested.set(false)
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager).debug("Audio device manager stopped!")
                }
            }
        }

        // Adds the listener; only the call that makes the list size exactly 1 starts the session,
        // so later listeners join a running one. The order matters. The old audio state is saved
        // before anything changes, and focus is taken before the mode switch. State becomes
        // Started before updateAvailableDevices, so its switchDevice call is not refused. Routes
        // are attached last.
        fun startForListener(manager: AudioDeviceManager, listener: AudioDevicesListener) {
            val listeners = manager.listeners
            val audioManager = manager.audioManager
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logFor(manager).debug("Starting audio device manager...")
            }
            listeners.add(listener)
            if (listeners.size == 1) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager)
                        .debug("The first listener added. Starting audio device manager internals...")
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager).debug("Saving audio state...")
                }
                // A leftover saved state is kept rather than overwritten, so stop restores the
                // oldest values captured.
                if (manager.savedState != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.logFor(manager).warn(
                            "Found another saved audio state, the request will be ignored (state = ${manager.savedState})"
                        )
                    }
                } else {
                    manager.savedState = AudioManagerState(
                        audioManager.getMode(), audioManager.isMicrophoneMute, audioManager.isSpeakerphoneOn
                    )
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.logFor(manager).debug(
                            "Audio state saved successfully! (state = ${manager.savedState})"
                        )
                    }
                }

                // The microphone is unmuted after saving, so stop restores the user's earlier mute
                // flag.
                audioManager.setMicrophoneMute(false)
                val focusChangeListener = manager.focusChangeListener
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager).debug("Setting audio focus...")
                }
                // On API 26 and later the built request is stored for stop to abandon; older
                // releases use the listener form with STREAM_VOICE_CALL (0) and
                // AUDIOFOCUS_GAIN_TRANSIENT (2).
                if (Build.VERSION.SDK_INT >= 26) {
                    val request = manager.focusRequestFactory.buildFocusRequest(focusChangeListener)
                    manager.focusRequest = request
                    audioManager.requestAudioFocus(request)
                } else {
                    audioManager.requestAudioFocus(focusChangeListener, 0, 2)
                }
                // 3 is AudioManager.MODE_IN_COMMUNICATION.
                audioManager.setMode(3)
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.logFor(manager).debug("Audio focus successfully set!")
                }
                manager.state = CallState.Started
                // fromStart = true makes updateAvailableDevices notify listeners even when it
                // keeps the current device or finds no devices.
                manager.updateAvailableDevices(true)
                for (route in manager.routes) {
                    route.attach(manager)
                }
            }
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logFor(manager).debug("Audio device manager started!")
            }
        }
    }

    /**
     * Turns the chosen device into AudioManager settings. For Bluetooth, the speaker goes off
     * through applySpeakerWorkaround, then SCO is started, but only when bluetoothRoute reports a
     * connected device. A Bluetooth entry found only through AudioDeviceInfo therefore gets no
     * SCO. Wired, earpiece or null: SCO off, speaker off. Speakerphone: SCO off, speaker on. Any
     * other device throws, and switchDevice catches that and rolls back.
     */
    private fun applyRoute(audioDevice: AudioDevice?) {
        if (audioDevice is BluetoothAudioDevice) {
            applySpeakerWorkaround()

            if (bluetoothRoute.connectedDevices.isNotEmpty()) {
                with(audioManager) {
                    isBluetoothScoOn = true
                    startBluetoothSco()
                }
            }
            return
        }

        if (audioDevice is WiredAudioDevice || audioDevice == EarpieceDevice || audioDevice == null) {
            with(audioManager) {
                stopBluetoothSco()
                isBluetoothScoOn = false
            }
            applySpeakerWorkaround()
            return
        }

        if (audioDevice == SpeakerphoneDevice) {
            with(audioManager) {
                stopBluetoothSco()
                isBluetoothScoOn = false
                isSpeakerphoneOn = true
            }
            return
        }

        throw ParcelRuntimeException(6)
    }

    /**
     * Rebuilds the list in a fixed order: Bluetooth, wired, earpiece, then speakerphone. When any
     * wired device was seen, it then removes entries through the PredicateAdapter filter. Finally
     * it either keeps the current device or asks CallUtils.findPreferredAudioDevice for one and
     * switches to it.
     */
    private fun updateAvailableDevices(fromStart: Boolean) {
        val devices = ArrayList<AudioDevice>()
        val availableDevices: List<AudioDeviceInfoCompat> =
            CallHelper.listAudioOutputDevices(audioManager)

        // Обработка Bluetooth устройств
        val bluetoothName = bluetoothRoute.connectedDevices.getOrNull(0)?.name
        // A name from bluetoothRoute wins and gets id 0. Only when bluetoothRoute has no connected
        // device is the first A2DP or SCO output used, with its real id and name. At most one
        // Bluetooth entry is added.
        if (bluetoothName == null) {
            val bluetoothInfo = availableDevices.find {
                it.audioDeviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    it.audioDeviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            }
            if (bluetoothInfo != null) {
                devices.add(
                    BluetoothAudioDevice(bluetoothInfo.audioDeviceInfo.id, bluetoothInfo.deviceName.toString())
                )
            }
        } else {
            devices.add(BluetoothAudioDevice(0, bluetoothName))
        }

        // Обработка проводных устройств
        val usbInOutEnabled = Build.VERSION.SDK_INT >= 26
        val wiredDevices: MutableList<WiredAudioDevice> = mutableListOf()
        // Maps each output type to a wired device; other types give null and are skipped. For
        // example, a USB headset is dropped on API 24 but becomes UsbInOutDevice(name) on API 26.
        for (info in availableDevices) {
            val name = info.deviceName.toString()
            val wired: WiredAudioDevice? = when (info.audioDeviceInfo.type) {

                AudioDeviceInfo.TYPE_WIRED_HEADSET -> JackInDevice
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> JackOutDevice
                AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_ACCESSORY -> UsbOutDevice(
                    name
                )

                AudioDeviceInfo.TYPE_USB_HEADSET -> if (usbInOutEnabled) UsbInOutDevice(name) else null
                else -> null
            }
            if (wired != null) {
                wiredDevices.add(wired)
            }
        }

        if (wiredDevices.isNotEmpty()) {
            // contains uses equals, so JackInDevice and JackOutDevice, which are used as single
            // values, appear at most once even when several outputs share that type.
            for (wired in wiredDevices) {
                if (!devices.contains(wired)) {
                    devices.add(wired)
                }
            }
        }

        // Обработка телефонии
        val packageManager = telephonyRoute.packageManager
        // The earpiece is offered only on devices that declare the telephony feature.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            devices.add(EarpieceDevice)
        }

        // Обработка динамика

        var hasDeviceOutputFeature = true

        // The speaker is assumed present and is checked against the real outputs only when
        // FEATURE_AUDIO_OUTPUT is declared. For example, a device without that feature still gets
        // SpeakerphoneDevice. A device that declares it but lists no TYPE_BUILTIN_SPEAKER output
        // does not.
        if (speakerRoute.packageManager.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
            val outputs = speakerRoute.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            hasDeviceOutputFeature = outputs.any {
                it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            }
        }

        if (hasDeviceOutputFeature) {
            devices.add(SpeakerphoneDevice)
        }

        // Если есть проводные устройства, фильтруем список
        if (wiredDevices.isNotEmpty()) {
            devices.removeIf(PredicateAdapter(3, TypeFilterPredicate(5)))
        }

        // Присваиваем результирующий список переменной
        this.availableDevices = devices

        // Логирование обновленного списка устройств
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logFor(this)
                .debug("Available AudioDevice list updated! (updated devices list: $devices)")
        }

        // && binds tighter than ||, so this reads as (the current device is set and still listed)
        // or (the list is empty). In both cases nothing is switched, and listeners hear of it only
        // during start. For example, if the current Bluetooth device disappears while the speaker
        // remains, the code falls through to switchDevice with the preferred device.
        if (currentDevice != null && devices.contains(currentDevice) || devices.isEmpty()) {
            if (fromStart) {
                notifyListeners()
            }
            return
        }

        // updateDeviceList is false because the list was just rebuilt; passing true would call
        // back into this method.
        switchDevice(CallUtils.findPreferredAudioDevice(this, devices), false)
    }

    /**
     * Snapshots the device list, the current device and the listeners on the calling thread, then
     * posts NotifyTask with them. Later reassignments of these fields, or changes to the listener
     * list, do not alter what this notification carries.
     */
    private fun notifyListeners() {
        val r = availableDevices // Список доступных аудиоустройств
        val q = currentDevice // Текущее устройство
        val list = listeners.toList() // Копия списка слушателей

        // Публикация задачи уведомления
        AppUtils.MyPost(NotifyTask(list, r, q, 0))
    }

    /**
     * Always turns the speakerphone off first. Then, on models whose Build.MODEL matches the
     * pattern, if the speakerphone reads off and a USB headset is among the outputs, the mode
     * drops to MODE_NORMAL and replaces the communication mode set at start.
     */
    private fun applySpeakerWorkaround() {
        val audioManager = audioManager
        audioManager.isSpeakerphoneOn = false

        if (!audioManager.isSpeakerphoneOn &&
            Pattern.compile("^SM-G(960|99)").matcher(Build.MODEL).find()
        ) {
            for (device in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                if (device.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    audioManager.mode = AudioManager.MODE_NORMAL
                    break
                }
            }
        }
    }

    /**
     * Refuses while Stopped and can optionally rebuild the list first. It ignores devices that are
     * not listed and switches to the same device, then sets currentDevice and notifies before
     * applying the route. If applyRoute throws, currentDevice goes back to its previous value and
     * listeners are notified a second time, so they see the failed device in the first
     * notification.
     */
    private fun switchDevice(newDevice: AudioDevice?, updateDeviceList: Boolean) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logFor(this)
                .debug("Switching audio device... (current is $currentDevice, requested is $newDevice)")
        }

        // Если состояние остановлено, предупреждение в debug-режиме
        if (state == CallState.Stopped) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logFor(this)
                    .warn("Unable to switch audio device, because AudioDeviceManager is stopped!")
            }
            return
        }

        // Обновляем список доступных устройств, если требуется
        if (updateDeviceList) {
            updateAvailableDevices(false)
        }

        // Проверяем, содержится ли устройство в списке доступных
        val availableDevices = availableDevices
        // A null request skips this check and reaches applyRoute, which handles it like the
        // earpiece and wired cases.
        if (newDevice != null && !availableDevices.contains(newDevice)) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logFor(this)
                    .warn("Unable to find audio device $newDevice to switch!")
            }
            // Listeners still receive the current list and device even though nothing changed.
            notifyListeners()
            return
        }

        // Если устройство уже выбрано, выводим предупреждение в debug-режиме
        if (currentDevice == newDevice) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logFor(this).warn("Device already switched to $newDevice")
            }
            return
        }

        // Сохраняем текущее устройство перед изменением
        val previousDevice = currentDevice
        currentDevice = newDevice
        notifyListeners()

        try {
            // Применяем новый аудиоинтерфейс
            applyRoute(newDevice)
        } catch (th: Throwable) {
            // Логируем ошибку, если не удалось переключить устройство
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logFor(this)
                    .warn("Unable to apply route to $newDevice: $th")
            }

            // Восстанавливаем предыдущее устройство при ошибке
            currentDevice = previousDevice
            notifyListeners()
            return
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logFor(this).debug("Device switched successfully!")
        }
    }

    /**
     * Listener changes are queued as DispatchTask on the audio worker queue instead of running on
     * the caller's thread.
     */
    override fun addDeviceListener(listener: AudioDevicesListener) {
        AudioExecutors.audioWorkerQueue
            .execute(DispatchTask(this, listener, 0))
    }

    override fun asLogger(): BaseLogger = ToStringHelper.logFor(this)

    override fun getActiveDevice(): AudioDevice? = currentDevice

    /**
     * Coalesces selections: the first call queues ResetTask(this, 1). Calls made while
     * routeRequested is still set only overwrite pendingDevice, so the device stored last is the
     * one left for the queued work.
     */
    override fun selectDevice(device: AudioDevice) {
        pendingDevice = device

        if (routeRequested.compareAndSet(false, true)) {
            AudioExecutors.audioWorkerQueue
                .execute(ResetTask(this, 1))
        }
    }

    override fun removeDeviceListener(listener: AudioDevicesListener) {
        AudioExecutors.audioWorkerQueue
            .execute(DispatchTask(this, listener, 1))
    }

    /**
     * Returns the list built last without refreshing it; it is empty until the first update.
     */
    override fun getAvailableDevices(): List<AudioDevice> = availableDevices

    /**
     * Queues at most one ResetTask(this, 0) until startRequested is cleared; further calls return
     * at once.
     */
    override fun resetRouting() {
        if (!startRequested.compareAndSet(false, true)) return

        AudioExecutors.audioWorkerQueue
            .execute(ResetTask(this, 0))
    }

    override fun getTag(): String = tag
}
