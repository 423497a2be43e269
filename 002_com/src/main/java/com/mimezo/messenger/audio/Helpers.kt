/*
 * Turns the platform's output list into AudioDeviceInfoCompat entries with display names. Built-in
 * earpiece and speaker and wired headsets or headphones are added in scan order, one Bluetooth SCO
 * device is appended last, and A2DP devices only lend their name; other types are dropped.
 */
package com.mimezo.messenger.audio

import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
object Helpers {
    fun getAudioManagerDevices(audioManager: AudioManager): List<AudioDeviceInfoCompat> {
        // Each later SCO or A2DP match overwrites these, so only the last one of each type is
        // kept.
        var bluetoothAudioDeviceInfo: AudioDeviceInfo? = null
        var a2dpDeviceInfo: AudioDeviceInfo? = null

        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        val outputDevices = mutableListOf<AudioDeviceInfoCompat>()

        // Name of the first built-in earpiece or speaker, used below to spot an SCO device that
        // reports the phone's own name.
        var phoneName: CharSequence? = null

        for (device in devices) {
            // Entries that cannot play audio are skipped.
            if (!device.isSink) {
                continue
            }

            // The address is used only for logging; before API 28 a fixed placeholder is logged.
            val address = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                device.address
            } else {
                "Unknown"
            }
            if (BuildVars.LOGS_ENABLED) Logger.default.d("Discovered audio device with type ${device.type} (id = ${device.id}, name = ${device.productName}, address = $address)")

            when (device.type) {
                (AudioDeviceInfo.TYPE_BUILTIN_EARPIECE), (AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) -> {
                    if (phoneName == null) {
                        phoneName = device.productName
                    }
                    outputDevices.add(AudioDeviceInfoCompat(device, device.productName))
                }

                (AudioDeviceInfo.TYPE_WIRED_HEADSET), (AudioDeviceInfo.TYPE_WIRED_HEADPHONES) -> {
                    outputDevices.add(AudioDeviceInfoCompat(device, device.productName))
                }

                (AudioDeviceInfo.TYPE_BLUETOOTH_SCO) -> bluetoothAudioDeviceInfo = device

                (AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) -> a2dpDeviceInfo = device
            }
        }

        // A Bluetooth SCO device may report the phone's own name; use the A2DP device name then
        if (bluetoothAudioDeviceInfo != null) {
            // Example: if the speaker and the SCO device report the same name and an A2DP device
            // was seen, the A2DP name is shown; without A2DP the SCO name stays.
            val bluetoothName =
                if (bluetoothAudioDeviceInfo.productName == phoneName && a2dpDeviceInfo != null) {
                    a2dpDeviceInfo.productName
                } else {
                    bluetoothAudioDeviceInfo.productName
                }
            outputDevices.add(AudioDeviceInfoCompat(bluetoothAudioDeviceInfo, bluetoothName))
        }

        // May be empty when no matching sink is reported.
        return outputDevices
    }
}
