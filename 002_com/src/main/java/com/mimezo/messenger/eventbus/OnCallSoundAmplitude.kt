/*
 * Carries one amplitude value. Each instance is keyed by the companion.
 */
package com.mimezo.messenger.eventbus

data class OnCallSoundAmplitude(
    val amplitude: Float
) : EventBus.Event {
    override val companion: Companion = Companion

    companion object : EventBus.EventKey
}
