/*
 * Event carrying a call id, a collection of changed GroupCallParticipant entries and an integer
 * version; every instance returns the shared companion object as its key.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.net.schema.GroupCallParticipant

data class OnGroupCallParticipantsChanged(
    val callId: Long,
    val changedParticipants: Collection<GroupCallParticipant>,
    val version: Int
) : EventBus.Event {
    companion object : EventBus.EventKey

    override val companion: Companion = OnGroupCallParticipantsChanged
}
