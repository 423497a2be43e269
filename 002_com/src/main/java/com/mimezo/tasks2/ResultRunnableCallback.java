/*
 * Handles a dialogs-list reply by parsing it and handing the dialogs to the owner along with the
 * min and max counts. It runs an optional completion Runnable on the UI thread only when the page
 * came back empty. A null reply does nothing, and rpcError is not read.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.DialogsItem;
import com.mimezo.api2.UpdateBase;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.support.DialogsParser;
import com.mimezo.tl2.RpcError;

public final class ResultRunnableCallback implements DnsResultCallback {

    public final MessagesController owner;
    public final int maxCount;
    public final int minCount;
    public final Runnable onDone;

    public ResultRunnableCallback(MessagesController owner, int minCount, int maxCount, Runnable runnable) {
        this.owner = owner;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.onDone = runnable;
    }

    @Override
    public final void onResult(Object arg, RpcError rpcError) {
        UpdateBase updateBase = (UpdateBase) arg;
        if (updateBase != null) {
            DialogsItem parse = DialogsParser.parse(updateBase);
            final MessagesController messagesController = this.owner;
            final int min = this.minCount;
            final int max = this.maxCount;
            // minCount and maxCount go in as the second and fourth arguments; the other numeric
            // and boolean arguments are fixed.
            messagesController.processDialogs(parse, min, 0, max, 0, false, false, false);
            Runnable runnable = this.onDone;
            // onDone is skipped when it is absent or when at least one dialog arrived, so it marks
            // an empty result.
            if (runnable == null || !parse.dialogs.isEmpty()) {
                return;
            }
            AndroidUtilities.runOnUiThread(runnable);
        }
    }
}
