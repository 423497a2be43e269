/*
 * Runnable with three jobs chosen by mode. Mode 0 moves pinned values for the given message ids
 * out of the chat's pinned index into its list state and announces each one. Mode 1 records the
 * dialog id and ends the pinned-loading state. Any other mode writes the given messages into the
 * chat_pinned_v2 table inside one database transaction.
 */
package com.mimezo.tasks2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.collections.PinnedIndex;
import com.mimezo.lists.ListState;
import com.mimezo.schema.MessageBase;
import com.mimezo.sqlite.SqlStatement;
import com.mimezo.support.PacketCodec;

import java.util.ArrayList;

public final class PinnedMessagesTask implements Runnable {
    public final int mode;
    public final ChatHost chat;
    /**
     * The element type depends on mode: Integer ids or null in mode 0, MessageBase objects in the
     * database mode. Mode 1 only checks the list against null.
     */
    public final ArrayList messageIds;
    public final long to;

    public PinnedMessagesTask(ChatHost chatHost, ArrayList arrayList, long to, int mode) {
        this.mode = mode;
        this.chat = chatHost;
        this.messageIds = arrayList;
        this.to = to;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.mode) {
            case 0:
                ChatHost chatHost = this.chat;
                ListState listState = chatHost.listState;
                PinnedIndex pinnedIndex = chatHost.pinnedIndex;
                ArrayList ids = this.messageIds;
                if (ids != null) {
                    for (int i = 0; i < ids.size(); i++) {
                        int indexOf = PinnedIndex.indexOf(pinnedIndex.ids, pinnedIndex.count, (Integer) ids.get(i));
                        // A negative index means the id is absent, and absence and a stored value
                        // of 0 both skip the id. Example: id 7 stored with value 42 adds 42,
                        // removes 7 and posts notification 54 carrying 42.
                        long pinnedValue = indexOf < 0 ? 0L : pinnedIndex.values[indexOf];
                        if (pinnedValue != 0L) {
                            listState.add(pinnedValue);
                            // Removal happens after the value is read, so an id listed twice is
                            // acted on only the first time.
                            pinnedIndex.removeValue((Integer) ids.get(i));
                            chatHost.getNotificationCenter().postNotification(54, null, Long.valueOf(pinnedValue));
                        }
                    }
                } else {
                    // With no id list, the target value itself is added and announced, with no
                    // index lookup.
                    long target = this.to;
                    listState.add(target);
                    chatHost.getNotificationCenter().postNotification(54, null, Long.valueOf(target));
                }
                return;
            case 1:
                // The dialog id is overwritten only when an id list was given and the target is
                // nonzero. Pinned loading ends either way.
                if (this.messageIds != null && this.to != 0) {
                    this.chat.dialogId = this.to;
                }
                this.chat.setPinnedLoading(false);
                return;
            default:
                SqlStatement statement = null;
                boolean began = false;
                try {
                    this.chat.getChatController().database.beginTransaction();
                    // Set only after beginTransaction returns, so a failure there skips the commit
                    // in the finally block.
                    began = true;
                    // One transaction for all rows. REPLACE overwrites any existing row with the
                    // same key. Any exception is logged; the statement is still closed and a begun
                    // transaction is still committed.
                    statement = this.chat.getChatController().database.prepare("REPLACE INTO chat_pinned_v2 VALUES(?, ?, ?)");
                    ArrayList messages = this.messageIds;
                    int size = messages.size();
                    for (int i = 0; i < size; i++) {
                        MessageBase messageBase = (MessageBase) messages.get(i);
                        // The buffer is sized by computeSize before encoding and is handed back
                        // with reuse after the row is stepped.
                        NativeByteBuffer nativeByteBuffer = new NativeByteBuffer(PacketCodec.computeSize(messageBase));
                        PacketCodec.encodeMessage(messageBase, nativeByteBuffer);
                        // reset clears the previous row's run so one prepared statement serves
                        // every message. Each row is keyed by the target value and the message id.
                        statement.reset();
                        statement.bindLong(1, this.to);
                        statement.bindInt(2, messageBase.getId());
                        statement.bindByteBuffer(3, nativeByteBuffer);
                        statement.step();
                        nativeByteBuffer.reuse();
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                } finally {
                    try {
                        if (statement != null) {
                            statement.close();
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    try {
                        if (began) {
                            this.chat.getChatController().database.commitTransaction();
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                }
                return;
        }
    }
}
