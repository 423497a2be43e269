package com.mimezo.ui.groupcalls

import com.mimezo.clicks.BaseFragment
import com.mimezo.messenger.R
import com.mimezo.net.getFullName
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.PeerUser
import com.mimezo.tasks2.MessagesController
import com.mimezo.ui.Components.BulletinFactory
import com.mimezo.ui.framework.utils.formatString

/** The notices a group call's screens show at their bottom. */
object GroupCallsBulletins {
    /** "Name joined the call", for a user the account knows (else nothing). */
    fun participantJoined(fragment: BaseFragment, participant: GroupCallParticipant) {
        val userId = (participant.peer as? PeerUser)?.userId ?: return
        val user = MessagesController.getInstance(fragment.currentAccount).getUser(userId) ?: return
        if (BulletinFactory.canShowBulletin(fragment)) {
            BulletinFactory.of(fragment).createCopyBulletin(formatString(R.string.VoipGroupUserJoined, user.getFullName())).show()
        }
    }
}
