/*
 * Carries the new audio device. Every instance shares the companion as its key, so one
 * subscription gets each change.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.messenger.audio.AudioDevice

data class OnAudioOutputSourceChanged(
    val audioSource: AudioDevice
) : EventBus.Event {
    override val companion: Companion = Companion

    companion object : EventBus.EventKey
}
