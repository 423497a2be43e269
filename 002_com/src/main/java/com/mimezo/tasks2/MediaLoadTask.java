/*
 * Loads one user's type 4 media messages from the media_v4 table on the calling thread and hands
 * them to the UI thread. It makes two queries, one for mids below beforeMid and one for mids above
 * afterMid, each capped at 1000 rows. Each stored blob is decoded into a ChatItem, and both lists
 * are posted through TaskRunnable3.
 */
package com.mimezo.tasks2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.db.Cursor2;
import com.mimezo.schema.MessageBase;
import com.mimezo.support.MessageFlags;
import com.mimezo.support.PacketCodec;
import com.mimezo.tasks.TaskRunnable3;

import java.util.ArrayList;
import java.util.Locale;

public final class MediaLoadTask implements Runnable {
    public final ChatHost owner;
    public final long userId;
    public final long beforeMid;
    public final long afterMid;

    public MediaLoadTask(ChatHost chatHost, long uid, long beforeMid, long afterMid) {
        owner = chatHost;
        userId = uid;
        this.beforeMid = beforeMid;
        this.afterMid = afterMid;
    }

    @Override
    public final void run() {
        long afterMid = this.afterMid;
        long beforeMid = this.beforeMid;
        ArrayList beforeList = new ArrayList();
        ArrayList afterList = new ArrayList();

        try {
            for (int pass = 0; pass < 2; pass++) {
                ArrayList target = pass == 0 ? beforeList : afterList;
                // Rows arrive newest first and each one is inserted at index 0, so each list ends
                // up oldest first.
                Cursor2 cursor = pass == 0
                        ? owner.getStorage().database.query(String.format(Locale.US,
                        "SELECT data, mid FROM media_v4 WHERE uid = %d AND mid < %d AND type = 4 ORDER BY date DESC, mid DESC LIMIT 1000",
                        userId, beforeMid))
                        : owner.getStorage().database.query(String.format(Locale.US,
                        "SELECT data, mid FROM media_v4 WHERE uid = %d AND mid > %d AND type = 4 ORDER BY date DESC, mid DESC LIMIT 1000",
                        userId, afterMid));

                while (cursor.moveToNext()) {
                    NativeByteBuffer msgBuffer = cursor.getBlob(0);
                    // Null blobs and messages that ChatItem does not support are skipped. The
                    // message id is taken from the mid column, and the buffer is reused once the
                    // layer has been applied.
                    if (msgBuffer != null) {
                        MessageBase msg = PacketCodec.decodeMessage(msgBuffer.readInt32(false), msgBuffer, false);
                        Logger2.applyLayerTo(msg, msgBuffer, owner.getConfig().layer);
                        msgBuffer.reuse();
                        if (ChatItem.isSupported(msg)) {
                            msg.setId(cursor.getInt(1));
                            MessageFlags.apply(userId, msg);
                            target.add(0, new ChatItem(owner.account, msg, false, true));
                        }
                    }
                }
                cursor.close();
            }
        } catch (Exception ex) {
            Logger2.log(ex);
        }
        AndroidUtilities.runOnUiThread(new TaskRunnable3(owner, userId, beforeList, afterList, 1));
    }
}
