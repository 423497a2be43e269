/*
 * Dismisses one ringing call. Where the reason calls for it, the call is declined first. Then
 * ACTION_DISMISS_INCOMING is broadcast to this app's package, carrying the call's account, its id
 * and whether it is a group call. The account and id stored in this object feed only the log line;
 * the broadcast extras come from the call passed in.
 */
package com.mimezo.calls;

import android.content.Context;
import android.content.Intent;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.core2.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;

public final class DismissIncomingCallAction implements Extractor {
    public final CallEndReason reason;
    public final int service;
    public final long callId;

    public DismissIncomingCallAction(int account, long callId, CallEndReason callEndReason) {
        this.reason = callEndReason;
        this.service = account;
        this.callId = callId;
    }

    @Override
    public final Object extract(Object obj) {
        CallEndReason reason = this.reason;
        int account = this.service;
        long callId = this.callId;
        RingingCall ringingCall = (RingingCall) obj;
        Intrinsics.checkNotNullParameter(ringingCall, "it");
        // Decline is called only for calls that are not P2PRingingCall, and never for
        // DiscardedUpdate. For a GroupRingingCall that call does nothing.
        if (reason != CallEndReason.DiscardedUpdate && !(ringingCall instanceof P2PRingingCall)) {
            ringingCall.decline(reason);
        }
        Context context = AppContext.applicationContext;
        // With no application context, no broadcast is sent, but Unit is still returned.
        if (context != null) {
            RingingCallManager ringingCallManager = RingingCallManager.INSTANCE;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(ringingCallManager).debug("send dismiss broadcast account=" + account + " id=" + callId + " type=" + reason);
            }
            Intent intent = new Intent("ACTION_DISMISS_INCOMING");
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(context.getPackageName());
            intent.putExtra("currentAccount", ringingCall.getAccount());
            intent.putExtra("id", ringingCall.getId());
            intent.putExtra("is_group", ringingCall instanceof GroupRingingCall);
            context.sendBroadcast(intent);
        }
        return Unit.INSTANCE;
    }
}
