/*
 * Per-account controller kept in a fixed array of three lazily created instances; it writes
 * pending join request updates into a chat's full info and notifies listeners.
 */
package com.mimezo.tasks2;

import android.util.LongSparseArray;

import com.mimezo.schema.UpdatePendingJoinRequests;
import com.mimezo.schema.ChatFull;

public final class MessageStore extends BaseController {
    public static final MessageStore[] instances = new MessageStore[3];
    public final LongSparseArray pinnedByDate = new LongSparseArray();

    public MessageStore(int accountId) {
        super(accountId, 0);
    }

    public static MessageStore getInstance(int account) {
        // account must be 0 to 2; the second check inside the lock keeps two racing callers from
        // creating two instances.
        MessageStore localInstance = instances[account];
        if (localInstance == null) {
            synchronized (MessageStore.class) {
                localInstance = instances[account];
                if (localInstance == null) {
                    instances[account] = localInstance = new MessageStore(account);
                }
            }
        }
        return localInstance;
    }

    public final void applyUpdate(UpdatePendingJoinRequests update) {
        // The peer id is negated to form the chat key, e.g. a peer id of 42 gives -42.
        long chatId = -ChatItem.getPeerId(update.peer);
        // The chat's entry in pinnedByDate is reset to null whether or not the chat is found.
        this.pinnedByDate.put(chatId, null);
        ChatEntry chat = getAccountInstance().getChatEntry(chatId);
        if (chat != null) {
            ChatFull chatFull = chat.chatFull;
            chatFull.setFolderId(update.requestsPending);
            chatFull.setParticipants(update.recentRequesters);
            getChatController().updateChat(chat);
            getNotificationCenter().postEvent(NotificationCenter.chatInfoLoaded, new Object[]{chat, 0, Boolean.FALSE, Boolean.FALSE});
        }
    }
}
