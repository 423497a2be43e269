/*
 * Builds display items from a batch of messages and hands them to an update step. Users found
 * among the source's entities are indexed by id, each message in items is wrapped as a prepared
 * ChatItem that shares that index, and the results travel with the constructor arguments into a
 * ChatUpdateTask. That update runs at once, or is posted to the storage queue wrapped in a
 * ChatTask2 when the controller's loader is enabled.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.InviteBase;
import com.mimezo.collection.ListState;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.UserItem;
import com.mimezo.support.EntityListUtils;

import java.util.ArrayList;

public final class ChatLoadTask implements Runnable {
    public final ChatHost chatHost;
    public final InviteBase dialogSource;
    public final ArrayList items;
    public final int startIndex;
    public final long sessionId;
    public final int limit;
    public final int offset;
    public final boolean reverse;
    public final int flags;
    public final int mode;

    public ChatLoadTask(ChatHost chatHost, InviteBase dialogSource, ArrayList items, int startIndex, long sessionId, int limit, int offset, boolean reverse, int flags, int mode) {
        this.chatHost = chatHost;
        this.dialogSource = dialogSource;
        this.items = items;
        this.startIndex = startIndex;
        this.sessionId = sessionId;
        this.limit = limit;
        this.offset = offset;
        this.reverse = reverse;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Lookup of users keyed by id, filled from the source's entities and passed to every
        // ChatItem built below.
        ListState listState = new ListState(null);
        InviteBase inviteBase = this.dialogSource;
        ArrayList itemList = EntityListUtils.getItems(inviteBase);
        ArrayList entityList = EntityListUtils.getEntities(inviteBase);
        // A null entity list leaves the lookup empty, and entities that are not UserItem are
        // skipped.
        if (entityList != null) {
            for (int i = 0; i < entityList.size(); i++) {
                Object obj = entityList.get(i);
                if (obj instanceof UserItem) {
                    UserItem userItem = (UserItem) obj;
                    listState.put(userItem.id, userItem);
                }
            }
        }
        ArrayList chatItems = new ArrayList();
        int index = 0;
        ChatHost chatHost;
        while (true) {
            chatHost = this.chatHost;
            ArrayList sourceItems = this.items;
            // A null items list yields no ChatItems rather than failing; chatHost is assigned
            // before this check, so it is set after the loop even when the list is empty.
            if (sourceItems == null || index >= sourceItems.size()) {
                break;
            }
            // Each element is cast to MessageBase, so a list holding any other type throws
            // ClassCastException here.
            ChatItem chatItem = new ChatItem(chatHost.currentAccount, (MessageBase) sourceItems.get(index), listState, null, true, true);
            chatItem.prepare();
            chatItems.add(chatItem);
            index++;
        }
        // itemList and entityList go in as read from the source, unfiltered, alongside the
        // prepared items.
        ChatUpdateTask chatUpdateTask = new ChatUpdateTask(chatHost, inviteBase, entityList, startIndex, itemList, sessionId, chatItems, limit, offset, reverse, flags, mode, 0);
        // With the loader enabled, the update waits behind ChatTask2 on the storage queue;
        // otherwise it runs on the current thread before run returns.
        if (chatHost.getController().loader.isEnabled()) {
            chatHost.getStorage().queue.post(new ChatTask2(this.chatHost, chatItems, chatUpdateTask, 1));
        } else {
            chatUpdateTask.run();
        }
    }
}
