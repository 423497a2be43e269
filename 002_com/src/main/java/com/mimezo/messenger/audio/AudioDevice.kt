/*
 * Models the four call audio output types as a sealed set, each with a fixed display name and a
 * priority; lower values are preferred, so Bluetooth (1) beats wired (2), earpiece (3) and speaker
 * (4).
 */
package com.mimezo.messenger.audio

sealed interface AudioDevice {
    data object Earpiece : AudioDevice {
        override val name = "Earpiece"
        override val priority = 3
    }

    /**
     * The only variant that carries data, so two Bluetooth devices are equal only when both id and
     * deviceName match.
     */
    data class BluetoothAudio(val id: Int, override val deviceName: String) : NamedAudioDevice {
        override val name = "Bluetooth"
        override val priority = 1
    }

    data object WiredHeadset : AudioDevice {
        override val name = "Wired Headset"
        override val priority = 2
    }

    data object Speakerphone : AudioDevice {
        override val name = "Speakerphone"
        override val priority = 4
    }

    val name: String
    val priority: Int
}
