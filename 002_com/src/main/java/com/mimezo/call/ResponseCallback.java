/*
 * Result callback whose kind picks how a server reply about a call is handled. Request and accept
 * replies are posted as CallResponseTask runs, and kind 1 ends the call with ReceivedCallFailed on
 * error. The call-log and discard replies are only logged.
 */
package com.mimezo.call;

import com.mimezo.dns.DnsResultCallback;
import com.mimezo.groupcall3.PhoneCall;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tl2.RpcError;

public final class ResponseCallback implements DnsResultCallback {
    public final int kind;
    public final CallManager2 manager;

    public ResponseCallback(CallManager2 callManager2, int i) {
        this.kind = i;
        this.manager = callManager2;
    }

    @Override // com.mimezo.dns.DnsResultCallback
    public final void onResult(Object obj, RpcError rpcError) {
        switch (this.kind) {
            case 0:
                // Kind 0 is an acceptance reply and maps to CallResponseTask kind 1; the default
                // below maps to kind 0, the request path.
                AppUtils.post(new CallResponseTask(this.manager, rpcError, (PhoneCall) obj, 1));
                return;
            case 1:
                AppUtils.post(() -> {
                    // Success needs no action; only an error ends the call.
                    if (rpcError != null) {
                        this.manager.endCall(CallEndReason.ReceivedCallFailed);
                    }
                });
                return;
            case 2:
                CallManager2 callManager2 = this.manager;
                // Counts as sent only when there is no error and the result is non-null.
                if (rpcError == null && obj != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        callManager2.asLogger().debug("Call logs sent");
                        return;
                    }
                    return;
                } else if (BuildVars.LOGS_ENABLED) {
                    callManager2.asLogger().error("Unable to send call logs: " + rpcError);
                    return;
                } else {
                    return;
                }
            case 3:
                if (BuildVars.LOGS_ENABLED) {
                    this.manager.asLogger().debug("Sent DiscardCall...");
                    return;
                }
                return;
            default:
                AppUtils.post(new CallResponseTask(this.manager, rpcError, (PhoneCall) obj, 0));
                return;
        }
    }
}
