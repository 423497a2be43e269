/*
 * Callback that receives the current outputs and the selected one, which may be null.
 */
package com.mimezo.messenger.audio

fun interface AudioDeviceChangeListener {
    fun onAudioDevicesChanged(availableDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice?)
}
