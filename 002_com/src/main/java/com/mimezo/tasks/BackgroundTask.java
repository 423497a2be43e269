/*
 * Runnable that carries four object slots, one boolean and a kind code, and whose run() casts
 * those slots to the types each kind expects. Kinds 0 and 2 to 4 show invite or rights-edit
 * errors, and kind 1 finishes a downloaded file by ungzipping, renaming or copying it. Kinds 5 and
 * 6 rewrite or merge message rows in the database inside one transaction. Kinds 7 and 8 resend
 * media requests, kind 9 removes selected items, and every other kind stores a fetched call server
 * configuration. The constructors only fill fields, so a caller must pair each kind with objects
 * of the matching types, or run fails with a ClassCastException at the first mismatching cast.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.mimezo.api2.EditChatDefaultBannedRights;
import com.mimezo.api2.FlaggedListRequest;
import com.mimezo.api2.ImportChatInvite;
import com.mimezo.api2.SendMedia;
import com.mimezo.api2.SendMultiMedia;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.calls.ServerConfigHolder;
import com.mimezo.calls.ServerConfigManager;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.channels.EditAdminRequest;
import com.mimezo.channels.EditBannedRequest;
import com.mimezo.chatui.ChatInfoScreen;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.collections.ListState;
import com.mimezo.contacts2.MessageDialogs;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.EmptyInputFile;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.InputMediaDocument;
import com.mimezo.schema.InputMediaPhoto;
import com.mimezo.schema.InputSingleMedia;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageItem;
import com.mimezo.schema.MessageReplies;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.sqlite.Cursor2;
import com.mimezo.sqlite.SqlStatement;
import com.mimezo.support.InputMediaUtils;
import com.mimezo.support.MessageFlags;
import com.mimezo.support.NumberUtils;
import com.mimezo.support.PacketCodec;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.BaseController;
import com.mimezo.tasks2.BooleanCallback;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tasks2.ChatBlockState;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatController2;
import com.mimezo.tasks2.ChatHost;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.ChatState2;
import com.mimezo.tasks2.ChatTask2;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DownloadStateTask;
import com.mimezo.tasks2.DownloadTask;
import com.mimezo.tasks2.FileDownloadState;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.SelectionItem;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlMethod;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

/**
 * The slot fields are final and set once by a constructor, but run() and its helpers change the
 * objects they point to, such as request media, send state, list contents and file state.
 */
public final class BackgroundTask implements Runnable{
   public final  Object target;
    public final Object payload;
    public final Object context;
    public final Object extra;
    public final boolean force;
    /**
     * Chooses the branch in run(): 0 through 9 each have their own case, and every other value,
     * including the 10 set by the DataJSON constructor, goes to the default call-config branch.
     */
    public final int kind;

    /**
     * Puts the message in payload, the flag in force, callback in context and messages in extra,
     * which suits kinds that read a MessageBase from payload, such as 5 and 7; the caller's kind
     * decides how run() reads the rest.
     */
    public BackgroundTask(BaseController q, MessageBase message, boolean z, Object callback, Object messages, int kind) {

        this.kind = kind;
        this.target = q;
        this.payload=message;
        this.force=z;
        this.context=callback;
        this.extra = messages;

    }

    /**
     * Always builds a kind 10 task, which run() handles in its default branch; the config goes to
     * target, preferences to context, the error to payload, the cache flag to force and the
     * callback to extra.
     */
    public BackgroundTask(DataJSON jsonCallConfig, SharedPreferences mainPreferences, RpcError error, boolean fromCache, Extractor callback) {
        this.kind = 10;
        this.target = jsonCallConfig;
        this.context = mainPreferences;
        this.payload = error;
        this.force = fromCache;
        this.extra = callback;
    }

    /**
     * Generic form used with any kind; it stores the slots exactly as they are named, so the
     * caller must lay them out as the chosen case expects.
     */
    public BackgroundTask(Object target, Object payload, Object context, Object extra, boolean force, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
        this.force = force;
    }

    /**
     * Same stored result as the previous constructor; only the order of the force and extra
     * parameters differs, so either signature can be used for any kind.
     */
    public BackgroundTask(Object target, Object payload, Object context, boolean force, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
        this.force = force;
        this.extra = extra;
    }

    /**
     * Kind 8 retry of a grouped media send. For each entry that still has a request, it finishes
     * that message's send record, puts the stored input media back, loads the entry's position,
     * path and typed object into the shared state and resends by index. It needs extra's message
     * list, the state's parallel lists and the request's media list to be indexed alike, with at
     * least n entries each.
     */
    private void applyChanges() {
        ChatController2 q = (ChatController2)target;
        SendMultiMedia multiMediaRequest=  (SendMultiMedia)payload;
        ChatState2 msgSendEvent=   (ChatState2)context;

        int i 										= 0;
        // The same flag is passed to completeSend for each resent entry and to
        // markMessageAsSendError if the whole group is dropped.
        final boolean succ = force;
        final int n 								= multiMediaRequest.multiMedia.size();
        boolean hasContent					        = false;
        ArrayList<ChatItem> obsoleteMessages = (ArrayList<ChatItem>) extra;
        for (i = 0; i < n; i++) {
            // An entry with a null request slot is skipped completely: it is not completed, not
            // resent and not counted toward hasContent.
            if (msgSendEvent.requests.get(i) == null) {
                continue;
            }
            q.completeSend(obsoleteMessages.get(i).message.getId(), succ);

            InputSingleMedia inputSingleMedia = multiMediaRequest.multiMedia.get(i);

            // Only photo and document inputs are replaced with the stored input media at the same
            // index; any other media kind keeps its current value.
            if (inputSingleMedia.media instanceof InputMediaPhoto) {
                inputSingleMedia.media = msgSendEvent.inputMedias.get(i);
            }
            else if (inputSingleMedia.media instanceof InputMediaDocument) {
                inputSingleMedia.media = msgSendEvent.inputMedias.get(i);
            }

            // The state has one current position, path and typedObject, which are overwritten
            // right before each sendRequest, so after the loop they hold the last processed
            // entry's values.
            msgSendEvent.position = msgSendEvent.positions.get(i);
            msgSendEvent.path = msgSendEvent.paths.get(i);
            msgSendEvent.typedObject = msgSendEvent.typedObjects.get(i);
            msgSendEvent.retried = true;
            // hasContent becomes true when the entry's input file is missing or is the empty
            // singleton, or when a typed object is attached; for example, with two entries where
            // only the second has a typed object, it ends true and the group is kept.
            if (InputMediaUtils.getInputFile(inputSingleMedia.media) == null || InputMediaUtils.getInputFile(inputSingleMedia.media) == EmptyInputFile.INSTANCE || msgSendEvent.typedObject != null) {
                hasContent = true;
            }
            q.sendRequest(msgSendEvent, i);
        }
        // nothing left to resend: drop all messages of the group
        if (hasContent == false) {
            // Walks the whole message list, including entries skipped above. Each message is
            // marked as a send error in storage, given send state 2, announced with
            // messageSendError, removed from sending and completed.
            for (int j = 0; j < obsoleteMessages.size(); j++) {
            	MessageBase msg = obsoleteMessages.get(j).message;

            	q.getStorage().markMessageAsSendError(msg,succ);
            	MessageFlags.setSendState(msg,2);
            	q.getNotificationCenter().postNotification(NotificationCenter.messageSendError,msg.getId());
            	q.removeFromSending(msg.getId());
            	q.completeSend(msg.getId(), succ);
            }
        }
    }

    /**
     * Kind 9: gathers the items whose flag is set in the boolean array and, unless the force flag
     * (undo) is set, removes items with those ids from the block state's list. The callback always
     * receives the selected items, including when undo is set. The flag array and the list in
     * context must line up, because the array's length bounds the indices read from that list.
     */
    private void removeMatching() {
        ChatBlockState context = (ChatBlockState)target;

        ArrayList<SelectionItem> j = (ArrayList<SelectionItem>) this.context;
        boolean undo = (boolean) force;
        boolean[] selectedMessages = (boolean[]) payload;
        BooleanCallback callback = (BooleanCallback) extra;

        ArrayList<SelectionItem> messageJsons = context.items;

        // Ids are collected in a set, so removal matches by id and not by object identity; two
        // selected items with id 7 collapse to one id and remove every list item with id 7.
        HashSet<Long> deletedIds = new HashSet<Long>();
        ArrayList<SelectionItem> deleteMessages = new ArrayList<SelectionItem>();
        for (int i = 0; i < selectedMessages.length; i++) {
            if (selectedMessages[i]) {
                SelectionItem stableItem = j.get(i);
                deleteMessages.add(stableItem);
                deletedIds.add(stableItem.id);
            }
        }

        if (!undo) {
            // Removing at i shifts the later items left, so i and size are decremented to check
            // the same index again; for ids [3,5,5,8] and the set {5}, index 1 is removed twice,
            // leaving [3,8].
            for (int i = 0, size = messageJsons.size(); i < size; i++) {
                if (deletedIds.contains(messageJsons.get(i).id)) {
                    messageJsons.remove(i);
                    i--;
                    size--;
                }
            }

            // The notification depends on whether anything was selected, not on whether a matching
            // item was actually found in the list; the post is wrapped in beginUpdate and
            // endUpdate.
            if (!deletedIds.isEmpty()) {
                context.beginUpdate();
                NotificationCenter.getInstance(context.currentAccount).postNotification(NotificationCenter.itemsRemoved);
                context.endUpdate();
            }
        }

        // The selected items are delivered in array order whether or not they were removed.
        callback.onResult(deleteMessages);
    }

    /**
     * Dispatches once on kind. Each case reads target, payload, context, extra and force under its
     * own types, so the same field holds different things in different cases.
     */
    @Override
    public void run() {

            switch (kind) {
                // Invite-import result: nothing happens when the dialog's fragment or that
                // fragment's activity is gone. Otherwise an INVITE_REQUEST_SENT error installs a
                // dismiss listener that carries the context and the flag, any other error shows an
                // alert, and the dialog is dismissed whether or not there was an error.
                case 0: {
                    Photo q = (Photo) target;
                    RpcError error = (RpcError) payload;
                     Context activity = (Context)context;
                    ImportChatInvite invite = (ImportChatInvite) extra;
                    final boolean background = force;
                    final BaseFragment proxyFragment = q.parentFragment;
                    // This early return also skips dismiss(), so the dialog is left as it is.
                    if (proxyFragment == null || proxyFragment.getParentActivity() == null)
                        return;
                    if (error != null) {
                        if ("INVITE_REQUEST_SENT".equals(error.message)) {
                            q.setOnDismissListener(new InviteDismissListener(q, activity, background));
                        } else {
                            MessageDialogs.showErrorAlert(q.currentAccount, error, proxyFragment, invite);
                        }
                    }
                    q.dismiss();
                    break;
                }

                // Completion of a download: stale storage and cache files are deleted, the temp
                // file is ungzipped if needed, and the temp file is then moved into finalFile.
                // Retries are posted through the queue, a copy is the fallback, and as a last step
                // the temp file itself becomes the final file.
                case 1: {

                    FileDownloadState file = (FileDownloadState) target;
                    File storageFile = (File) payload;
                    File cacheFile = (File) context;
                    File tempFile = (File) extra;
                    final boolean isEncrypted = (boolean) force;

                    // These files are deleted first, before and regardless of what happens to the
                    // temp file.
                    if (storageFile != null) {
                        storageFile.delete();
                    }
                    if (cacheFile != null) {
                        cacheFile.delete();
                    }
                    if (tempFile != null) {
                        // If ungzipping succeeds, the ungzipped file becomes the file to move and
                        // ungzip is cleared. A ZipException only clears ungzip, so the raw temp
                        // file is moved as it is. Any other failure leaves ungzip set, which leads
                        // to the else branch that posts a kind 2 state task and returns.
                        if (file.ungzip) {
                            try {
                                try (FileInputStream fileStream = new FileInputStream(tempFile);
                                     GZIPInputStream gzipStream = new GZIPInputStream(fileStream)) {
                                    FileUtils.writeStream(gzipStream, file.ungzippedFile);
                                }
                                tempFile.delete();
                                tempFile = file.ungzippedFile;
                                file.ungzip = false;
                            } catch (ZipException e) {
                                file.ungzip = false;
                            } catch (java.lang.Throwable e) {
                                Logger2.logException(e);
                                if (BuildVars.LOGS_ENABLED) {
                                    Logger2.log("unable to ungzip temp = " + tempFile + " to final = " + file.finalFile);
                                }
                            }
                        }

                        if (!file.ungzip) {
                            boolean success = false;
                            try {
                                // renameTo reports failure by returning false; exceptions are only
                                // logged and also count as a failure.
                                success = tempFile.renameTo(file.finalFile);
                            } catch (Exception e) {
                                Logger2.logException(e);
                            }
                            // The copy fallback is tried only when the rename failed while
                            // renameRetryCount equals exactly 3, and the temp file is deleted only
                            // after a successful copy.
                            if (!success && file.renameRetryCount == 3) {
                                try {
                                    success = AndroidUtilities.copyFile(tempFile, file.finalFile);
                                    if (success) {
                                        tempFile.delete();
                                    }
                                } catch (java.lang.Throwable e) {
                                    Logger2.logException(e);
                                }
                            }
                            if (!success) {
                                if (BuildVars.LOGS_ENABLED) {
                                    Logger2.log("unable to rename temp = " + tempFile + " to final = " + file.finalFile + " retry = " + file.renameRetryCount);
                                }
                                // Each failure raises the count. While it stays under 3, the state
                                // is set to 1 and a kind 1 DownloadTask is posted after 200 ms,
                                // returning before the completion post. Starting from 0, failures
                                // at counts 0 and 1 retry, and a failure at count 2 raises it to 3
                                // and keeps the temp file as the final file.
                                file.renameRetryCount++;
                                if (file.renameRetryCount < 3) {
                                    file.state = 1;
                                    ByteUtils.queue.postDelayed(new DownloadTask(file, isEncrypted, 1), 200);
                                    return;
                                } else {
                                    file.finalFile = tempFile;
                                }
                            }
                        } else {
                            ByteUtils.queue.post(new DownloadStateTask(file, 2));
                            return;
                        }
                    }
                    // Reached when there was no temp file, when the move or copy succeeded, or
                    // when retries ran out; it posts a kind 2 DownloadTask with the encryption
                    // flag.
                    ByteUtils.queue.post(new DownloadTask(file, isEncrypted, 2));
                    break;
                }
                // Kinds 2, 3 and 4 all show an error alert for a failed rights edit, using the
                // controller's account, the fragment, the original request and the channel flag.
                // They differ only in the request and fragment types, which pick different
                // showErrorAlert overloads.
                case 2: {
                    MessagesController q = (MessagesController) target;
                    RpcError error = (RpcError) payload;
                    BaseFragment fragment = (BaseFragment) context;
                    EditBannedRequest res = (EditBannedRequest) extra;
                    final boolean isChannel = (boolean) force;
                    MessageDialogs.showErrorAlert(q.currentAccount, error, fragment, res, isChannel);
                    break;
                }

                case 3: {
                    MessagesController q = (MessagesController) target;
                    RpcError error = (RpcError) payload;
                    BaseFragment fragment = (BaseFragment) context;
                    EditAdminRequest res = (EditAdminRequest) extra;
                    final boolean isChannel = (boolean) force;
                    MessageDialogs.showErrorAlert(q.currentAccount, error, fragment, res, isChannel);
                    break;
                }
                case 4: {
                    MessagesController q = (MessagesController) target;
                    RpcError error = (RpcError) payload;
                    ChatInfoScreen fragment =  (ChatInfoScreen)context;
                    EditChatDefaultBannedRights res = (EditChatDefaultBannedRights) extra;
                    final boolean isChannel = (boolean) force;
                    MessageDialogs.showErrorAlert(q.currentAccount, error, fragment, res, isChannel);
                    break;
                }
                // Rewrites one stored message. It reads the row's read_state and custom_params,
                // serializes the message again with those values kept, and replaces its row in
                // messages_v2 and, when allowed, in media_v4 within one transaction. When
                // runChanges is set, it then builds a ChatItem with user and chat lookups and
                // posts it to the UI thread.
                case 5: {
                    ChatController q = (ChatController) target;
                    MessageBase message = (MessageBase) payload;
                    boolean runChanges = (boolean) force;
                    ArrayList<UserItem> users = (ArrayList<UserItem>) context;
                    ArrayList<Identifiable> chats = (ArrayList<Identifiable>) extra;


                    Cursor2 cursor = null;

                    int messageState = 0;
                    NativeByteBuffer additionalParams = null;
                    try {
                        // The row is looked up by message id and computed dialog id; when no row
                        // exists the task returns without writing, so only messages already stored
                        // are rewritten.
                        cursor = q.database.query(String.format(Locale.US, "SELECT uid, read_state, custom_params FROM messages_v2 WHERE mid = %d AND uid = %d LIMIT 1", message.getId(), ChatItem.computeDialogId(message)));
                        if (!cursor.next()) {
                            return;
                        }
                        messageState = cursor.intValue(1);
                        additionalParams = cursor.byteBufferValue(2);
                    } catch (Exception e) {
                        Logger2.logException(e);
                    } finally {
                        try {
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (java.lang.Exception e) {
                            Logger2.logException(e);
                            return;
                        }
                    }
                    try {
                        q.database.beginTransaction();
                        // Sixteen placeholders fill eighteen columns. Parameters 1 to 9 fill
                        // columns 1 to 9, column 10 is fixed NULL, parameters 10 to 15 fill
                        // columns 11 to 16, column 17 is fixed 0 and parameter 16 fills column 18.
                        SqlStatement state = q.database.prepare("REPLACE INTO messages_v2 VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, ?, ?, ?, ?, ?, ?, 0, ?)");
                        SqlStatement state2 = q.database.prepare("REPLACE INTO media_v4 VALUES(?, ?, ?, ?, ?)");
                        // When the stored dialog id is 0, computeDialogId is called and its return
                        // value is not kept; the bindings below read getDialogId again.
                        if (MessageFlags.getDialogId(message) == 0) {
                            ChatItem.computeDialogId(message);
                        }
                        NativeByteBuffer data = null;


                        state.reset();
                        // The buffer is sized by sizeOf before writing, and the same serialized
                        // bytes are bound to both tables, so it is released only after both
                        // statements have stepped.
                        NativeByteBuffer data2 = new NativeByteBuffer(PacketCodec.sizeOf(message));
                        PacketCodec.write(message, data2);
                        state.bindInteger(1, message.getId());
                        state.bindLong(2, MessageFlags.getDialogId(message));
                        state.bindInteger(3, messageState);
                        state.bindInteger(4, MessageFlags.getSendState(message));
                        state.bindInteger(5, MessageFlags.getDate(message));
                        state.bindByteBuffer(6, data2);
                        // Column 7 is 1 for an outgoing message or for a MessageItem marked as a
                        // post, and 0 otherwise.
                        state.bindInteger(7, MessageFlags.isOut(message) || message instanceof MessageItem && ((MessageItem) message).post ? 1 : 0);
                        state.bindInteger(8, MessageFlags.getTtl(message));
                        // Column 9 holds the view count (0 when none) for messages that have
                        // views, and the media flag for all others.
                        if (ChatItem.hasViews(message)) {
                            Integer views = null;
                            if (message instanceof MessageItem) {
                                views = ((MessageItem) message).views;
                            }
                            state.bindInteger(9, views != null ? views : 0);
                        } else {
                            state.bindInteger(9, ChatController.getMediaFlag(message));
                        }
                        // A peer type of 0 is stored as 1, a type of 2 is stored as 2, and any
                        // other type is stored as 0.
                        state.bindInteger(10, message.getPeerInfo().type == 0 ? 1 : message.getPeerInfo().type == 2 ? 2 : 0);
                        state.bindInteger(11, MessageFlags.isMentioned(message) ? 1 : 0);
                        Integer forwards = null;
                        if (message instanceof MessageItem) {
                            forwards = ((MessageItem) message).forwards;
                        }
                        state.bindInteger(12, forwards != null ? forwards : 0);
                        // Reply data is serialized into its own buffer of exactly getObjectSize
                        // bytes; messages without replies get NULL.
                        if (message instanceof MessageItem && ((MessageItem) message).replies != null) {
                            data = new NativeByteBuffer(((MessageItem) message).replies.getObjectSize());
                            MessageReplies replies = ((MessageItem) message).replies;
                            Serializer.serialize(replies, data);
                            state.bindByteBuffer(13, data);
                        } else {
                            state.bindNull(13);
                        }
                        // The thread top id is preferred; the plain reply message id is used only
                        // when topId is null, and 0 is used when there is no reply header.
                        if (MessageFlags.getReplyTo(message) != null) {
                            state.bindInteger(14, MessageFlags.getReplyTo(message).topId != null ? MessageFlags.getReplyTo(message).topId : MessageFlags.getReplyTo(message).messageId);
                        } else {
                            state.bindInteger(14, 0);
                        }
                        state.bindLong(15, ChatItem.getGroupId(message));
                        // Custom params read earlier are carried over unchanged; if the read
                        // failed or the column was empty, NULL is stored.
                        if (additionalParams != null) {
                            state.bindByteBuffer(16, additionalParams);
                        } else {
                            state.bindNull(16);
                        }
                        state.step();

                        // The media row reuses the same id, dialog id and date as the message row,
                        // with the media kind as its fourth value.
                        if (ChatHost.canAddToMedia(message)) {
                            state2.reset();
                            state2.bindInteger(1, message.getId());
                            state2.bindLong(2, MessageFlags.getDialogId(message));
                            state2.bindInteger(3, MessageFlags.getDate(message));
                            state2.bindInteger(4, ChatHost.getMediaKind(message));
                            state2.bindByteBuffer(5, data2);
                            state2.step();
                        }

                        if (data != null) {
                            data.release();
                        }
                        data2.release();
                        // Both statements are closed before the commit; any exception before this
                        // point skips the commit and the UI post, and is logged below.
                        state.close();
                        state2.close();

                        q.database.commitTransaction();

                        if (runChanges) {
                            // Objects in users that are not UserItem are skipped. Chats are keyed
                            // by getId, so a later duplicate id replaces an earlier one.
                            HashMap<Long, UserItem> usersDict = new HashMap<>();
                            HashMap<Long, Identifiable> chatsDict = new HashMap<>();
                            for (int i = 0; i < users.size(); i++) {
                                Object object = users.get(i);
                                if (object instanceof UserItem) {
                                    UserItem user = (UserItem) object;
                                    usersDict.put(user.id, user);
                                }
                            }
                            for (int i = 0; i < chats.size(); i++) {
                                Identifiable chat = chats.get(i);
                                chatsDict.put(chat.getId(), chat);
                            }
                            final ChatItem message1 = new ChatItem(q.currentAccount, message, usersDict, chatsDict, true, true);
                            ArrayList<ChatItem> sendForums = new ArrayList<>();
                            sendForums.add(message1);
                            // The rebuilt item goes to the UI thread as a kind 14 ChatTask2
                            // together with a one-element list containing it.
                            AndroidUtilities.runOnUiThread(new ChatTask2(q, message1, sendForums, 14));
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    break;
                }

                // Merges per-dialog counters into messages_v2 in one transaction: media and
                // forwards are raised to the larger of the stored and new value, and replies_data
                // is merged or replaced for each message. Each ListState maps a dialog uid to a
                // per-message map keyed by message id.
                case 6: {
                    ChatController q = (ChatController) target;
                    ListState mediaMessages = (ListState) payload;
                    ListState forwardsMessages = (ListState) context;
                    ListState repliesMessages = (ListState) extra;
                    boolean incomingMessage = (boolean) force;

                    try {
                        q.database.beginTransaction();
                        if (!ChatController.isEmpty(mediaMessages)) {
                            // The subselect with max stops the stored value from going down:
                            // stored 5 with new 3 keeps 5, and new 8 writes 8. When no row
                            // matches, the update changes nothing.
                            SqlStatement state = q.database.prepare("UPDATE messages_v2 SET media = max((SELECT media FROM messages_v2 WHERE mid = ? AND uid = ?), ?) WHERE mid = ? AND uid = ?");
                            for (int a = 0; a < mediaMessages.size(); a++) {
                                long uid = mediaMessages.keyAt(a);
                                SparseIntArray messages = (SparseIntArray) mediaMessages.valueAt(a);
                                int N = messages.size();
                                for (int i = 0; i < N; i++) {
                                    int count = messages.valueAt(i);
                                    int mid = messages.keyAt(i);
                                    state.reset();
                                    state.bindInteger(1, mid);
                                    state.bindLong(2, uid);
                                    state.bindInteger(3, count);
                                    state.bindInteger(4, mid);
                                    state.bindLong(5, uid);
                                    state.step();
                                }
                            }
                            state.close();
                        }

                        if (!ChatController.isEmpty(forwardsMessages)) {
                            // Forwards follow the same keep-the-larger rule as media, with the
                            // same five bindings: mid and uid for the subselect, the new count,
                            // then mid and uid for the WHERE clause.
                            SqlStatement state = q.database.prepare("UPDATE messages_v2 SET forwards = max((SELECT forwards FROM messages_v2 WHERE mid = ? AND uid = ?), ?) WHERE mid = ? AND uid = ?");
                            for (int a = 0; a < forwardsMessages.size(); a++) {
                                long uid = forwardsMessages.keyAt(a);
                                SparseIntArray messages = (SparseIntArray) forwardsMessages.valueAt(a);
                                int N = messages.size();
                                for (int i = 0; i < N; i++) {
                                    int count = messages.valueAt(i);
                                    int mid = messages.keyAt(i);
                                    state.reset();
                                    state.bindInteger(1, mid);
                                    state.bindLong(2, uid);
                                    state.bindInteger(3, count);
                                    state.bindInteger(4, mid);
                                    state.bindLong(5, uid);
                                    state.step();
                                }
                            }
                            state.close();
                        }

                        if (!ChatController.isEmpty(repliesMessages)) {
                            SqlStatement state = q.database.prepare("UPDATE messages_v2 SET replies_data = ? WHERE mid = ? AND uid = ?");
                            for (int a = 0; a < repliesMessages.size(); a++) {
                                long uid = repliesMessages.keyAt(a);
                                SparseArray<MessageReplies> messages = (SparseArray<MessageReplies>) repliesMessages.valueAt(a);
                                int N = messages.size();
                                for (int i = 0; i < N; i++) {
                                    int mid = messages.keyAt(i);

                                    boolean exist = false;
                                    MessageReplies currentReplies = null;
                                    // Stored reply data is read for each message; messages missing
                                    // from the table are skipped, so this step never creates rows.
                                    Cursor2 cursor = q.database.query(String.format(Locale.US, "SELECT replies_data FROM messages_v2 WHERE mid = %d AND uid = %d", mid, uid));
                                    if (cursor.next()) {
                                        exist = true;
                                        NativeByteBuffer data = cursor.byteBufferValue(0);
                                        if (data != null) {
                                            currentReplies = (MessageReplies) Serializer.deserialize(MessageReplies.CREATOR, data, false);
                                            data.release();
                                        }
                                    }
                                    cursor.close();
                                    if (!exist) {
                                        continue;
                                    }
                                    MessageReplies replies = messages.get(messages.keyAt(i));
                                    // For a non-incoming update whose stored pts is not 0, the new
                                    // data is dropped unless it advances pts, readMaxId or maxId,
                                    // with nulls counted as 0. For example, stored pts 10, readMax
                                    // 4, maxId 20 against new pts 9, readMax 5, maxId 20 is still
                                    // written because readMax grew.
                                    if (!incomingMessage && currentReplies != null && currentReplies.repliesPts != 0) {
                                        if (replies.repliesPts <= currentReplies.repliesPts && NumberUtils.orZero(replies.readMaxId) <= NumberUtils.orZero(currentReplies.readMaxId) && NumberUtils.orZero(replies.maxId) <= NumberUtils.orZero(currentReplies.maxId)) {
                                            continue;
                                        }
                                    }
                                    // For incoming data, the reply count is added to the stored
                                    // one (starting at 0 when none is stored). Stored repliers
                                    // with the same sender as a new replier are removed, the new
                                    // repliers are prepended, and entries are dropped from index 0
                                    // until at most three remain. The merged stored object is what
                                    // gets written.
                                    if (incomingMessage) {
                                        if (currentReplies == null) {
                                            currentReplies = new MessageReplies();
                                            currentReplies.replies = 0;
                                        }
                                        currentReplies.replies += replies.replies;
                                        if (replies.recentRepliers != null) {
                                            for (int c = 0; c < replies.recentRepliers.size(); c++) {
                                                long fromId = ChatItem.getFromId(replies.recentRepliers.get(c));
                                                if (currentReplies.recentRepliers != null) {
                                                    for (int c2 = 0; c2 < currentReplies.recentRepliers.size(); c2++) {
                                                        if (fromId == ChatItem.getFromId(currentReplies.recentRepliers.get(c2))) {
                                                            currentReplies.recentRepliers.remove(c2);
                                                            c2--;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (replies.recentRepliers != null && !replies.recentRepliers.isEmpty()) {
                                            if (currentReplies.recentRepliers == null) {
                                                currentReplies.recentRepliers = new ArrayList<>();
                                            }
                                            // Trimming removes from the front: stored [A,B,C] with
                                            // new [D] becomes [D,A,B,C] and then [A,B,C].
                                            currentReplies.recentRepliers.addAll(0, replies.recentRepliers);
                                        }
                                        if (currentReplies.recentRepliers != null) {
                                            while (currentReplies.recentRepliers.size() > 3) {
                                                currentReplies.recentRepliers.remove(0);
                                            }
                                        }
                                        replies = currentReplies;
                                    }
                                    // readMaxId never goes down: a larger stored value is copied
                                    // onto the object about to be written.
                                    if (currentReplies != null && NumberUtils.orZero(currentReplies.readMaxId) > NumberUtils.orZero(replies.readMaxId)) {
                                        replies.readMaxId = currentReplies.readMaxId;
                                    }

                                    state.reset();
                                    // Each message's reply data is serialized into a fresh buffer
                                    // that is released right after the step.
                                    NativeByteBuffer data = new NativeByteBuffer(replies.getObjectSize());
                                    Serializer.serialize(replies, data);
                                    state.bindByteBuffer(1, data);
                                    state.bindInteger(2, mid);
                                    state.bindLong(3, uid);
                                    state.step();
                                    data.release();
                                }
                            }
                            state.close();
                        }

                        q.database.commitTransaction();
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    break;
                }

                // Resends a single media request. It finishes the send record with the success
                // flag, and when the request holds a photo or document input it puts the state's
                // stored media back. It then marks the state as retried and resends with index -1,
                // rather than an entry index as kind 8 does.
                case 7: {
                    ChatController2 q = (ChatController2) target;
                    MessageBase message = (MessageBase) payload;
                    boolean success = (boolean) force;
                    TlMethod req = (TlMethod) context;
                    ChatState2 msgSendEvent = (ChatState2) extra;
                    q.completeSend(message.getId(), success);
                    if (req instanceof SendMedia) {
                        SendMedia sendMedia = (SendMedia) req;
                        if (sendMedia.media instanceof InputMediaPhoto) {
                            sendMedia.media = msgSendEvent.media;
                        } else if (sendMedia.media instanceof InputMediaDocument) {
                            sendMedia.media = msgSendEvent.media;
                        }
                    } else {
                        // Any request that is not a SendMedia is treated as a FlaggedListRequest,
                        // so any other type fails at this cast.
                        FlaggedListRequest multiMediaRequest = (FlaggedListRequest) req;
                        if (multiMediaRequest.media instanceof InputMediaPhoto) {
                            multiMediaRequest.media = msgSendEvent.media;
                        } else if (multiMediaRequest.media instanceof InputMediaDocument) {
                            multiMediaRequest.media = msgSendEvent.media;
                        }
                    }

                    msgSendEvent.retried = true;
                    q.sendRequest(msgSendEvent, -1);

                    break;
                }

                case 8 : {
                    applyChanges();
                    break;
                }

                case 9: {
                    removeMatching();
                    break;
                }

                // Stores a fetched call server config. On success it saves the JSON text and the
                // fetch time to preferences and applies the config; on failure it only logs.
                // Unless fromCache is set, the callback then receives whatever
                // ServerConfigHolder.serverConfig holds after that.
                default: {
                    DataJSON jsonCallConfig = (DataJSON) target;
                    SharedPreferences mainPreferences = (SharedPreferences) context;
                    RpcError error = (RpcError) payload;
                    boolean fromCache = (boolean) force;
                    Extractor callback = (Extractor) extra;


                    final ServerConfigManager el = ServerConfigManager.INSTANCE;

                    if (jsonCallConfig != null) {
                        if (BuildVars.LOGS_ENABLED) {
                            el.getLogger().info("Call config fetched successfully!");
                        }
                        SharedPreferences.Editor editor = mainPreferences.edit();
                        // The fetch time is stored as whole seconds since the epoch, cast to int;
                        // apply() writes the preferences asynchronously.
                        int time = (int) (System.currentTimeMillis() / 1000);
                        editor.putInt("voip_server_config_fetched_at", time).putString("voip_server_config", jsonCallConfig.data);
                        editor.apply();

                        ServerConfigHolder.applyServerConfig(jsonCallConfig.data);
                    } else {
                        // With a null config and a null error, nothing is logged or saved, and
                        // only the callback step below can still run.
                        if (error != null) {

                            if (BuildVars.LOGS_ENABLED) {
                                el.getLogger().error("Unable to fetch call config: " + error);
                            }
                        }
                    }
                    // Results loaded from cache do not trigger the callback; only fresh fetches,
                    // whether they succeeded or failed, do.
                    if (!fromCache) {
                        callback.extract(ServerConfigHolder.serverConfig);
                    }

                    break;
                }

            }

    }
}
