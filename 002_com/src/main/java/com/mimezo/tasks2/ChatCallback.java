/*
 * Handles a request's reply on behalf of a MessagesController, then reloads its dialogs with four
 * stored integers. The mode set at construction decides how the reply is read: mode 0 expects a
 * PeerDialogs result, and any other mode expects an UpdateBase result.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.PeerDialogs;
import com.mimezo.api2.UpdateBase;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.schema.GroupCallState;
import com.mimezo.support.UpdateConverter;
import com.mimezo.tl2.RpcError;

public final class ChatCallback implements DnsResultCallback {
    public final int mode;
    public final MessagesController fragment;
    public final int field2;
    public final int field3;
    public final int field4;
    public final int field5;

    /**
     * The mode comes last, and p2 to p5 are passed back unchanged to loadDialogs.
     */
    public ChatCallback(MessagesController fragment, int p2, int p3, int p4, int p5, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.field2 = p2;
        this.field3 = p3;
        this.field4 = p4;
        this.field5 = p5;
    }

    @Override
    public final void onResult(Object resp, RpcError error) {
        switch (mode) {
            case 0:
                PeerDialogs response = (PeerDialogs) resp;
                // Mode 0 ignores error and acts only on a non-null body: it stores the dialogs,
                // marks each one muted, then reloads.
                if (response != null) {
                    fragment.peerDialogs = response;
                    for (int i = 0; i < fragment.peerDialogs.dialogs.size(); i++) {
                        ((GroupCallState) fragment.peerDialogs.dialogs.get(i)).setMuted(true);
                    }
                    fragment.loadDialogs(false, field2, field3, field4, field5);
                }
                return;
            default:
                // A null reply casts without failure, so a failed call still reaches the error
                // check. Only an error-free reply is converted into lastUpdate before the reload.
                UpdateBase response2 = (UpdateBase) resp;
                if (error == null) {
                    fragment.lastUpdate = UpdateConverter.convert(response2);
                    fragment.loadDialogs(false, field2, field3, field4, field5);
                }

        }
    }
}
