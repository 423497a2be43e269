package com.mimezo.ui.groupcalls

import android.view.View
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.GroupCallJoinRequest

/** What an in-call participant's row asks of its list: the options for that user, shown at the view. */
interface ParticipantInCallItemDelegate {
    fun onOptionsRequest(view: View, user: UserItem)
}

/** What a row of a request to join asks of its list: to let the one asking in, or not. */
interface ParticipantAwaitingItemDelegate {
    fun onParticipantAcceptRequest(request: GroupCallJoinRequest)
    fun onParticipantDeclineRequest(request: GroupCallJoinRequest)
}
