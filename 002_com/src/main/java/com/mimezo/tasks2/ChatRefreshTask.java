/*
 * Clears the owner's pending refresh marker, then posts a notification about one message on the
 * given account's notification center.
 */
package com.mimezo.tasks2;

public final class ChatRefreshTask implements Runnable {
    public final int mode;
    public final ChatState owner;
    public final int accountIndex;
    public final int messageId;

    public ChatRefreshTask(ChatState owner, int accountIndex, int messageId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.accountIndex = accountIndex;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int messageId = this.messageId;
        int accountIndex = this.accountIndex;
        ChatState owner = this.owner;
        // Modes 0, 1 and 2 behave the same and post event 108 with the message id; any other mode,
        // such as 3, posts event 107 with the id and Boolean.TRUE. Every branch clears
        // pendingRefresh before posting.
        switch (mode) {
            case 0:
                owner.pendingRefresh = null;
                NotificationCenter.getInstance(accountIndex).post(108, messageId);
                return;
            case 1:
                owner.pendingRefresh = null;
                NotificationCenter.getInstance(accountIndex).post(108, messageId);
                return;
            case 2:
                owner.pendingRefresh = null;
                NotificationCenter.getInstance(accountIndex).post(108, messageId);
                return;
            default:
                owner.pendingRefresh = null;
                NotificationCenter.getInstance(accountIndex).post(107, messageId, Boolean.TRUE);
                return;
        }
    }
}
