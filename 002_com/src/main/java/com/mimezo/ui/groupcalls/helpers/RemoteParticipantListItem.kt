/*
 * Row for a non-self participant; presentation is true for its presentation row.
 */
package com.mimezo.ui.groupcalls.helpers

import com.mimezo.net.schema.GroupCallParticipant

data class RemoteParticipantListItem(
    override val participant: GroupCallParticipant,
    override val duplicate: Boolean,
    val presentation: Boolean
) : ParticipantListItem
