/*
 * Makes the built-in earpiece an available audio route when the device reports telephony support,
 * and routes communication audio to it. On Android 12 and newer it selects the earpiece as the
 * communication device. Otherwise, or when no earpiece is found, it falls back to turning
 * speakerphone off.
 */
package com.mimezo.messenger.audio.api21.earpiece

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.os.Build
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceInfoCompat
import com.mimezo.messenger.audio.api21.BaseAudioDeviceManager

class EarpieceAudioDeviceManager(val context: Context) : BaseAudioDeviceManager(context) {

    /**
     * Presence is inferred from the telephony feature, not from the list of output devices.
     */
    private fun hasEarpiece(): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    override fun activate(device: AudioDevice) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val info = getAudioDeviceInfo(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
            if (info != null) {
                audioManager.setCommunicationDevice(info)
                return
            }
        }
        enableSpeakerphoneCompat(false)
    }

    override fun deactivate() {
        enableSpeakerphoneCompat(false)
    }

    override fun canManageDevice(device: AudioDevice): Boolean {
        return device is AudioDevice.Earpiece
    }

    override fun addAvailableAudioDevices(
        knownDevices: List<AudioDeviceInfoCompat>,
        availableDevices: MutableList<AudioDevice>,
    ): Boolean {
        // knownDevices is not used; returns true only when the earpiece was added.
        if (hasEarpiece()) {
            availableDevices.add(AudioDevice.Earpiece)
            return true
        }
        return false
    }
}
