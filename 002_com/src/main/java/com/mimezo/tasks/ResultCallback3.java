/*
 * Moves handling of a request's result onto the UI thread for a ChatNotificationsSection. Mode 0
 * forwards only the error; other modes cast the response to ChatFullSource and forward it together
 * with the error.
 */
package com.mimezo.tasks;

public final class ResultCallback3 implements com.mimezo.dns.DnsResultCallback {
    public final int mode;
    public final com.mimezo.notifications.ChatNotificationsSection owner;

    public ResultCallback3(com.mimezo.notifications.ChatNotificationsSection chatNotificationsSection, int mode) {
        this.mode = mode;
        this.owner = chatNotificationsSection;
    }

    @Override
    public final void onResult(Object response, com.mimezo.tl2.RpcError error) {
        switch (mode) {
            case 0:
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new com.mimezo.util.ArgRunnable(owner, 15, error));
                return;
            default:
                // The response is cast before any check, so in these modes it must be a
                // ChatFullSource or null.
                com.mimezo.api2.ChatFullSource chatFull = (com.mimezo.api2.ChatFullSource) response;
                com.mimezo.tasks2.AndroidUtilities.runOnUIThread(new TaskRunnable2(owner, error, chatFull, 4));
        }
    }
}
