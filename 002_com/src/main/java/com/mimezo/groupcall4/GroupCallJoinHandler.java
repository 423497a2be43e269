/*
 * Handles the full-chat response when looking up a chat's group call. It reads the InputGroupCall
 * from ChatFull.getNotifySettings and sends a CountedCall request for it, with a
 * GroupCallInfoCallback carrying the account, chat id and caller's callback. That request is then
 * bound to the stored sequence. If the response, its fullChat or the call is null, the callback
 * receives Boolean.FALSE instead. Both values of mode run the same steps.
 */
package com.mimezo.groupcall4;

import com.mimezo.api2.MessagesChatFull;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.groupcall3.CountedCall;
import com.mimezo.schema.ChatFull;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.tasks.GroupCallInfoCallback;
import com.mimezo.tl2.RpcError;

public final class GroupCallJoinHandler implements DnsResultCallback {
    /**
     * Selects the ConnectionsManager instance that sends and binds the follow-up request.
     */
    public final int accountId;
    public final com.mimezo.vn.l callback;
    public final int mode;
    /**
     * Passed to bindRequest together with the id of the new follow-up request.
     */
    public final int sequence;

    public GroupCallJoinHandler(int accountId, int sequence, com.mimezo.vn.l callback, int mode) {
        this.mode = mode;
        this.accountId = accountId;
        this.sequence = sequence;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj, RpcError rpcError) {
        switch (this.mode) {
            case 0:
                MessagesChatFull response = (MessagesChatFull) obj;
                // A null response and a response without fullChat both fall through to
                // Boolean.FALSE.
                ChatFull chatFull = response != null ? response.fullChat : null;
                if (chatFull != null) {
                    final InputGroupCall call = chatFull.getNotifySettings();
                    if (call != null) {
                        final Long chatId = chatFull.getId();
                        // On this path callback is not invoked here; it is handed to
                        // GroupCallInfoCallback along with the account and chat id.
                        final int requestId = ConnectionsManager.getInstance(this.accountId).sendRequest(new CountedCall(call, 1), new GroupCallInfoCallback(this.accountId, chatId, this.callback), 0);
                        ConnectionsManager.getInstance(this.accountId).bindRequest(requestId, this.sequence);
                        return;
                    }
                    // A chat without a call answers FALSE at once and sends no request.
                    this.callback.a(Boolean.FALSE);
                    return;
                }
                this.callback.a(Boolean.FALSE);
                return;
            default:
                MessagesChatFull response2 = (MessagesChatFull) obj;
                ChatFull chatFull2 = response2 != null ? response2.fullChat : null;
                if (chatFull2 != null) {
                    final InputGroupCall call2 = chatFull2.getNotifySettings();
                    if (call2 != null) {
                        final Long chatId2 = chatFull2.getId();
                        final int requestId2 = ConnectionsManager.getInstance(this.accountId).sendRequest(new CountedCall(call2, 1), new GroupCallInfoCallback(this.accountId, chatId2, this.callback), 0);
                        ConnectionsManager.getInstance(this.accountId).bindRequest(requestId2, this.sequence);
                        return;
                    }
                    this.callback.a(Boolean.FALSE);
                    return;
                }
                this.callback.a(Boolean.FALSE);
                return;
        }
    }
}
