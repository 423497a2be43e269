/*
 * Applies an edited text and its entities to a chat item, saves and announces the edit, then
 * copies the edit into the cached item for the same chat when that item holds the same message.
 */
package com.mimezo.tasks2;

import com.mimezo.support.MessageFlags;
import com.mimezo.schema.TextWithEntities;
import com.mimezo.tasks.MessageAction;

import java.util.ArrayList;

public final class MessageLoadCallback {
    public final UserSettings account;
    public final ChatItem chatItem;
    public final boolean shouldDelete;
    public final long chatId;

    public MessageLoadCallback(UserSettings uploadHost, ChatItem chatItem, boolean shouldDelete, long chatId) {
        account = uploadHost;
        this.chatItem = chatItem;
        this.shouldDelete = shouldDelete;
        this.chatId = chatId;
    }

    public final void onResponse(TextWithEntities messageBase, Object obj) {
        String str = (String) obj;
        ChatItem chatItem = this.chatItem;
        MessageFlags.setText(chatItem.message, str);
        MessageFlags.setEntities(chatItem.message, messageBase);
        // When shouldDelete is set, the item is passed to pinChat before it is saved.
        if (shouldDelete) {
            account.pinChat(chatItem);
        }
        ChatController chatController = account.getChatController();
        // The save is queued on the chat controller's queue as a MessageAction, while the
        // notification below is posted at once.
        chatController.queue.post(new MessageAction(chatController, chatItem.message, chatId, 9));
        NotificationCenter.getInstance(account.accountId).postEvent(NotificationCenter.messageTextEdited, new Object[]{chatItem});
        ArrayList items = new ArrayList();
        // The list holds only the cache entry for chatId; that entry may be null and is then
        // skipped.
        items.add((ChatItem) account.cache.chatCache.get(chatId));
        for (int i = 0; i < items.size(); i++) {
            ChatItem cached = (ChatItem) items.get(i);
            if (cached != null) {
                // Only a cached item whose message id matches is updated, and a read-only match
                // also posts a general interface update event.
                if (cached.message.getId() == chatItem.message.getId()) {
                    MessageFlags.setText(cached.message, str);
                    MessageFlags.setEntities(cached.message, messageBase);
                    if (cached.isReadOnly(false)) {
                        NotificationCenter.getInstance(account.accountId).postEvent(NotificationCenter.interfaceUpdateNeeded, new Object[]{0});
                    }
                    return;
                }
            }
        }
    }
}
