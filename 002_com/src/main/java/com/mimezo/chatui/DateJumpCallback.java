/*
 * Handles a request's reply for a BottomSheetLayout, choosing the action by the kind fixed at
 * construction. Kind 0 posts the edit data to the UI thread as a fragment result. Kind 1 applies
 * an update only when no error came back. Kind 2 posts a sheet runnable when an invite response
 * arrives. Every other kind checks whether the response holds records. If it does, it requests one
 * history message offset one day past selectedDate, with a new callback of kind 2 as the reply
 * handler. Otherwise it shows a no-messages notice.
 */
package com.mimezo.chatui;

import com.mimezo.api2.GetHistory;
import com.mimezo.api2.InviteBase;
import com.mimezo.api2.MessageEditData;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.handlers.FragmentResultTask;
import com.mimezo.messenger.R;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.support.EntityListUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tl2.RpcError;

import java.util.ArrayList;

public final class DateJumpCallback implements DnsResultCallback {
    public final int kind;
    public final BottomSheetLayout chat;

    public DateJumpCallback(BottomSheetLayout chat, int kind) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public final void onResult(Object response, RpcError error) {
        switch (kind) {
            case 0: {
                MessageEditData res = (MessageEditData) response;
                // The error is not looked at here; result code 20 and the cast response go to the
                // UI thread together.
                AndroidUtilities.runOnUiThread(new FragmentResultTask(chat, 20, res));
                break;
            }
            case 1: {
                UpdateMarker2 tlres = (UpdateMarker2) response;
                BaseFragment f = chat;
                if (error == null) {
                    // The update is passed with false as the second argument.
                    f.getController().processUpdate(tlres, false);
                }
                break;
            }
            case 2: {
                // Only null is tested, and the cast still throws if the response is some other
                // type.
                if ((InviteBase) response != null) {
                    AndroidUtilities.runOnUiThread(new BottomSheetRunnable(chat, 11));
                }
                break;
            }
            default: {
                InviteBase res = (InviteBase) response;
                // A null response, as comes with an error, ends this path with no message.
                if (res == null) break;
                ArrayList arr = EntityListUtils.getRecords(res);
                BottomSheetLayout c4 = chat;
                if (arr != null && !arr.isEmpty()) {
                    GetHistory req = new GetHistory();
                    req.peer = c4.getController().getInputPeer(c4.dialogId);
                    // 86400 is one day in seconds, so a selectedDate of 1000 gives an offsetDate
                    // of 87400.
                    req.offsetDate = c4.selectedDate + 86400;
                    // A single message is enough to decide whether to continue.
                    req.limit = 1;
                    c4.getConnection().sendRequest(req, new DateJumpCallback(c4, 2), 0);
                } else {
                    c4.messageBar.show(LocaleController.getString("NoMessagesForThisDay", R.string.NoMessagesForThisDay));
                }
                break;
            }
        }
    }
}
