/*
 * Event carrying a group call id; its companion object serves as the key for every instance.
 */
package com.mimezo.messenger.eventbus

data class OnGroupCallRevoked(val callId: Long) : EventBus.Event {
    companion object : EventBus.EventKey
    override val companion: Companion = OnGroupCallRevoked
}
