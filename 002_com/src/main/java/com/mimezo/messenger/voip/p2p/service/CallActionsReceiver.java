/*
 * Handles broadcast actions, among them the hang-up action on CallService's notification. END_CALL
 * ends the current CallManager2 with the decline-button reason, and SWITCH_OFF_SCREENSHARING stops
 * that manager's presentation. Both read CallManager2.currentManager and do nothing when it is
 * null. Other actions, and a null context or intent, are ignored.
 */
package com.mimezo.messenger.voip.p2p.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mimezo.call.CallEndReason;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;

public final class CallActionsReceiver extends BroadcastReceiver implements TaggedLogging {
    public final String logTag = "CallActionsReceiver";

    @Override // com.mimezo.logging.TaggedLogging
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final String getTag() {
        return this.logTag;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Both are needed, for the package name and the action, so a null either way returns
        // early.
        if (context == null || intent == null) {
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("received an action: " + intent.getAction());
        }
        String action = intent.getAction();
        // Action names carry the package name as a prefix: for package a.b the hang-up action is
        // a.b.END_CALL, the same string CallService puts on its hang-up intent.
        if ((context.getPackageName() + ".END_CALL").equals(action)) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().debug("Ending call...");
            }
            // The shared manager is read once into a local, so the null check and the endCall call
            // use the same object.
            CallManager2 companionManager = CallManager2.currentManager;
            if (companionManager != null) {
                companionManager.endCall(CallEndReason.ClickDeclineButton);
                return;
            }
            return;
        }
        if ((context.getPackageName() + ".SWITCH_OFF_SCREENSHARING").equals(action)) {
            if (BuildVars.LOGS_ENABLED) {
                BaseLogger logger = asLogger();
                CallManager2 prevCall = CallManager2.currentManager;
                // The manager may be null here; string concatenation then logs it as null.
                logger.debug("Switching off presentation for call " + prevCall + "...");
            }
            CallManager2 prevCall2 = CallManager2.currentManager;
            if (prevCall2 != null) {
                prevCall2.stopPresentation();
            }
        }
    }
}
