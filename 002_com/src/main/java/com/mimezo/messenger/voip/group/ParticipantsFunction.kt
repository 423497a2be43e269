/*
 * A function object that passes each participant it receives to the manager's syncSelfParams.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.net.schema.GroupCallParticipant

class ParticipantsFunction (
    private val receiver: GroupCallManager
) : (GroupCallParticipant) -> Unit {
    override fun invoke(participant: GroupCallParticipant) {
        receiver.syncSelfParams(participant)
    }

}
