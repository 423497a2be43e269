/*
 * Reports a wired headset or headphones as an available route. Whenever the headset receiver
 * signals a connection change, it asks the shared listener to re-query devices. start registers
 * the receiver, so no events reach the listener before it; stop unregisters it. Detection checks
 * the known device list first and falls back to the audio manager's wired headset flag.
 */
package com.mimezo.messenger.audio.api21.wired

import android.content.Context
import android.media.AudioDeviceInfo
import android.os.Build
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceInfoCompat
import com.mimezo.messenger.audio.api21.AudioDeviceInvalidateListener
import com.mimezo.messenger.audio.api21.BaseAudioDeviceManager

class WiredAudioDeviceManager(val context: Context) : BaseAudioDeviceManager(context) {

    val wiredHeadsetReceiver = WiredHeadsetReceiver(context)

    override fun start(listener: AudioDeviceInvalidateListener) {
        // super.start runs first; the callbacks read listener from the base class and skip the
        // call while it is null.
        super.start(listener)
        wiredHeadsetReceiver.start(object : WiredDeviceConnectionListener {
            override fun onDeviceConnected() {
                this@WiredAudioDeviceManager.listener?.invalidateDevices()
            }

            override fun onDeviceDisconnected() {
                this@WiredAudioDeviceManager.listener?.invalidateDevices()
            }
        })
    }

    override fun stop() {
        wiredHeadsetReceiver.stop()
    }

    /**
     * Activation and deactivation both just turn speakerphone off.
     */
    override fun activate(device: AudioDevice) {
        enableSpeakerphoneCompat(false)
    }

    override fun deactivate() {
        enableSpeakerphoneCompat(false)
    }

    override fun canManageDevice(device: AudioDevice): Boolean {
        return device is AudioDevice.WiredHeadset
    }

    override fun addAvailableAudioDevices(
        knownDevices: List<AudioDeviceInfoCompat>,
        availableDevices: MutableList<AudioDevice>,
    ): Boolean {
        if (hasWiredDevice(knownDevices)) {
            availableDevices.add(AudioDevice.WiredHeadset)
            return true
        }
        return false
    }

    fun hasWiredDevice(list: List<AudioDeviceInfoCompat>): Boolean {
        if (BuildVars.DEBUG_VERSION) {
            Logger.debug.d("hasWiredDevice")
        }
        var hasWired = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Example: on Android 10 with only a Bluetooth headset in the list, this gives false,
            // and the answer then comes from isWiredHeadsetOn.
            hasWired = list.firstOrNull { it.info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET } != null
            if (BuildVars.DEBUG_VERSION) {
                Logger.debug.d("hasWiredDevice API > 23: $hasWired")
            }
        }
        if (!hasWired) {
            hasWired = audioManager.isWiredHeadsetOn
            if (BuildVars.DEBUG_VERSION) {
                Logger.debug.d("hasWiredDevice API < 23 or hasWired = false: $hasWired")
            }
        }
        return hasWired
    }
}
