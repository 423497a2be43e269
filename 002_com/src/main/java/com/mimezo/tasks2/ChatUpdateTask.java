/*
 * Carries one chat update as a runnable that runs twice. An instance with kind 0 posts a copy of
 * itself with kind 1 to the UI thread. That copy stores the given users and chats in the messages
 * controller and then broadcasts the update through the notification center. All fields are final
 * and set at construction, so both runs see the same data.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.InviteBase;
import com.mimezo.support.EntityListUtils;

import java.util.ArrayList;

public final class ChatUpdateTask implements Runnable {

    public final int kind;
    public final int flag;
    public final int memberCount;
    public final int role;
    public final int pinned;
    public final int limit;
    public final ChatHost chat;

    public final InviteBase request;

    public final ArrayList added;
    public final ArrayList removed;
    public final ArrayList members;

    public final long chatId;

    public final boolean silent;

    /**
     * Both kinds use the same field set, and kind only decides which branch of run executes.
     */
    public ChatUpdateTask(ChatHost chat, InviteBase request, ArrayList added, int flag, ArrayList removed, long chatId, ArrayList members, int memberCount, int role, boolean silent, int pinned, int limit, int kind) {
        this.kind = kind;
        this.chat = chat;
        this.request = request;
        this.added = added;
        this.flag = flag;
        this.removed = removed;
        this.chatId = chatId;
        this.members = members;
        this.memberCount = memberCount;
        this.role = role;
        this.silent = silent;
        this.pinned = pinned;
        this.limit = limit;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Every kind other than 0 takes the default branch. Passing 1 here makes the copy
                // do the store-and-notify work on the UI thread instead of posting again.
                AndroidUtilities.runOnUIThread(new ChatUpdateTask(chat, request, added, flag, removed, chatId, members, memberCount, role, silent, pinned, limit, 1));
                return;
            default:
                // The count is derived from the request, not taken from a field.
                int count = EntityListUtils.getCount(request);
                ChatHost chatHost = chat;
                ArrayList list = added;
                int currentFlag = flag;
                if (list != null) {
                    // A nonzero flag is passed on as true. A null list is skipped rather than
                    // stored.
                    chatHost.getMessagesController().putUsers(list, currentFlag != 0);
                }
                ArrayList list2 = removed;
                if (list2 != null) {
                    chatHost.getMessagesController().putChats(list2, currentFlag != 0);
                }
                // The payload is positional: chat id, derived count, members, member count, role,
                // silent, pinned as a boolean (nonzero is true), then limit.
                chatHost.getNotificationCenter().postNotification(23, Long.valueOf(chatId), Integer.valueOf(count), members, Integer.valueOf(memberCount), Integer.valueOf(role), Boolean.valueOf(silent), Boolean.valueOf(pinned != 0), Integer.valueOf(limit));
                return;
        }
    }
}
