/*
 * Handles the reply to a network request for one dialog, with mode choosing how the reply is used.
 * Most modes feed an updates object to the owning controller and then reload the dialog through
 * the chat controller when dialogId is nonzero. Other modes pass channel participants, online
 * counts or peer settings on, partly by posting tasks to the UI thread or to the chat controller's
 * queue. The response is cast to the type the mode expects, so a non-null reply of another type
 * throws ClassCastException.
 */
package com.mimezo.tasks2;

import com.mimezo.dns.DnsResultCallback;
import com.mimezo.schema.ChatOnlines;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tasks.ChatUpdateTask;
import com.mimezo.tl2.RpcError;
import com.mimezo.api2.PeerSettings;
import com.mimezo.channels.ChannelParticipants;

public final class ResultCallback2 implements DnsResultCallback {
    public final MessagesController owner;
    public final long dialogId;
    public final int mode;

    public ResultCallback2(MessagesController messagesController, long dialogId, int mode) {
        this.mode = mode;
        this.owner = messagesController;
        this.dialogId = dialogId;
    }

    @Override
    public final void onResult(Object response, RpcError rpcError) {
        MessagesController bController;
        UpdateMarker2 updateMarker2;
        ObjectBaseA objectResult;
        long id;
        switch (this.mode) {
            case 0:
                updateMarker2 = (UpdateMarker2) response;
                bController = this.owner;
                // Modes 0 and 3 apply updates only when there was no error. The reload below runs
                // even after an error.
                if (rpcError == null) {
                    bController.processUpdates(updateMarker2, false);
                }
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 1:
                updateMarker2 = (UpdateMarker2) response;
                bController = this.owner;
                // Modes 1, 2 and 5 test the reply itself rather than the error. A null reply is
                // skipped, but a non-null one is applied even alongside an error.
                if (updateMarker2 != null) {
                    bController.processUpdates(updateMarker2, false);
                }
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 2:
                updateMarker2 = (UpdateMarker2) response;
                bController = this.owner;
                if (updateMarker2 != null) {
                    bController.processUpdates(updateMarker2, false);
                }
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 3:
                updateMarker2 = (UpdateMarker2) response;
                bController = this.owner;
                if (rpcError == null) {
                    bController.processUpdates(updateMarker2, false);
                }
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 4:
                // Modes 4, 6, 7, 10 and 12 only reload the dialog when dialogId is nonzero,
                // whatever the reply or error holds.
                objectResult = (ObjectBaseA) response;
                bController = this.owner;
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 5:
                updateMarker2 = (UpdateMarker2) response;
                bController = this.owner;
                if (updateMarker2 != null) {
                    bController.processUpdates(updateMarker2, false);
                }
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 6:
                objectResult = (ObjectBaseA) response;
                bController = this.owner;
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 7:
                objectResult = (ObjectBaseA) response;
                bController = this.owner;
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 8:
                updateMarker2 = (UpdateMarker2) response;
                // Mode 8 acts only without an error. Updates go through the base controller, and a
                // ConstructorDescriptorB task for this dialog runs about 1000 ms later. No reload
                // happens in this mode.
                if (rpcError == null) {
                    bController = this.owner;
                    bController.getBaseController().processUpdates(updateMarker2, false);
                    long dialogIdCopy = this.dialogId;
                    AndroidUtilities.runDelayed(new ConstructorDescriptorB(bController, dialogIdCopy, 8), 1000);
                }
                return;
            case 9:
                ChannelParticipants channelParticipants = (ChannelParticipants) response;
                bController = this.owner;
                // Mode 9 passes participants on only when the reply is non-null. Errors and null
                // replies do nothing.
                if (channelParticipants != null) {
                    bController.processParticipants(this.dialogId, channelParticipants);
                }
                return;
            case 10:
                objectResult = (ObjectBaseA) response;
                bController = this.owner;
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 11:
                updateMarker2 = (UpdateMarker2) response;
                bController = this.owner;
                id = this.dialogId;
                // Mode 11 reverses the usual order: the dialog reloads before the updates are
                // applied.
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                if (updateMarker2 != null) {
                    bController.processUpdates(updateMarker2, false);
                }
                return;
            case 12:
                objectResult = (ObjectBaseA) response;
                bController = this.owner;
                id = this.dialogId;
                if (id != 0) {
                    bController.getChatController().reloadDialog(id);
                }
                return;
            case 13:
                ChatOnlines chatOnlines = (ChatOnlines) response;
                if (chatOnlines != null) {
                    bController = this.owner;
                    ChatController chatController = bController.getChatController();
                    // Mode 13 queues the online count on the chat controller's queue and also
                    // posts a UI-thread ChatUpdateTask carrying the full reply. A null reply does
                    // neither.
                    int onlines = chatOnlines.onlines;
                    TaskQueue queue = chatController.queue;
                    long chatId = this.dialogId;
                    queue.post(new ChatOnlinesUpdateTask(chatController, onlines, chatId, 0));
                    AndroidUtilities.runOnUiThread(new ChatUpdateTask(bController, chatId, chatOnlines, 5));
                }
                return;
            default:
                // Any other mode posts the peer settings to the UI thread without checking for an
                // error or a null reply.
                PeerSettings peerSettings = (PeerSettings) response;
                bController = this.owner;
                long peerId = this.dialogId;
                AndroidUtilities.runOnUiThread(new ChatUpdateTask(bController, peerId, peerSettings, 6));
                return;
        }
    }
}
