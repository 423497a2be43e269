package com.mimezo.messenger.voip.p2p.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mimezo.call.CallEndReason;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.logsupport.TaggedLogging2;
import com.mimezo.messenger.BuildVars;

/**
 * Handles the notification buttons. Action names carry the package-name prefix that CallService
 * uses when building its intents.
 */
public final class CallActionsReceiver extends BroadcastReceiver implements TaggedLogging {
    public final String logTag = "CallActionsReceiver";

    @Override // com.mimezo.logging.TaggedLogging
    public final BaseLogger getAsLogger() {
        return TaggedLogging2.construct(this);
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final String getTag() {
        return this.logTag;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent is ignored, since both are needed to match the action.
        if (context == null || intent == null) {
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            getAsLogger().debug("received an action: " + intent.getAction());
        }
        String action = intent.getAction();
        if ((context.getPackageName() + ".END_CALL").equals(action)) {
            if (BuildVars.LOGS_ENABLED) {
                getAsLogger().debug("Ending call...");
            }
            CallManager2 companion = CallManager.Companion;
            CallManager companionManager = CallManager.currentManager;
            // With no current call, ending is a no-op.
            if (companionManager != null) {
                companionManager.endCall(CallEndReason.ClickDeclineButton);
                return;
            }
            return;
        }
        if ((context.getPackageName() + ".SWITCH_OFF_SCREENSHARING").equals(action)) {
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger logger = getAsLogger();
                CallManager2 companion2 = CallManager.Companion;
                CallManager prevCall = CallManager.currentManager;
                logger.debug("Switching off presentation for call " + prevCall + "...");
            }
            CallManager2 companion3 = CallManager.Companion;
            CallManager prevCall2 = CallManager.currentManager;
            // Presentation stops only on the current call. With no current call nothing happens.
            if (prevCall2 != null) {
                prevCall2.stopPresentation();
            }
        }
    }
}
