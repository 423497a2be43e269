/*
 * Loads a user or a chat for an account off the UI thread and hands the result to the UI thread as
 * a ChatLoadResult. Mode 0 looks chatId up as a user id. Any other mode looks up the negated id as
 * a chat and tags the result with 1 instead of 0, so the receiver can tell which kind of object it
 * holds.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.AutoMessageHeardReceiver;
import com.mimezo.schema.UserItem;

public final class ChatLoadTask2 implements Runnable {
    /**
     * 0 selects the user lookup and every other value selects the chat lookup.
     */
    public final int mode;
    public final AccountInstance owner;
    public final long chatId;
    public final int position;
    public final int flags;

    public ChatLoadTask2(AccountInstance owner, long chatId, int position, int flags, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.chatId = chatId;
        this.position = position;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int defaultAccount = AutoMessageHeardReceiver.DEFAULT_ACCOUNT;
                AccountInstance account = owner;
                ChatController chatController = ChatController.getInstance(account.currentAccount);
                long id = chatId;
                UserItem user = chatController.getUser(id);
                AndroidUtilities.runOnUIThread(new ChatLoadResult(account, user, position, id, flags, 0));
                return;
            }
            default: {
                int defaultAccount = AutoMessageHeardReceiver.DEFAULT_ACCOUNT;
                AccountInstance account = owner;
                ChatController chatController = ChatController.getInstance(account.currentAccount);
                long id = chatId;
                // getChat receives -chatId, so chatId -42 looks up 42, while the result still
                // carries the original chatId.
                com.mimezo.schema.Chat chat = chatController.getChat(-id);
                AndroidUtilities.runOnUIThread(new ChatLoadResult(account, chat, position, id, flags, 1));
                return;
            }
        }
    }
}
