/*
 * A delayed task bound to one ringing call, where the mode picks the action. Mode 0 handles a push
 * that did not arrive by showing the call as a notification. Any other mode auto-declines the call
 * as missed. RingingCall.schedulePushTimeout posts mode 0 and scheduleAutoDecline posts mode 1.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;

public final class CallTimeoutTask implements Runnable {
    public final int service;
    public final RingingCall call;

    public CallTimeoutTask(int mode, RingingCall ringingCall) {
        this.service = mode;
        this.call = ringingCall;
    }

    @Override
    public final void run() {
        switch (this.service) {
            case 0:
                RingingCallManager ringingCallManager = RingingCallManager.INSTANCE;
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(ringingCallManager).debug("Push did not come, showing as notification");
                }
                RingingCall ringingCall = this.call;
                ringingCallManager.showPushWithoutService(ringingCall);
                // Empties the waiting-push slot after firing, so hasWaitingPushRunnable turns
                // false and a later cancelPushTimeout skips this call.
                ringingCall.setWaitingPushRunnable(null);
                break;
            default:
                RingingCallManager timeoutManager = RingingCallManager.INSTANCE;
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(timeoutManager).debug("Auto decline call " + this.call.getId() + " on timeout");
                }
                // The timeout goes through the manager's discard path with the reason Missed.
                timeoutManager.onDiscard(this.call.getAccount(), this.call.getId(), CallEndReason.Missed);
                break;
        }
    }
}
