/*
 * Pairs a platform output device with the name to show for it, which may differ from its product
 * name.
 */
package com.mimezo.messenger.audio

import android.media.AudioDeviceInfo

data class AudioDeviceInfoCompat(
    val info: AudioDeviceInfo,
    val deviceName: CharSequence
)
