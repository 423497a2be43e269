/*
 * Tracks connected Bluetooth headsets and routes call audio to them over SCO. start registers a
 * broadcast receiver for headset, SCO, ACL and adapter state changes, and every broadcast it gets
 * calls refreshAvailableDevices. That method requests a HEADSET profile proxy on the UI thread.
 * The proxy callback replaces connectedDevices, closes the proxy and notifies the listener, while
 * addAvailableAudioDevices and activate read that list. The fetching flag allows one proxy request
 * at a time, and a null listener (before start or after stop) makes refreshes skip.
 */
package com.mimezo.messenger.audio.api21.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceInfoCompat
import com.mimezo.messenger.audio.api21.AudioDeviceInvalidateListener
import com.mimezo.messenger.audio.api21.BaseAudioDeviceManager
import com.mimezo.ui.framework.utils.runOnUiThread

public class BluetoothAudioDeviceManager(
    private val context: Context
) : BaseAudioDeviceManager(context), Loggable {

    override val tag: String = "BluetoothAudioDeviceManager"

    /**
     * The same instance is registered in start and unregistered in stop, so the two calls must be
     * paired.
     */
    private val receiver = Receiver()

    private val bluetoothAdapterListener = BluetoothAdapterServiceListener()

    /**
     * Written by onServiceConnected and cleared by stop; readers only look at whether it is empty
     * and at its first element.
     */
    private val connectedDevices = ArrayList<BluetoothDevice>()

    public val bluetoothManager: BluetoothManager get() = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    public val bluetoothAdapter: BluetoothAdapter get() = bluetoothManager.adapter

    /**
     * Registers a receiver for bluetooth headset, SCO and adapter state changes
     * and refreshes the available devices.
     */
    override fun start(listener: AudioDeviceInvalidateListener) {

        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("BluetoothAudioDeviceManager.start")
        }

        // The listener must be set before refreshAvailableDevices runs below, because a refresh
        // with a null listener is skipped.
        super.start(listener)

        val filter = IntentFilter()

        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)

        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)

        // Catching disconnects and reconnects
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("BluetoothAudioDeviceManager.registerReceiver")
        }
        registerReceiver(receiver, filter)

        // Initial fetch, so headsets that were connected before start are found without waiting
        // for a broadcast.
        refreshAvailableDevices()
    }

    /**
     * Unregisters the receiver and clears the connected devices.
     */
    override fun stop() {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("BluetoothAudioDeviceManager.stop")
        }

        // Clearing the listener first makes queued refreshes skip, and a proxy callback still
        // pending notifies nobody.
        super.stop()

        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("BluetoothAudioDeviceManager.unregisterReceiver")
        }
        unregisterReceiver(receiver)
        connectedDevices.clear()
    }

    public fun refreshAvailableDevices() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("refreshAvailableDevices invoked!")
        }

        // The fetching flag is checked and set on the UI thread, and onServiceConnected resets it
        // there too, so the two do not race.
        runOnUiThread {
            if (listener == null || bluetoothAdapterListener.fetching) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Available devices fetching is in progress or manager is not started. Fetching skipped.")
                }
                return@runOnUiThread
            }

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Fetching available devices...")
            }

            bluetoothAdapterListener.fetching = true

            // The call is asynchronous; the result arrives in
            // BluetoothAdapterServiceListener.onServiceConnected, which clears fetching.
            bluetoothAdapter.getProfileProxy(this@BluetoothAudioDeviceManager, bluetoothAdapterListener, BluetoothProfile.HEADSET)
        }
    }

    override fun activate(device: AudioDevice) {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("BluetoothAudioDeviceManager.activate")
        }

        // The speakerphone is turned off even when no headset is connected, so in that case
        // activate only turns the speaker off.
        enableSpeakerphoneCompat(enable = false)

        if (connectedDevices.isEmpty()) {
            return
        }

        // SCO is started only when at least one headset is known to be connected.
        audioManager.isBluetoothScoOn = true
        audioManager.startBluetoothSco()
    }

    override fun addAvailableAudioDevices(knownDevices: List<AudioDeviceInfoCompat>, availableDevices: MutableList<AudioDevice>): Boolean {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("addAvailableAudioDevices")
        }

        // Only one device is reported. For example, with two headsets connected, a single
        // BluetoothAudio with id 0 and the first headset's name is added.
        val connected = connectedDevices.getOrNull(0)

        if (connected != null) {
            if (BuildVars.DEBUG_VERSION) {
                Loggable.getDebugLoggerWrapper(tag).d("addAvailableAudioDevices: connected device detected!")
            }
            availableDevices += AudioDevice.BluetoothAudio(
                id = 0,
                deviceName = connected.name,
            )

            return true
        }

        // AudioDeviceInfo types are used below only from API 23, so older versions skip the
        // known-device fallback.
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }

        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("addAvailableAudioDevices: connected device isn't detected! Trying to extract known device...")
        }

        // Fallback when no headset proxy result is available: the first known A2DP or SCO device
        // is reported, using its system id.
        val known = knownDevices.firstOrNull {
            it.info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.info.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }

        if (known != null) {
            if (BuildVars.DEBUG_VERSION) {
                Loggable.getDebugLoggerWrapper(tag).d("addAvailableAudioDevices: Known device found!")
            }

            availableDevices += AudioDevice.BluetoothAudio(
                id = known.info.id,
                deviceName = known.deviceName.toString(),
            )
        }

        // Every path returns true, since this method only appends to the list.
        return true
    }

    override fun deactivate() {
        if (BuildVars.DEBUG_VERSION) {
            Loggable.getDebugLoggerWrapper(tag).d("BluetoothAudioDeviceManager.deactivate")
        }

        // Disabling SCO and calling stopBluetoothSco undoes what activate set.
        enableSpeakerphoneCompat(enable = false)
        audioManager.isBluetoothScoOn = false
        audioManager.stopBluetoothSco()
    }

    override fun canManageDevice(device: AudioDevice): Boolean {
        return device is AudioDevice.BluetoothAudio
    }

    /**
     * The intent's contents are ignored; any of the filtered actions triggers a full refresh.
     */
    public inner class Receiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (BuildVars.DEBUG_VERSION) {
                Loggable.getDebugLoggerWrapper(tag).d("BluetoothAudioDeviceManager.onReceive(${intent?.action})")
            }

            refreshAvailableDevices()
        }
    }

    public inner class BluetoothAdapterServiceListener : BluetoothProfile.ServiceListener {

        /**
         * True from the proxy request until its callback runs on the UI thread; while it is set,
         * refreshAvailableDevices does nothing.
         */
        public var fetching: Boolean = false

        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            try {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Received onServiceConnected signal!")
                }

                // The list is replaced, not merged. A null proxy leaves it empty, and an exception
                // partway through can leave it partly filled.
                connectedDevices.clear()

                if (proxy != null) {
                    connectedDevices.addAll(proxy.connectedDevices)
                }

                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("New connected devices count is ${connectedDevices.size}")
                }
            } catch (e: Throwable) {
                // Errors are ignored; the fetcher is reset below in any case
            }

            // Runs even if reading the proxy failed, so fetching is always reset, the proxy is
            // closed and the listener re-reads the devices.
            runOnUiThread {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Resetting device fetcher...")
                }

                fetching = false

                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy)

                listener?.invalidateDevices()
            }
        }

        /**
         * Empty, so connectedDevices keeps its last contents until the next refresh replaces them.
         */
        override fun onServiceDisconnected(profile: Int) {
        }
    }
}
