/*
 * Event carrying a group call's CallConnectionState; every instance returns the same companion
 * object as its key.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.messenger.voip.instance.CallConnectionState

data class OnGroupCallConnectionStateChanged(val state: CallConnectionState) : EventBus.Event {
    companion object : EventBus.EventKey
    override val companion: Companion = OnGroupCallConnectionStateChanged
}
