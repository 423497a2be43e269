package com.mimezo.tasks2;

import com.mimezo.messenger.MessagesStorage;
import com.mimezo.messenger.WearReplyReceiver;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.User;

/**
 * For a receiver whose dialog's user ({@code kind} 0) or chat (1) the account doesn't hold yet: looks
 * it up in the account's storage (on the queue it runs on), keeps it, then sends the reply and marks
 * the dialog read up to {@code maxId}; without a text it only marks it read. A peer the storage
 * doesn't have either is left alone.
 */
public final class WearReplyLoadTask implements Runnable {

    private final AccountInstance accountInstance;
    private final long dialogId;
    private final CharSequence text;
    private final int maxId;
    private final int kind;

    public WearReplyLoadTask(WearReplyReceiver receiver, AccountInstance accountInstance, long dialogId, CharSequence text, int maxId, int kind) {
        this.accountInstance = accountInstance;
        this.dialogId = dialogId;
        this.text = text;
        this.maxId = maxId;
        this.kind = kind;
    }

    @Override
    public void run() {
        int account = accountInstance.currentAccount;
        MessagesStorage storage = MessagesStorage.getInstance(account);
        User user = kind == 0 ? storage.getUser(dialogId) : null;
        Chat chat = kind == 0 ? null : storage.getChat(-dialogId);
        if (user == null && chat == null) {
            return;
        }
        AndroidUtilities.runOnUIThread(() -> {
            MessagesController messagesController = MessagesController.getInstance(account);
            messagesController.putUser(user, true);
            messagesController.putChat(chat, true);
            if (text != null) {
                WearReplyReceiver.sendVoiceReply(accountInstance, text, dialogId, maxId);
            } else {
                messagesController.markDialogAsRead(dialogId, maxId, 0, false, 0, true, 0);
            }
        });
    }
}
