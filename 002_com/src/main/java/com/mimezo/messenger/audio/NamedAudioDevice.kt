/*
 * Marks devices that carry their own name besides the type label; here only BluetoothAudio
 * implements it.
 */
package com.mimezo.messenger.audio

sealed interface NamedAudioDevice : AudioDevice {
    val deviceName: String
}
