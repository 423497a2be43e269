/*
 * Runnable that installs a prepared pinned-message state on a chat host in one step. It copies the
 * two lists, the list state, the dialog id and the flags onto the host, asks the host to apply
 * state 3, then posts dialogNewSpoilersReceived.
 */
package com.mimezo.tasks2;

import com.mimezo.lists.ListState;

import java.util.ArrayList;

public final class SetDialogStateTask implements Runnable {

    public final ChatHost chat;
    public final long dialogId;
    public final int flags;

    public final ArrayList items;

    public final ArrayList list;

    public final ListState listener;

    /**
     * Arguments map to fields in a different order: pinnedMessageStates goes to list,
     * chatIdsForPinnedMessages to items, and currentTopic to flags.
     */
    public SetDialogStateTask(ChatHost chat, ArrayList pinnedMessageStates, ListState chatListState, ArrayList chatIdsForPinnedMessages, long dialogId, int currentTopic) {
        this.chat = chat;
        this.list = pinnedMessageStates;
        this.listener = chatListState;
        this.items = chatIdsForPinnedMessages;
        this.dialogId = dialogId;
        this.flags = currentTopic;
    }

    @Override // java.lang.Runnable
    public void run() {
        ChatHost chatHost = this.chat;
        chatHost.list = this.list;
        chatHost.listener = this.listener;
        chatHost.items = this.items;
        chatHost.dialogId = this.dialogId;
        chatHost.flags = this.flags;
        // applyState runs only after all five fields are set, so it reads the new values.
        chatHost.applyState(3, true, false);
        chatHost.getNotificationCenter().postNotification(NotificationCenter.dialogNewSpoilersReceived);
    }
}
