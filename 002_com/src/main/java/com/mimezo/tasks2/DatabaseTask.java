package com.mimezo.tasks2;

import android.text.TextUtils;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.collection.LongSparseMap;
import com.mimezo.schema.Document;
import com.mimezo.schema.MessageMedia;
import com.mimezo.schema.MessageMediaDocument;
import com.mimezo.schema.MessageMediaPhoto;
import com.mimezo.schema.MessageMediaWebPage;
import com.mimezo.schema.TlFactory;
import com.mimezo.sqlite.Cursor2;
import com.mimezo.tasks.DialogsSyncTask;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Runs one storage job chosen by type on the calling thread. value is the queue type or folder id
 * for that job. Results meant for the UI are posted to the UI thread.
 */
public final class DatabaseTask implements Runnable {
    public final int type;
    public final ChatController storage;
    public final int value;

    public DatabaseTask(ChatController chatController, int i, int i2) {
        this.type = i2;
        this.storage = chatController;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int value = this.value;
        ChatController storage = this.storage;
        switch (this.type) {
            case 0:
                try {
                    ArrayList list = new ArrayList<>();
                    // Returns only the three newest queue entries of this type.
                    Cursor2 cursor = storage.database.query("SELECT uid, type, data, parent FROM download_queue WHERE type = " + value
                            + " ORDER BY date DESC LIMIT 3");
                    while (cursor.next()) {
                        DownloadItem item = new DownloadItem();
                        item.type = cursor.intValue(1);
                        item.id = cursor.longValue(0);
                        item.parent = cursor.stringValue(3);
                        NativeByteBuffer data = cursor.byteBufferValue(2);
                        if (data != null) {
                            MessageMedia media = (MessageMedia) Serializer.deserialize(TlFactory.MESSAGE_MEDIA, data, false);
                            // The buffer is handed back for reuse right after deserializing, so
                            // nothing may read data after this point.
                            data.reuse();
                            Document document = media instanceof MessageMediaDocument ? ((MessageMediaDocument) media).document : null;
                            if (document != null) {
                                item.object = document;
                                Integer ttl = ((MessageMediaDocument) media).ttlSeconds;
                                // Only video documents and photos with a TTL of 60 seconds or less
                                // are marked secret, and a null TTL never counts. A TTL of 30
                                // gives secret and 61 does not.
                                item.secret = MessageHelper.isVideoDocument(document) && ttl != null && ttl.intValue() <= 60;
                            } else if (media instanceof MessageMediaPhoto) {
                                MessageMediaPhoto photoMedia = (MessageMediaPhoto) media;
                                item.object = photoMedia.photo;
                                Integer ttl = photoMedia.ttlSeconds;
                                item.secret = ttl != null && ttl.intValue() <= 60;
                            } else {
                                // Rows with other media are still added, just without an object.
                                item.webPage = media instanceof MessageMediaWebPage;
                            }
                        }
                        list.add(item);
                    }
                    cursor.close();
                    UiThreadUtils.runOnUiThread(new DownloadQueueCallback(storage, value, list));
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                return;
            case 1:
                try {
                    ArrayList users = new ArrayList<>();
                    ArrayList chats = new ArrayList<>();
                    LongSparseMap dialogs = new LongSparseMap(null);
                    Cursor2 cursor;
                    // A negative value reads unread dialogs from every folder. Zero or more limits
                    // the query to that folder.
                    if (value >= 0) {
                        cursor = storage.database.query(String.format(Locale.US,
                                "SELECT did, last_mid, unread_count, date FROM dialogs WHERE unread_count > 0 AND folder_id = %1$d",
                                Integer.valueOf(value)));
                    } else {
                        cursor = storage.database.query("SELECT did, last_mid, unread_count, date FROM dialogs WHERE unread_count > 0");
                    }
                    while (cursor.next()) {
                        long did = cursor.longValue(0);
                        // Encrypted dialogs are skipped entirely and do not enter the dialogs map.
                        if (Logger2.isEncryptedDialog(did)) {
                            continue;
                        }
                        DialogUnreadInfo info = new DialogUnreadInfo();
                        info.lastMid = cursor.intValue(1);
                        info.unreadCount = cursor.intValue(2);
                        info.date = cursor.intValue(3);
                        dialogs.put(did, info);
                        if (Logger2.isChatDialog(did)) {
                            // The chat id is the dialog id negated.
                            long chatId = -did;
                            if (!chats.contains(chatId)) {
                                chats.add(Long.valueOf(chatId));
                            }
                            continue;
                        }
                        if (!users.contains(did)) {
                            users.add(Long.valueOf(did));
                        }
                    }
                    cursor.close();
                    ArrayList loadedUsers = new ArrayList<>();
                    ArrayList loadedChats = new ArrayList<>();
                    // Empty id lists skip the load call entirely.
                    if (!users.isEmpty()) {
                        storage.loadUsers(TextUtils.join(",", users), loadedUsers);
                    }
                    if (!chats.isEmpty()) {
                        storage.loadChats(TextUtils.join(",", chats), loadedChats);
                    }
                    UiThreadUtils.runOnUiThread(new DialogsSyncTask(storage, loadedUsers, loadedChats, dialogs, 20));
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                return;
            case 2:
                try {
                    // A value of 0 clears every queue type.
                    if (value == 0) {
                        storage.database.execute("DELETE FROM download_queue WHERE 1");
                    } else {
                        storage.database.execute("DELETE FROM download_queue WHERE type = " + value);
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                return;
            case 3:
                storage.resetFolder(value);
                return;
            case 4:
                {
                    MessagesController controller = storage.getMessages();
                    MessagesStorage messagesStorage = controller.getStorage();
                    int folderId = this.value;
                    // When the first load-state entry equals Integer.MAX_VALUE, only
                    // onFolderLoaded runs and no dialogs are requested.
                    if (messagesStorage.getFolderLoadState(folderId)[0] == 2147483647L) {
                        controller.onFolderLoaded(folderId);
                    } else {
                        controller.loadDialogs(folderId, 0, 10, false, new ControllerTask(controller, folderId, 1));
                    }
                    return;
                }
            default:
                // Covers every type above 4.
                storage.getNotificationsController().updateFolder(value);
                return;
        }
    }
}
