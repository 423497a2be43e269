/*
 * Orders group call participant list items: two remote items for the same peer put the camera item
 * before the presentation item, and every other pair uses the shared participant comparison.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.ui.groupcalls.helpers.ParticipantListItem
import com.mimezo.ui.groupcalls.helpers.RemoteParticipantListItem

class ParticipantsComparator : Comparator<ParticipantListItem> {
    override fun compare(o1: ParticipantListItem, o2: ParticipantListItem): Int {
        if (o1 is RemoteParticipantListItem && o2 is RemoteParticipantListItem) {
            if (o1.participant.peer == o2.participant.peer) {
                // For the same peer, the presentation item goes after the camera item
                if (o1.presentation && !o2.presentation) {
                    return 1
                }
                return -1
            }
        }
        // Reached for local items, mixed local and remote pairs, or remote items of different
        // peers.
        return GroupCallParticipantsComparator.compareGroupCallParticipants(o1.participant, o2.participant)
    }
}
