package com.mimezo.ui.framework.navigation

import com.mimezo.clicks.BaseFragment
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.messenger.R
import com.mimezo.ui.groupcalls.CallNoticeActivity
import com.mimezo.ui.groupcalls.GroupCallParticipantsActivity

/** A group call's list of participants and of those asking to join. */
fun activityGroupCallParticipants(manager: GroupCallManager): BaseFragment = GroupCallParticipantsActivity(manager)

/** A user's profile: the app has no profile screen of its own, so it is the chat with the user. */
fun activityProfile(userId: Long): BaseFragment = activityChat(userId)

/** A group call's screen once the call ended for this user. */
fun activityGroupCallEnd(callId: Long): BaseFragment = CallNoticeActivity(R.string.CallEndTitle)

/** What a link that leads to no call (or a guest may not use) opens. */
fun activityNotValidLink(): BaseFragment = CallNoticeActivity(R.string.WrongJoinDescription)
