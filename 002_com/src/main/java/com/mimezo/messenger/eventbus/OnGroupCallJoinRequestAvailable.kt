/*
 * Event pairing a call id with a GroupCallJoinRequest; every instance returns the same companion
 * object as its key.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.net.schema.GroupCallJoinRequest

data class OnGroupCallJoinRequestAvailable(
    val callId: Long,
    val request: GroupCallJoinRequest
) : EventBus.Event {
    companion object : EventBus.EventKey

    override val companion: Companion = OnGroupCallJoinRequestAvailable
}
