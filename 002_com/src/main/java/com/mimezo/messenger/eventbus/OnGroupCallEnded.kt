/*
 * Event carrying a group call id; every instance shares the companion object as its key.
 */
package com.mimezo.messenger.eventbus

data class OnGroupCallEnded(val callId: Long) : EventBus.Event {
    companion object : EventBus.EventKey
    override val companion: Companion = OnGroupCallEnded
}
