/*
 * For one account, hands a non-null result, cast to UpdateMarker2, to that account's
 * MessagesController.processUpdates with false; a null result does nothing, whatever rpcError
 * holds.
 */
package com.mimezo.call2;

import com.mimezo.dns.DnsResultCallback;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tl2.RpcError;

public final class UpdatesResultCallback implements DnsResultCallback {
    public final int accountId;

    public UpdatesResultCallback(int i) {
        this.accountId = i;
    }

    @Override
    public final void onResult(Object obj, RpcError rpcError) {
        UpdateMarker2 updateMarker2 = (UpdateMarker2) obj;
        if (updateMarker2 != null) {
            MessagesController.getInstance(this.accountId).processUpdates(updateMarker2, false);
        }
    }
}
