/*
 * Holds the self participant of a group call as one list entry, with its presentation, video and
 * muted flags.
 */
package com.mimezo.ui.groupcalls.helpers

import com.mimezo.net.schema.GroupCallParticipant

data class SelfParticipantListItem(
    override val participant: GroupCallParticipant,
    override val duplicate: Boolean,
    val hasPresentation: Boolean,
    val hasVideo: Boolean,
    val muted: Boolean
) : ParticipantListItem
