/*
 * Handles the server reply to discarding (mode 0) or leaving (any other mode) a group call. A
 * non-null UpdateMarker2 is passed to the account's MessagesController.applyUpdates with false.
 * Otherwise a non-null RpcError is logged as a warning when logs are enabled. The two modes differ
 * only in the warning text.
 */
package com.mimezo.groupcall4;

import com.mimezo.dns.DnsResultCallback;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tl2.RpcError;

public final class GroupCallLeaveCallback implements DnsResultCallback {
    public final int mode;
    public final GroupCallManager call;

    public GroupCallLeaveCallback(GroupCallManager call, int mode) {
        this.mode = mode;
        this.call = call;
    }

    @Override
    public final void onResult(Object obj, RpcError rpcError) {
        switch (this.mode) {
            case 0:
                UpdateMarker2 response = (UpdateMarker2) obj;
                GroupCallManager manager = this.call;
                // If both the response and rpcError are null, nothing happens.
                if (response != null) {
                    MessagesController.getInstance(this.call.accountId).applyUpdates(response, false);
                } else if (rpcError != null && BuildVars.LOGS_ENABLED) {
                    manager.asLogger().warn("Error discarding group call " + ((Object) rpcError));
                }
                return;
            default:
                UpdateMarker2 response2 = (UpdateMarker2) obj;
                GroupCallManager manager2 = this.call;
                if (response2 != null) {
                    MessagesController.getInstance(this.call.accountId).applyUpdates(response2, false);
                } else if (rpcError != null && BuildVars.LOGS_ENABLED) {
                    manager2.asLogger().warn("Error leaving group call " + ((Object) rpcError));
                }
                return;
        }
    }
}
