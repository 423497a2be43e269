/*
 * Forwards an RPC reply to the UI thread inside a CallbackTask. Kind 0 sends a ResultType to a
 * chat host, and kind 1 sends an exported message link to a bottom sheet. Each constructor fixes
 * kind, and the casts in onResult depend on it.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.ResultType;
import com.mimezo.schema.ExportedMessageLink;
import com.mimezo.tl2.RpcError;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.sheets.BottomSheetLayout1;

public final class ResultCallback implements DnsResultCallback {

    public final int kind;
    public final long longArg;

    public final Object source;
    public final int intArg;

    /**
     * Builds a kind 0 task. It takes the int before the long, the reverse of the bottom-sheet
     * constructor.
     */
    public ResultCallback(int intArg, long longArg, ChatHost chat) {
        this.kind = 0;
        this.source = chat;
        this.intArg = intArg;
        this.longArg = longArg;
    }


    @Override
    public final void onResult(Object response, RpcError error) {
        switch (kind) {
            case 0: {
                ChatHost chat = (ChatHost) source;
                // The response is cast without a null check, so a null reply reaches CallbackTask
                // as null.
                ResultType result = (ResultType) response;
                AndroidUtilities.runOnUIThread(new CallbackTask(chat, result, intArg, longArg));
                return;
            }
            default: {
                BottomSheetLayout1 layout = (BottomSheetLayout1) source;
                ExportedMessageLink exportedMessageLink = (ExportedMessageLink) response;
                // The long is passed before the int here, the reverse of the chat branch, with 10
                // passed to CallbackTask as given.
                AndroidUtilities.runOnUIThread(new CallbackTask(layout, exportedMessageLink, longArg, intArg, 10));
                return;
            }
        }
    }

    /**
     * Builds a kind 1 task whose source is the bottom sheet.
     */
    public ResultCallback(BottomSheetLayout1 layout, long longArg, int intArg) {
        this.kind = 1;
        this.source = layout;
        this.longArg = longArg;
        this.intArg = intArg;
    }
}
