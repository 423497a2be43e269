/*
 * Sealed row type; duplicate marks a participant's second row.
 */
package com.mimezo.ui.groupcalls.helpers

import com.mimezo.net.schema.GroupCallParticipant

sealed interface ParticipantListItem {

    val participant: GroupCallParticipant

    val duplicate: Boolean
}
