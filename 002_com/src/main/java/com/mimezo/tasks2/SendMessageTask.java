/*
 * Runnable with two unrelated jobs chosen by its constructor: kind 0 records a sent message and
 * updates dialogs, and kind 1 finishes a group call join from a result. The untyped fields are
 * shared, so each branch casts them back to the types its constructor stored, and in kind 1
 * accountId and topicId hold the targetDc and limit arguments. Kind 1 reports each outcome through
 * the Extractor, except a result of unexpected type, which throws.
 */
package com.mimezo.tasks2;

import com.mimezo.tasks.IntArg;
import com.mimezo.result3.Error;
import com.mimezo.result3.Mappable;
import com.mimezo.result3.Ok;
import com.mimezo.groupcall4.CallError;
import com.mimezo.groupcall4.CreateError;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.GroupCallManager2;
import com.mimezo.groupcall4.JoinGroupCallConfiguration;
import com.mimezo.groupcall4.JoinResultHandler;
import com.mimezo.groupcall4.ServerError;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.Peer3;
import com.mimezo.support.MessageFlags;

import java.util.ArrayList;

public final class SendMessageTask implements Runnable {
    public final int kind;
    public final int accountId;
    public final Object callback;
    public final Object response;
    public final Object request;
    public final boolean isSilent;
    public final int topicId;
    public final Object payload;

    /**
     * Stores the controller, message, group messages and result string for the kind 0 path.
     */
    public SendMessageTask(ChatController2 messageController, MessageBase message, int accountIndex, boolean isSingleReaction, ArrayList groupMessages, int topic, String result) {
        this.kind = 0;
        this.response = messageController;
        this.request = message;
        this.accountId = accountIndex;
        this.isSilent = isSingleReaction;
        this.callback = groupMessages;
        this.topicId = topic;
        this.payload = result;
    }

    public SendMessageTask(int targetDc, int limit, Mappable result, JoinGroupCallConfiguration tcpConnectionRegistry, Peer3 peer2, Extractor dnsResultCallback, boolean forceTcpConnection) {
        this.kind = 1;
        this.response = result;
        this.request = tcpConnectionRegistry;
        this.callback = dnsResultCallback;
        this.accountId = targetDc;
        this.topicId = limit;
        this.payload = peer2;
        this.isSilent = forceTcpConnection;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ChatController2 messageController = (ChatController2) response;
                MessageBase message = (MessageBase) request;
                ArrayList groupMessages = (ArrayList) callback;
                String str = (String) payload;
                ChatController chatController = messageController.getChatController();
                // isSilent is passed as 1 or 0, and accountId is boxed to an Integer for this
                // call.
                chatController.saveMessage(MessageFlags.getFromId(message), ChatItem.getPeerId(MessageFlags.getPeer(message)), Integer.valueOf(accountId), message.getId(), isSilent ? 1 : 0);
                messageController.getChatController().updateDialogs(groupMessages, true, false, 0, false, isSilent);
                // The UI action is posted only after the save and the dialog update have been
                // issued on this thread.
                AndroidUtilities.runOnUiThread(new SendMessageAction(messageController, message, accountId, topicId, isSilent));
                // Only special, service or pinned messages send the stored string through
                // sendRequest; other messages stop here.
                if (ChatItem.isSpecial(message) || ChatItem.isService(message) || ChatItem.isPinned(message)) {
                    messageController.sendRequest(str);
                    return;
                }
                return;
            default:
                Mappable mappable = (Mappable) response;
                JoinGroupCallConfiguration tcpConnectionRegistry = (JoinGroupCallConfiguration) request;
                Extractor dnsResultCallback = (Extractor) callback;
                Peer3 peer2 = (Peer3) payload;
                // On success the wrapped value is a GroupCallManager that joins with the
                // configuration, and the same Ok result is then handed to the extractor.
                if (mappable instanceof Ok) {
                    ((GroupCallManager) ((Ok) mappable).value).joinCall(tcpConnectionRegistry, new IntArg(11));
                    dnsResultCallback.extract(mappable);
                    return;
                }
                if (!(mappable instanceof Error)) {
                    // A result that is neither Ok nor Error throws ParcelRuntimeException instead
                    // of being reported.
                    throw new ParcelRuntimeException(6);
                }
                Object error = ((Error) mappable).value;
                // An error that is not a server error is wrapped as a CreateError inside a new
                // Error before it is reported.
                if (!(error instanceof ServerError)) {
                    dnsResultCallback.extract(new Error(new CreateError((CallError) error)));
                    return;
                } else if (((ServerError) error).error.text.equals("") || ((ServerError) error).error.text.equals("CHAT_FROM_CALL_CHANGED")) {
                    // For the two server texts checked above, group call info is requested again
                    // with a JoinResultHandler built from the same arguments, instead of reporting
                    // the error.
                    GroupCallManager2.requestGroupCallInfo(accountId, topicId, peer2, new JoinResultHandler(accountId, topicId, mappable, tcpConnectionRegistry, peer2, dnsResultCallback, isSilent));
                    return;
                } else {
                    dnsResultCallback.extract(new Error(new CreateError((CallError) error)));
                    return;
                }
        }
    }
}
