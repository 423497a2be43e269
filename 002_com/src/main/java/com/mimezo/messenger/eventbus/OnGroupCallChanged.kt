/*
 * Carries a call id and an optional chat id, keyed by the companion.
 */
package com.mimezo.messenger.eventbus

data class OnGroupCallChanged(
    val callId: Long,
    val chatId: Long?
) : EventBus.Event {
    override val companion: Companion = Companion

    companion object : EventBus.EventKey
}
