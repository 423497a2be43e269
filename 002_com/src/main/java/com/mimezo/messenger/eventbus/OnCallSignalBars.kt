package com.mimezo.messenger.eventbus

/**
 * The call's signal strength as bars; every value shares Companion as its key.
 */
data class OnCallSignalBars(
    val bars: Int
) : EventBus.Event {
    override val companion: Companion = Companion

    companion object : EventBus.EventKey
}
