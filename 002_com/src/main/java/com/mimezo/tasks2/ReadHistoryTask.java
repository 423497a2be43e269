/*
 * Runnable that posts event 25 with the dialog id and the message ids through the host's
 * notification center; both kind branches do exactly the same.
 */
package com.mimezo.tasks2;

public final class ReadHistoryTask implements Runnable {
    public final int kind;
    public final ChatHost host;
    public final long dialogId;
    public final int[] messageIds;

    public ReadHistoryTask(ChatHost chatHost, long dialogId, int[] messageIds, int kind) {
        this.kind = kind;
        this.host = chatHost;
        this.dialogId = dialogId;
        this.messageIds = messageIds;
    }

    @Override
    public final void run() {
        // A ChatHost can be assigned to a BaseController variable because ChatHost is a
        // BaseController subtype.
        BaseController baseController = this.host;
        switch (this.kind) {
            case 0:
                baseController.getNotificationCenter().postEvent(25, this.dialogId, this.messageIds);
                return;
            default:
                baseController.getNotificationCenter().postEvent(25, this.dialogId, this.messageIds);
                return;
        }
    }
}
