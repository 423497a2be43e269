/*
 * Event carrying a code string; every instance reports the companion object as its key.
 */
package com.mimezo.messenger.eventbus

data class OnSmsCodeReceived(
    val code: String
) : EventBus.Event {
    companion object : EventBus.EventKey

    override val companion: EventBus.EventKey = OnSmsCodeReceived
}
