/*
 * Runnable that asks the controller's messages component to send a request for one stored message
 * id with a TlMethod, using fixed true, false, false options. Type 0 passes the negated chatId,
 * and any other type passes chatId unchanged.
 */
package com.mimezo.tasks2;

import com.mimezo.tl2.TlMethod;

public final class MessageTask implements Runnable {
    public final int type;
    public final long chatId;
    public final long messageId;
    public final TlMethod peer;
    public final ChatController storage;

    public MessageTask(ChatController chatController, long j, long j2, TlMethod tlMethod, int i) {
        this.type = i;
        this.storage = chatController;
        this.chatId = j;
        this.messageId = j2;
        this.peer = tlMethod;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        TlMethod tlMethod = this.peer;
        long j = this.chatId;
        ChatController chatController = this.storage;
        switch (i) {
            case 0:
                // For example, a chatId of 42 with type 0 is sent as -42.
                chatController.getMessages().sendRequest(null, -j, true, false, false, this.messageId, tlMethod);
                return;
            default:
                chatController.getMessages().sendRequest(null, j, true, false, false, this.messageId, tlMethod);
                return;
        }
    }
}
