/*
 * Handles the reply to a peer-dialogs request made while loading messages. It saves the first
 * returned dialog to storage when its count is nonzero and reads unread and mention counts from
 * it. It then resumes message loading on the messages controller, using the parameters captured at
 * construction. A null response is treated as failure and handed, with the request and the error,
 * to an error task on the UI thread.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.DialogsItem;
import com.mimezo.api2.GetPeerDialogs;
import com.mimezo.api2.PeerDialogs;
import com.mimezo.schema.DialogItem;
import com.mimezo.schema.GroupCallState;
import com.mimezo.tl2.RpcError;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.tasks.DialogsErrorTask;

import java.util.ArrayList;

public final class MediaCallback implements DnsResultCallback {

    public final int type;
    public final int width;
    public final int height;
    public final int quality;
    public final int bitrate;
    public final int fps;
    public final int minSize;
    public final int maxSize;
    public final int mode;
    public final boolean isVideo;
    public final boolean isGroup;
    public final boolean flag;
    public final long id;
    public final long hash;
    public final MessagesController owner;

    public final GetPeerDialogs request;

    /**
     * The constructor arguments are kept only so onResult can replay them into loadMessages.
     * Bitrate and request also go to the error task on the failure path.
     */
    public MediaCallback(MessagesController owner, long id, long hash, boolean flag, int type, int width, int height, int quality, int bitrate, int fps, int minSize, int maxSize, int mode, boolean isVideo, boolean isGroup, GetPeerDialogs request) {
        this.owner = owner;
        this.id = id;
        this.hash = hash;
        this.flag = flag;
        this.type = type;
        this.width = width;
        this.height = height;
        this.quality = quality;
        this.bitrate = bitrate;
        this.fps = fps;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.mode = mode;
        this.isVideo = isVideo;
        this.isGroup = isGroup;
        this.request = request;
    }

    @Override
    public final void onResult(Object response, RpcError error) {
        // The cast succeeds on null, so a missing reply reaches the null check below instead of
        // throwing here.
        PeerDialogs peerDialogs = (PeerDialogs) response;
        MessagesController owner = this.owner;

        // A non-null response counts as success even if error is also set. An empty dialogs list
        // ends the call with nothing stored, nothing loaded and no error task.
        if (peerDialogs != null) {
            ArrayList dialogs = peerDialogs.dialogs;
            if (!dialogs.isEmpty()) {
                // Only the first dialog is used. Its getCount result both decides whether storage
                // is written and is passed into loadMessages.
                GroupCallState dialog = (GroupCallState) dialogs.get(0);
                if (dialog.getCount() != 0) {
                    // Chats, users, dialogs and messages are bundled into one DialogsItem so
                    // storage receives them in a single call.
                    DialogsItem dialogsItem = new DialogsItem();
                    dialogsItem.chats = peerDialogs.chats;
                    dialogsItem.users = peerDialogs.users;
                    dialogsItem.dialogs = dialogs;
                    dialogsItem.messages = peerDialogs.messages;
                    owner.getStorage().putDialogs(dialogsItem, 2);
                }
                int unreadCount = 0;
                int unreadMentionsCount = 0;
                // Dialogs that are not DialogItem carry no unread fields, so both counts stay 0. A
                // DialogItem with unreadCount 5 and unreadMentionsCount 1 sends 5 and 1 along.
                if (dialog instanceof DialogItem) {
                    unreadCount = ((DialogItem) dialog).unreadCount;
                    unreadMentionsCount = ((DialogItem) dialog).unreadMentionsCount;
                }

                // The two false values and the 0 are fixed here and are not taken from the caller.
                owner.loadMessages(this.id, this.hash, this.flag, this.type, this.width, this.height, false, this.quality, this.bitrate, this.fps, dialog.getCount(), 0, this.minSize, this.maxSize, unreadCount, this.mode, this.isVideo, unreadMentionsCount, false, this.isGroup);
            }
            return;
        }
        AndroidUtilities.runOnUIThread(new DialogsErrorTask(owner, this.bitrate, this.request, error, 9));
    }
}
