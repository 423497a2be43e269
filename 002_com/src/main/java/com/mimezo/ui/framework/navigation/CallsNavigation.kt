package com.mimezo.ui.framework.navigation

import com.mimezo.callscreen.RatingFragment
import com.mimezo.clicks.BaseFragment
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.passcode.InvalidCallLinkScreen
import com.mimezo.ui.groupcalls.GroupCallParticipantsActivity

/** A group call's list of participants and of those asking to join. */
fun activityGroupCallParticipants(manager: GroupCallManager): BaseFragment = GroupCallParticipantsActivity(manager)

/** A user's profile: no profile screen is in the tree, so the route gives none. */
fun activityProfile(userId: Long): BaseFragment? = null

/** A group call's screen once the call ended for this user: it asks to rate the call. */
fun activityGroupCallEnd(callId: Long): BaseFragment? = RatingFragment(callId)

/** What a link that leads to no call (or a guest may not use) opens. */
fun activityNotValidLink(): BaseFragment? = InvalidCallLinkScreen(null, null)
