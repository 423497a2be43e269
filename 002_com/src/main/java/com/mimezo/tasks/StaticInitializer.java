/*
 * Receives the result of a request as a RequestDelegate and handles it according to the kind
 * chosen at construction. Case 2 is the only case that uses the error: it posts a CacheRequest
 * built from code 21 and that error through AppUtils.post. Cases 3, 14, 15, 16 and the default do
 * no more than cast the result.
 */
package com.mimezo.tasks;

import com.mimezo.api.DialogsPromo;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.cdn.WebFile;
import com.mimezo.events.EventSender;
import com.mimezo.vectors.LongList;
import com.mimezo.rpc.RequestDelegate;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.ChatHost;
import com.mimezo.tasks2.DeviceInfo;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.StringConstants;
import com.mimezo.tasks2.TileDownloadTask;
import com.mimezo.tl2.RpcError;

import java.util.HashMap;
import java.util.regex.Pattern;

// Most cases only cast the result and read a static field of another class.
public final class StaticInitializer implements RequestDelegate {
    /**
     * Selects the switch case in onResult; values above 17 or below 0 take the default case.
     */
    public final int kind;

    public StaticInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object object, RpcError rpcError) {
        // Each case casts the result to the type its request returns. Kind 4 expects a WebFile,
        // kinds 5, 11 and 14 an UpdateMarker2, kind 8 a DialogsPromo, kind 9 a LongList, and all
        // others an ObjectBaseA. A result of another type throws ClassCastException, while a null
        // result passes the cast.
        switch (this.kind) {
            case 0: {
                ObjectBaseA response = (ObjectBaseA) object;
                // Reading a static field that is not a compile-time constant makes the JVM
                // initialize its declaring class, if that has not already happened.
                int cellHeight = ListCell.cellHeight;
                return;
            }
            case 1: {
                ObjectBaseA response = (ObjectBaseA) object;
                int swipeOffset = SwipeItemView.swipeOffset;
                return;
            }
            case 2: {
                ObjectBaseA response = (ObjectBaseA) object;
                // Runs even when rpcError is null, since nothing here checks it.
                AppUtils.post(new CacheRequest(21, rpcError));
                return;
            }
            case 3: {
                ObjectBaseA response = (ObjectBaseA) object;
                return;
            }
            case 4: {
                WebFile webFile = (WebFile) object;
                int status = TileDownloadTask.status;
                return;
            }
            case 5: {
                UpdateMarker2 marker = (UpdateMarker2) object;
                DeviceInfo[] deviceInfoArr = DeviceInfo.instances;
                return;
            }
            case 6: {
                ObjectBaseA response = (ObjectBaseA) object;
                DeviceInfo[] deviceInfoArr = DeviceInfo.instances;
                return;
            }
            case 7: {
                ObjectBaseA response = (ObjectBaseA) object;
                Pattern pattern = ChatHost.pattern;
                return;
            }
            case 8: {
                DialogsPromo promo = (DialogsPromo) object;
                // Kinds 8 to 11 all read the same MessagesController array, despite their
                // different result types.
                MessagesController[] messagesControllerArr = MessagesController.instances;
                return;
            }
            case 9: {
                LongList list = (LongList) object;
                MessagesController[] messagesControllerArr = MessagesController.instances;
                return;
            }
            case 10: {
                ObjectBaseA response = (ObjectBaseA) object;
                MessagesController[] messagesControllerArr = MessagesController.instances;
                return;
            }
            case 11: {
                UpdateMarker2 marker = (UpdateMarker2) object;
                MessagesController[] messagesControllerArr = MessagesController.instances;
                return;
            }
            case 12: {
                ObjectBaseA response = (ObjectBaseA) object;
                String str = StringConstants.defaultText;
                return;
            }
            case 13: {
                ObjectBaseA response = (ObjectBaseA) object;
                // Kind 13 reads the pending-sends map of EventSender without changing it.
                HashMap hashMap = EventSender.pendingSends;
                return;
            }
            case 14: {
                UpdateMarker2 marker = (UpdateMarker2) object;
                return;
            }
            case 15: {
                ObjectBaseA response = (ObjectBaseA) object;
                return;
            }
            case 16: {
                ObjectBaseA response = (ObjectBaseA) object;
                return;
            }
            case 17: {
                ObjectBaseA response = (ObjectBaseA) object;
                // Reads the companion through CallManager2 and holds it as a CallManager.
                CallManager callManager = CallManager2.companion;
                return;
            }
            default: {
                ObjectBaseA response = (ObjectBaseA) object;
                return;
            }
        }
    }
}
