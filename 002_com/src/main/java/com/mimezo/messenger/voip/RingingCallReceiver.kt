package com.mimezo.messenger.voip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mimezo.call.CallManager
import com.mimezo.calls.CallEndReason
import com.mimezo.calls.RingingCallManager

/**
 * The decline action of the incoming-call notification (also its delete intent): the ringing call
 * of the intent's account and id is declined; a one-to-one call's manager ends it, which also
 * clears the ringing call.
 */
class RingingCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != context.packageName + ".DECLINE_CALL") return
        val account = intent.getIntExtra("currentAccount", 0)
        val id = intent.getLongExtra("id", 0L)
        val manager = CallManager.findCall(id)
        if (manager != null && manager.accountId == account) {
            manager.endCall(com.mimezo.call.CallEndReason.ClickDeclineButton)
        } else {
            RingingCallManager.onDiscard(account, id, CallEndReason.Decline)
        }
    }
}
