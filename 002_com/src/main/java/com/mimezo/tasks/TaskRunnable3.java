/*
 * Runs one deferred task chosen by kind. Each task uses a target, two object arguments and a long
 * id whose meaning depends on kind. The tasks are: saving a downloaded image, handling an
 * account-link result, rewriting stored poll messages, processing chat info, synchronous lookups
 * that fill a one-element array and release a latch, storing user photos, updating pending and
 * displayed dialog messages, finishing a load, posting a notification, and filling in an exported
 * message link. Constructors only assign fields; run casts them back, so argument types must match
 * kind. Database branches catch and log exceptions rather than propagate them.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mimezo.tasks2.BaseController;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.app.ChatController;
import com.mimezo.tasks2.ChatHost;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.messenger.BuildVars;
import com.mimezo.app.EventSink;
import com.mimezo.tasks2.ImageLoaderHelper;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.auth2.ExportAuthResult;
import com.mimezo.auth2.InputSignInUaepassCredentials;
import com.mimezo.auth2.LinkUaepassAccountResultManualLinkingRequired;
import com.mimezo.auth2.LinkUaepassAccountResultSignInRequired;
import com.mimezo.auth2.LinkUaepassAccountResultSuccess;
import com.mimezo.auth2.SignIn;
import com.mimezo.bulletin.BulletinBuilder;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.channels.RequestResult;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.collections.ListState;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.database.Cursor2;
import com.mimezo.database.SqlStatement;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.events.LinkAccountOutcome;
import com.mimezo.events.UaePassErrorEvent;
import com.mimezo.events.UaePassErrorType;
import com.mimezo.events.UaePassLinkAccountResultEvent;
import com.mimezo.th.ImageDownloadTask;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.messenger.R;
import com.mimezo.kj.PhotosBundle;
import com.mimezo.schema.ChatInfo;
import com.mimezo.schema.ChatUpdate;
import com.mimezo.schema.ExportedMessageLink;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageMediaPoll;
import com.mimezo.schema.MessageTypeMarker;
import com.mimezo.schema.PeerChannel;
import com.mimezo.schema.PhotoEmpty;
import com.mimezo.schema.Poll;
import com.mimezo.schema.PollResults;
import com.mimezo.schema.UserItem;
import com.mimezo.support.ChatHelper;
import com.mimezo.support.LocaleController;
import com.mimezo.support.MessageFlags;
import com.mimezo.support.PacketCodec;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tl2.RpcError;
import com.mimezo.uaepass.ProfileLinkingScreen;
import com.mimezo.uaepass.UaepassBottomSheet;
import com.mimezo.util.TaggedLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable3 implements Runnable {
    /**
     * Values 0 to 11 have their own case in run. Any other value saves a downloaded image.
     */
    public final int kind;

    public final Object target;
    public final Object extra;
    public final Object payload;
    /**
     * Holds a kind-specific id. It is a file id for the download listener, a poll id in kind 10, a
     * user id in kind 4, a dialog id in kind 3, and the credential id in kind 11.
     */
    public final long chatId;

    public TaskRunnable3(BaseController controller, long id, ArrayList list, Object value, int kind) {
        this.kind = kind;
        target = controller;
        chatId = id;
        payload = list;
        extra = value;
    }

    public TaskRunnable3(ChatController controller, long id, Object value, Object value2, int kind) {
        this.kind = kind;
        target = controller;
        chatId = id;
        extra = value;
        payload = value2;
    }

    /**
     * Kind 5: the first list is written to storage and the second is handed to processItems for
     * the id.
     */
    public TaskRunnable3(ChatController controller, ArrayList list, long id, ArrayList list2) {
        kind = 5;
        target = controller;
        payload = list;
        chatId = id;
        extra = list2;
    }

    /**
     * Kind 0: link may be null, in which case run builds a fallback link from the items and the
     * id.
     */
    public TaskRunnable3(SelectionController controller, ExportedMessageLink link, Context context, ArrayList items, long id) {
        kind = 0;
        target = controller;
        extra = link;
        payload = items;
        chatId = id;
    }

    public TaskRunnable3(Object owner, Object value, long id, Object value2, int kind) {
        this.kind = kind;
        target = owner;
        extra = value;
        chatId = id;
        payload = value2;
    }

    public TaskRunnable3(Object owner, Object value, Object value2, long id, int kind) {
        this.kind = kind;
        target = owner;
        extra = value;
        payload = value2;
        chatId = id;
    }

    @Override
    public final void run() {
        int taskKind = kind;
        long id = chatId;
        Object payloadValue = payload;
        Object extraValue = extra;
        Object targetValue = target;
        switch (taskKind) {
            default: {
                // The target is the download task, extra is the saved file, and payload is an
                // optional bitmap.
                ImageDownloadTask task = (ImageDownloadTask) targetValue;
                File file = (File) extraValue;
                Bitmap half = (Bitmap) payloadValue;
                // Does nothing once the listener is null. Nulling it after the callback means each
                // task reports its save at most once.
                if (task.listener != null) {
                    String path = file.getAbsolutePath();
                    if (half != null) {
                        BitmapDrawable finalOne = new BitmapDrawable(half);
                        // A supplied bitmap is cached under a key derived from the file's absolute
                        // path, so later loads of that path can find it.
                        ImageLoaderHelper.getInstance().putImageToCache(finalOne, ByteUtils.toKey(path), false);
                    }
                    task.listener.onFileSaved(id, path);
                    task.listener = null;
                }
                return;
            }

            case 11: {

                // The target is the server's link outcome and the payload is the RPC error. One
                // branch runs per outcome subclass, and each first logs an event tagged with the
                // sheet's flow id.
                ExportAuthResult result = (ExportAuthResult) targetValue;
                UaepassBottomSheet sheet = (UaepassBottomSheet) extraValue;
                RpcError error = (RpcError) payloadValue;
                if (result instanceof LinkUaepassAccountResultSuccess) {
                    TrackedEvent action = new UaePassLinkAccountResultEvent(LinkAccountOutcome.Success);
                    Integer flowId = sheet.getFlowId2();
                    action.setFlowId(flowId);
                    Logger2.sendEvent(action, EventSink.shared);
                    sheet.dismiss();
                } else if (result instanceof LinkUaepassAccountResultManualLinkingRequired) {
                    TrackedEvent finalOne = new UaePassLinkAccountResultEvent(LinkAccountOutcome.ManualLinkingRequired);
                    Integer flowId = sheet.getFlowId2();
                    finalOne.setFlowId(flowId);
                    Logger2.sendEvent(finalOne, EventSink.shared);
                    sheet.dismiss();
                    // Manual linking: after dismissing, the flow presents a profile linking screen
                    // prefilled with the returned names. The id and the flow id are passed along
                    // in a bundle.
                    BaseFragment flow = sheet.flow;

                    LinkUaepassAccountResultManualLinkingRequired cast = (LinkUaepassAccountResultManualLinkingRequired) result;
                    String string = cast.firstName;
                    String string1 = cast.lastName;
                    Integer flowId2 = sheet.getFlowId2();
                    Bundle bundle = new Bundle();
                    ScreenFactory.putFlowId(bundle, flowId2);
                    ProfileLinkingScreen screen = new ProfileLinkingScreen(string,
                            string1,
                            id,
                            bundle);

                    flow.present(screen);

                }
                else if (result instanceof LinkUaepassAccountResultSignInRequired) {

                    TrackedEvent finalOne = new UaePassLinkAccountResultEvent(LinkAccountOutcome.SignInRequired);
                    Integer flowId = sheet.getFlowId2();
                    finalOne.setFlowId(flowId);
                    Logger2.sendEvent(finalOne, EventSink.shared);

                    // Sign-in required: the sheet stays open and a sign-in request built from the
                    // id is sent. Its reply goes to a callback that holds the sheet.
                    ConnectionsManager rpcController = sheet.flow.getAccounts();
                    InputSignInUaepassCredentials inputCredentials =
                            new InputSignInUaepassCredentials(id);
                    SignIn request = new SignIn(inputCredentials);

                    TaskCallback req = new TaskCallback(16, sheet);

                    rpcController.sendRequest(request, req, 10);
                }
                else if (result == null) {
                    if (error != null) {

                        String message = error.message;
                        if (BuildVars.LOGS_ENABLED) {
                            TaggedLogger.of(sheet).log(message);
                        }

                        TrackedEvent errorEvent = new UaePassErrorEvent(UaePassErrorType.LinkAccountError, null, message);
                        errorEvent.setFlowId(sheet.getFlowId2());
                        Logger2.sendEvent(errorEvent, EventSink.shared);

                        String errorMessage =
                                LocaleController.getString(
                                        R.string.UaepassSomethingWentWrong
                                );
                        BaseFragment flow = sheet.flow;
                        BulletinBuilder bulletinBuilder = new BulletinBuilder(flow);
                        bulletinBuilder.text = errorMessage;

                        boolean isPhoneLoginFragment =
                                flow instanceof PhoneLoginFragment;

                        // A phone login screen shows the bulletin through its own method; other
                        // screens show it directly.
                        if (isPhoneLoginFragment) {
                            PhoneLoginFragment phoneLoginFragment = (PhoneLoginFragment) flow;
                            phoneLoginFragment.showBulletin(bulletinBuilder);
                        } else {
                            bulletinBuilder.show();
                        }

                        sheet.dismiss();
                    }

                } else {

                    // Any other outcome subclass reaches this throw.
                    throw new ParcelRuntimeException(6);
                }
                return;
            }

            case 10: {
                ChatController storage = (ChatController) targetValue;
                Poll poll = (Poll) extraValue;
                PollResults results = (PollResults) payloadValue;
                try {
                    // Collects every (dialog, message id) pair that references the poll, grouped
                    // by dialog. Example: rows (5,10), (5,11), (7,3) give 5 → [10, 11] and 7 →
                    // [3].
                    String string =
                            "SELECT uid, mid FROM polls_v2 WHERE id = " + id;
                    Cursor2 request = storage.database.query(string);
                    ListState messagesByDialog = null;
                    while (request.next()) {
                        long key = request.longValue(0);
                        if (messagesByDialog == null) {
                            messagesByDialog = new ListState(null);
                        }
                        ArrayList items2 = (ArrayList) messagesByDialog.get(key);
                        if (items2 == null) {
                            items2 = new ArrayList<>();
                            messagesByDialog.put(key, items2);
                        }
                        items2.add(Integer.valueOf(request.intValue(1)));
                    }

                    // The cursor is closed before any write, and nothing is written when no row
                    // matched.
                    request.close();
                    if (messagesByDialog != null) {
                        // All rewrites share one transaction and one prepared UPDATE, which is
                        // re-bound for each message after requery.
                        storage.database.beginTransaction();
                        SqlStatement statement = storage.database.prepare("UPDATE messages_v2 SET data = ? WHERE mid = ? AND uid = ?");
                        int dialogCount = messagesByDialog.size();
                        for (int index = 0; index < dialogCount; index++) {
                            long dialogId = messagesByDialog.keyAt(index);
                            ArrayList messageIds = (ArrayList) messagesByDialog.valueAt(index);
                            int size = messageIds.size();
                            for (int i = 0; i < size; i++) {
                                Integer messageId = (Integer) messageIds.get(i);
                                Cursor2 cursor = storage.database.query("SELECT data FROM messages_v2 WHERE mid = " + messageId
                                        + " AND uid = " + dialogId);
                                if (cursor.next()) {
                                    NativeByteBuffer buffer = cursor.byteBufferValue(0);
                                    if (buffer != null) {
                                        // The stored blob starts with a constructor id read as an
                                        // int32. Extra data is then read using the current user
                                        // id, and only after that is the buffer returned.
                                        MessageBase message = PacketCodec.deserialize(buffer.readInt32(false), buffer, false);
                                        Logger2.readExtraData(message, buffer, storage.getUserConfig().clientUserId);
                                        buffer.reuse();
                                        MessageTypeMarker messageTypeMarker = ChatItem.getMedia(message);
                                        if (messageTypeMarker instanceof MessageMediaPoll) {
                                            MessageMediaPoll mediaPoll = (MessageMediaPoll) messageTypeMarker;
                                            // A null poll or null results leaves that part
                                            // unchanged, so either one can be updated on its own.
                                            if (poll != null) {
                                                mediaPoll.poll = poll;
                                            }
                                            if (results != null) {
                                                ChatItem.updatePollResults(mediaPoll, results);
                                            }
                                            // Re-serializes into a buffer sized exactly for the
                                            // updated message, then binds data, message id and
                                            // dialog id in statement order.
                                            int length = PacketCodec.getObjectSize(message);
                                            NativeByteBuffer data = new NativeByteBuffer(length);
                                            PacketCodec.serialize(message, data);
                                            statement.requery();
                                            statement.bindByteBuffer(1, data);
                                            statement.bindInteger(2, messageId);
                                            statement.bindLong(3, dialogId);
                                            statement.step();
                                            data.reuse();
                                        }
                                    }
                                } else {
                                    // A poll row whose message no longer exists is deleted.
                                    storage.database.execute("DELETE FROM polls_v2 WHERE mid = " + messageId + " AND uid = " + dialogId);
                                }
                                cursor.close();
                            }
                        }
                        statement.close();
                        storage.database.commitTransaction();
                    }
                } catch (Exception exception) {
                    Logger2.logException(exception);
                }
                return;
            }
            case 9: {
                BaseController controller = (ChatController) targetValue;
                controller.getMessagesController().processChatInfo((ChatInfo) extraValue, (ChatUpdate) payloadValue, id);
                return;
            }
            case 8: {
                ChatController storage = (ChatController) targetValue;
                Identifiable[] found = (Identifiable[]) extraValue;
                CountDownLatch latch = (CountDownLatch) payloadValue;
                // Fills slot 0 of the caller's array and then counts down the latch, so a waiting
                // caller reads the value only after it is written.
                found[0] = storage.getIdentifiable(id);
                latch.countDown();
                return;
            }
            case 7: {
                ChatController storage = (ChatController) targetValue;
                UserItem[] users = (UserItem[]) extraValue;
                CountDownLatch latch = (CountDownLatch) payloadValue;
                users[0] = storage.getUserItem(id);
                latch.countDown();
                return;
            }
            case 6: {
                ChatController storage = (ChatController) targetValue;
                Integer[] values = (Integer[]) extraValue;
                CountDownLatch latch = (CountDownLatch) payloadValue;
                Cursor2 cursor = null;
                try {
                    // The dialog is looked up under the negated id: id 100 queries did -100.
                    // values[0] keeps its prior content if there is no row.
                    cursor = storage.database.query("SELECT pts FROM dialogs WHERE did = " + (-id));
                    if (cursor.next()) {
                        values[0] = cursor.intValue(0);
                    }
                }
                catch (Exception exception) {
                    Logger2.logException(exception);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                try {
                    // The latch is counted down even after a failed query, so a waiting caller is
                    // released with the slot unchanged.
                    latch.countDown();
                } catch (Exception exception) {
                    Logger2.logException(exception);
                }
                return;
            }
            case 5: {
                BaseController controller = (ChatController) targetValue;
                // Stores the payload items first, then processes the extra list for the id.
                controller.getMessagesStorage().putItems((ArrayList) payloadValue);
                controller.getMessagesController().processItems(id, (ArrayList) extraValue);
                return;
            }
            case 4: {
                ChatController storage = (ChatController) targetValue;
                PhotosBundle photos = (PhotosBundle) extraValue;
                ArrayList messages = (ArrayList) payloadValue;
                try {
                    // Replaces all stored photos of the user: the old rows are deleted, then each
                    // non-empty photo is written with REPLACE.
                    storage.database.execute("DELETE FROM user_photos WHERE uid = " + id);
                    SqlStatement statement = storage.database.prepare("REPLACE INTO user_photos VALUES(?, ?, ?)");
                    int size = photos.getPhotos().size();
                    for (int i = 0; i < size; i++) {
                        Identifiable3 photo = (Identifiable3) photos.getPhotos().get(i);
                        // Empty photos are skipped, so fewer rows than list entries may be
                        // written.
                        if (!(photo instanceof PhotoEmpty)) {
                            statement.requery();
                            int length = photo.getObjectSize();
                            // When messages is given, it is indexed in parallel with the photo
                            // list. Each row then carries the photo followed by its message, and
                            // the buffer holds both: 120 bytes plus 80 bytes gives 200.
                            if (messages != null) {
                                length += PacketCodec.getObjectSize((MessageBase) messages.get(i));
                            }
                            NativeByteBuffer buffer = new NativeByteBuffer(length);
                            photo.serializeToStream(buffer);
                            if (messages != null) {
                                PacketCodec.serialize((MessageBase) messages.get(i), buffer);
                            }
                            statement.bindLong(1, id);
                            statement.bindLong(2, photo.getId());
                            statement.bindByteBuffer(3, buffer);
                            statement.step();
                            buffer.reuse();
                        }
                    }
                    statement.close();
                }
                catch (Exception exception) {
                    Logger2.logException(exception);
                }
                return;
            }
            case 3: {
                MessagesController controller = (MessagesController) targetValue;
                ArrayList removed = (ArrayList) payloadValue;
                ArrayList updated = (ArrayList) extraValue;
                ListState dialogMessage = controller.dialogMessage;
                SparseArray dialogMessagesById = controller.dialogMessagesById;
                ListState pendingMessages = controller.pendingMessages;
                // Drops the removed messages from the dialog's pending list, and deletes the entry
                // once it becomes empty.
                ArrayList pending = (ArrayList) pendingMessages.get(id);
                if (pending != null) {
                    pending.removeAll(removed);
                    if (pending.isEmpty()) {
                        pendingMessages.remove(id);
                    }
                }
                // If the dialog's displayed message matches an updated one by id, it is replaced.
                // Only the first match is applied.
                ChatItem current = (ChatItem) dialogMessage.get(id);
                if (current != null) {
                    for (int i = 0; i < updated.size(); i++) {
                        ChatItem item = (ChatItem) updated.get(i);
                        if (current.message.getId() == item.message.getId()) {
                            dialogMessage.put(id, item);
                            // For non-channel peers, the id-keyed map is refreshed only when it
                            // already held an entry for that id.
                            if (!(MessageFlags.getPeer(item.message) instanceof PeerChannel)) {
                                ChatItem old = (ChatItem) dialogMessagesById.get(item.message.getId());
                                dialogMessagesById.remove(item.message.getId());
                                if (old != null) {
                                    dialogMessagesById.put(item.message.getId(), item);
                                }
                            }
                            controller.getNotificationCenter().post(3);
                            break;
                        }
                    }
                }
                // Posted whether or not a match was found, with the id and the full updated list.
                controller.getNotificationCenter().post(41, id, updated);
                return;
            }
            case 2: {
                MessagesController controller = (MessagesController) targetValue;
                ArrayList items = (ArrayList) payloadValue;
                RequestResult response = (RequestResult) extraValue;
                // The loading mark is cleared even when no items came back.
                controller.loadingIds.remove(id);
                if (items != null) {
                    // Loaded items are processed under the negated id.
                    controller.processLoadedItems(-id, items, false);
                    controller.getNotificationCenter().post(3);
                }
                controller.getNotificationCenter().post(84, id, ChatHelper.convert(response.value));
                return;
            }
            case 1: {
                BaseController host = (ChatHost) targetValue;
                host.getNotificationCenter().post(57, id, (ArrayList) payloadValue, (ArrayList) extraValue);
                return;
            }
            case 0: {
                SelectionController controller = (SelectionController) targetValue;
                ExportedMessageLink exportedMessageLink1 = (ExportedMessageLink) extraValue;
                ArrayList items = (ArrayList) payloadValue;

                // A returned link is stored, and applied at once if a share was waiting for it.
                if (exportedMessageLink1 != null) {
                    controller.exportedLink = exportedMessageLink1;
                    if (controller.pendingShare) {
                        controller.applyLink();
                    }
                } else {
                    // Without a link, a fallback is built locally from the first item's message
                    // id. The URL uses the chat id when the chat has no username, and the username
                    // otherwise. Link and html start empty.
                    try {
                        ExportedMessageLink exportedMessageLink2 = new ExportedMessageLink();
                        exportedMessageLink2.link = "";
                        exportedMessageLink2.html = "";
                        controller.exportedLink = exportedMessageLink2;

                        // An empty items list throws here and ends in the catch, which leaves
                        // exportedLink null.
                        int iMid = ((ChatItem) items.get(0)).message.getId();
                        String username = Logger2.getUsername(MessagesController.getInstance(controller.currentAccount).getChat(id));

                        if (TextUtils.isEmpty(username)) {
                            exportedMessageLink1 = controller.exportedLink;
                            String generatedUrl = "https://link.example/c/" + id + "/" + iMid;
                            exportedMessageLink1.link = generatedUrl;
                        } else {
                            exportedMessageLink1 = controller.exportedLink;
                            String generatedUrl = "https://link.example/" + username + "/" + iMid;
                            exportedMessageLink1.link = generatedUrl;
                        }
                    } catch (Exception exc) {
                        // if something went wrong, fallback to null
                        controller.exportedLink = null;
                    }
                }
                // Cleared on every path, including after the fallback fails.
                controller.loadingLink = false;
                return;
            }
        }

    }
}
