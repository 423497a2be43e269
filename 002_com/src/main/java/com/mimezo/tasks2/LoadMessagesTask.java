/*
 * Loads one chat's stored messages from the local database, hands them to the controller, and asks
 * the server for any wanted ids not found locally. dialogMessages maps a key to a list of wanted
 * message ids and is consumed as rows are read, so whatever remains after the scan is what must be
 * fetched. onDone runs directly on the UI thread only when nothing remains; otherwise it travels
 * inside each LoadMessagesCallback. Any exception is logged and swallowed, and onDone is then not
 * run here.
 */
package com.mimezo.tasks2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.api2.GetMessages;
import com.mimezo.schema.InputMessageID;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.PeerChannel;
import com.mimezo.sqlite.Cursor2;
import com.mimezo.support.MessageFlags;
import com.mimezo.support.PacketCodec;
import com.mimezo.collection.ListState;

import java.util.ArrayList;
import java.util.Locale;

public final class LoadMessagesTask implements Runnable {
    public final ChatHost controller;
    public final ListState messageGroups;
    public final ListState dialogMessages;
    public final long chatId;
    public final boolean withRefresh;
    public final Runnable onDone;

    public LoadMessagesTask(ChatHost controller, ListState messageGroups, ListState dialogMessages, long chatId, boolean withRefresh, Runnable onDone) {
        this.controller = controller;
        this.messageGroups = messageGroups;
        this.dialogMessages = dialogMessages;
        this.chatId = chatId;
        this.withRefresh = withRefresh;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        ListState groups = this.messageGroups;
        boolean refresh = this.withRefresh;
        try {
            ArrayList messages = new ArrayList<>();
            ArrayList foundMessages = new ArrayList<>();
            ArrayList foundRandom = new ArrayList<>();
            ArrayList messageIds = new ArrayList<>();
            ArrayList randomIds = new ArrayList<>();
            int count = groups.size();

            for (int i = 0; i < count; i++) {
                long groupId = groups.keyAt(i);
                SparseArray group = (SparseArray) groups.valueAt(i);

                // Each group key is also used to look up its wanted ids; a group with no list is
                // skipped without a query.
                ArrayList mids = (ArrayList) dialogMessages.get(groupId);
                if (mids == null) {
                    continue;
                }

                // The query selects only this chat's rows whose mid is in the joined list, e.g.
                // mid IN(5,7) AND uid = chatId.
                Cursor2 cursor = controller.getChatController().database.query(String.format(Locale.US, "SELECT data, mid, date, uid FROM messages_v2 WHERE mid IN(%s) AND uid = %d", TextUtils.join(",", mids), chatId));
                try {
                while (cursor.next()) {
                    NativeByteBuffer buffer = cursor.getBlob(0);
                    if (buffer != null) {
                        MessageBase message = PacketCodec.decodeMessage(buffer.readInt32(false), buffer, false);
                        Logger2.applyBuffer(message, buffer, controller.getSettings().selfId);
                        // The buffer is handed back through reuse only after decoding and
                        // applyBuffer have read it.
                        buffer.reuse();
                        // The id and the date come from their own columns and override whatever
                        // the decoded message held.
                        message.setId(cursor.getInt(1));
                        MessageFlags.setDate(message, cursor.getInt(2));
                        MessageFlags.setOwner(chatId, message);
                        ChatController.collectIds(message, messageIds, randomIds);
                        messages.add(message);
                        MessageEntityBase peer = MessageFlags.getPeer(message);
                        long peerId;
                        // A channel peer uses its channel id as the key into dialogMessages; any
                        // other peer uses 0.
                        if (peer instanceof PeerChannel) {
                            peerId = ((PeerChannel) peer).channelId;
                        } else {
                            peerId = 0L;
                        }
                        ArrayList pending = (ArrayList) dialogMessages.get(peerId);
                        if (pending != null) {
                            // Removing an Integer object deletes the id value, not an index: with
                            // pending [5,7] and a row for 5, the list becomes [7], and an emptied
                            // list drops its key so it is not requested.
                            pending.remove(Integer.valueOf(message.getId()));
                            if (pending.isEmpty()) {
                                dialogMessages.remove(peerId);
                            }
                        }
                    }
                }
                } finally {
                    // Closing in finally releases the cursor even when decoding a row throws.
                    cursor.close();
                }
            }
            if (!messageIds.isEmpty()) {
                // foundMessages is passed in here and then handed to processMessages below;
                // foundRandom follows the same path for random ids.
                controller.getChatController().removeMessages(TextUtils.join(",", messageIds), foundMessages);
            }
            if (!randomIds.isEmpty()) {
                controller.getChatController().removeMessagesByRandom(TextUtils.join(",", randomIds), foundRandom);
            }
            controller.processMessages(messages, groups, foundMessages, foundRandom, chatId, true);
            if (!dialogMessages.isEmpty()) {
                int pendingCount = dialogMessages.size();
                // One GetMessages request is sent for each remaining entry, each addressed to this
                // chat's input peer and each carrying onDone in its callback.
                for (int i = 0; i < pendingCount; i++) {
                    dialogMessages.keyAt(i);
                    ArrayList ids = (ArrayList) dialogMessages.valueAt(i);
                    ArrayList inputIds = new ArrayList<>(ids.size());
                    for (Integer id : (ArrayList<Integer>) ids) {
                        inputIds.add(new InputMessageID(id.intValue()));
                    }
                    GetMessages request = new GetMessages();
                    request.ids = inputIds;
                    request.peer = controller.getAccountInstance().getInputPeer(chatId);
                    controller.getConnection().sendRequest(request, new LoadMessagesCallback(controller, chatId, groups, refresh, onDone), 0);
                }
            } else if (onDone != null) {
                AndroidUtilities.runOnUiThread(onDone);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
