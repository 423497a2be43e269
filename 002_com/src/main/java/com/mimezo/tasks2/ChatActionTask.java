/*
 * Runnable that applies one deferred action to a message through its controller, chosen by `type`.
 * Type 0 sets flag 0 on the message and sends code 12 with `value`. Any other type sets flag 2,
 * sends code 14 with the message id, cancels pending work for that id, and then updates its state.
 * The task holds only final fields set once in the constructor, so running it again repeats the
 * same calls.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.MessageBase;
import com.mimezo.support.MessageFlags;

public final class ChatActionTask implements Runnable {
    public final int type;
    public final MessageBase chat;
    public final ChatController2 owner;
    public final int value;

    /**
     * The third argument becomes `value` and the fourth becomes `type`, which is the reverse of
     * the field order.
     */
    public ChatActionTask(ChatController2 chatController2, MessageBase messageBase, int i, int i2) {
        this.type = i2;
        this.owner = chatController2;
        this.chat = messageBase;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        int i2 = this.value;
        MessageBase messageBase = this.chat;
        ChatController2 controller = this.owner;
        switch (i) {
            case 0:
                MessageFlags.setFlag(messageBase, 0);
                controller.getSender().send(12, i2);
                return;
            default:
                MessageFlags.setFlag(messageBase, 2);
                controller.getSender().send(14, messageBase.getId());
                controller.cancelPending(messageBase.getId());
                // A nonzero `value` becomes true here. For example, 5 gives true and 0 gives
                // false.
                controller.updateState(messageBase.getId(), i2 != 0);
                return;
        }
    }
}
