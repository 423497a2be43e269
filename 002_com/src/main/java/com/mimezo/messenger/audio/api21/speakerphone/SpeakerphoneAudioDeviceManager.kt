/*
 * Offers the built-in speaker as an audio route and switches communication audio to or from it.
 * Activation uses setCommunicationDevice on Android 12 and newer when a built-in speaker is found,
 * and turns speakerphone on otherwise. Deactivation always turns speakerphone off.
 */
package com.mimezo.messenger.audio.api21.speakerphone

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceInfoCompat
import com.mimezo.messenger.audio.api21.BaseAudioDeviceManager

class SpeakerphoneAudioDeviceManager(context: Context) : BaseAudioDeviceManager(context) {

    fun hasSpeakerphone(): Boolean {
        // The output list is scanned for a built-in speaker only on Android 6 and newer with the
        // audio output feature; in every other case a speaker is assumed present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)
        ) {
            return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .any { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
        }
        return true
    }

    override fun canManageDevice(device: AudioDevice): Boolean {
        return device is AudioDevice.Speakerphone
    }

    override fun addAvailableAudioDevices(
        knownDevices: List<AudioDeviceInfoCompat>,
        availableDevices: MutableList<AudioDevice>,
    ): Boolean {
        // knownDevices is ignored; true means the speaker was added.
        if (hasSpeakerphone()) {
            availableDevices.add(AudioDevice.Speakerphone)
            return true
        }
        return false
    }

    override fun activate(device: AudioDevice) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val info = getAudioDeviceInfo(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            if (info != null) {
                audioManager.setCommunicationDevice(info)
                return
            }
        }
        enableSpeakerphoneCompat(true)
    }

    override fun deactivate() {
        enableSpeakerphoneCompat(false)
    }
}
