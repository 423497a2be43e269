/*
 * Event pairing a call id with a GroupCallJoinRequest; like its availability counterpart, every
 * instance returns the one companion object as its key.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.net.schema.GroupCallJoinRequest

data class OnGroupCallJoinRequestRemoved(
    val callId: Long,
    val request: GroupCallJoinRequest
) : EventBus.Event {
    companion object : EventBus.EventKey

    override val companion: Companion = OnGroupCallJoinRequestRemoved
}
