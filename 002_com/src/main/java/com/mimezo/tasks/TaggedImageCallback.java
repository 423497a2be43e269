/*
 * Callback object used through four interfaces, where the meaning of index and the type of target
 * depend on which method is called: an image request id, an event argument, an account number or
 * an action code. Each method casts target to the type it needs, so an instance only works through
 * the method that matches what it was built with.
 */
package com.mimezo.tasks;

import android.text.TextUtils;

import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.components.ChatActionDelegate;
import com.mimezo.components.SelectionChangeListener;
import com.mimezo.events.EventOrigin;
import com.mimezo.events.OriginListener;
import com.mimezo.schema.MessageTypeMarker;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.tasks2.ChatController2;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.ImageReceiverListener;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.SendCallback;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.util.ObjectAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TaggedImageCallback implements ImageReceiverListener, ObjectAction, SendCallback, SelectionChangeListener {
    public final Object target;
    public final int index;

    public TaggedImageCallback(int index, Object target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onImageSet(ImageReceiver imageReceiver, boolean hasImage, boolean isThumb, boolean fromCache) {
        PreviewRequest request = (PreviewRequest) this.target;
        // Results for an older request, whose id no longer equals index, are ignored, and the
        // bitmap is applied only while previewView carries a tag.
        if (this.index == request.requestId) {
            ChatFragmentHost host = request.host;
            if (host.previewView.getTag() != null) {
                host.previewImage.setImage(imageReceiver.getBitmap());
            }
        }
    }

    @Override
    public void onImageReleased(ImageReceiver imageReceiver) {
    }

    /**
     * Forwards the stored origin and index to the listener passed in.
     */
    @Override
    public void perform(Object obj) {
        ((OriginListener) obj).onOriginEvent((EventOrigin) this.target, this.index);
    }

    @Override
    public void sendAllEntries(MessageTypeMarker marker, int mode, boolean flag, int sendDate) {
        HashMap hashMap = (HashMap) this.target;
        int account = LaunchActivity.selectedAccount;
        // Each map value is sent separately through the ChatController2 for account index, with
        // the peer resolved from its peerRef and the given send date.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            ChatItem chatItem = (ChatItem) entry.getValue();
            ChatController2.getInstance(this.index).sendItem(marker, ChatItem.resolvePeer(chatItem.peerRef), chatItem, null, null, true, sendDate);
        }
    }

    @Override
    public void onSelectionChanged(boolean confirmed) {
        BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) ((ChatActionDelegate) this.target).fragment;
        // Action code 15 on a channel that is public or has a username triggers performAction(2,
        // dialogId, confirmed); code 15 in any other case exits the chat.
        if (this.index == 15 && Logger2.isChannel(bottomSheetLayout.chat)) {
            if (!Logger2.isPrivate(bottomSheetLayout.chat) || !TextUtils.isEmpty(Logger2.getUsername(bottomSheetLayout.chat))) {
                bottomSheetLayout.getActionController().performAction(2, bottomSheetLayout.dialogId, confirmed);
                return;
            }
        }
        // Other codes remove the sheet from chatUpdated observers before posting that event,
        // finish the fragment, then post chatClosed with the dialog id, thread id, chat and the
        // confirmed flag.
        if (this.index != 15) {
            NotificationCenter notificationCenter = bottomSheetLayout.getNotificationCenter();
            int updateEvent = NotificationCenter.chatUpdated;
            notificationCenter.removeObserver(bottomSheetLayout, updateEvent);
            bottomSheetLayout.getNotificationCenter().postNotification(updateEvent);
            bottomSheetLayout.finishFragment();
            NotificationCenter closeNotificationCenter = bottomSheetLayout.getNotificationCenter();
            int closeEvent = NotificationCenter.chatClosed;
            Object[] args = new Object[4];
            args[0] = bottomSheetLayout.dialogId;
            args[1] = bottomSheetLayout.threadId;
            args[2] = bottomSheetLayout.chat;
            args[3] = confirmed;
            closeNotificationCenter.postNotification(closeEvent, args);
            return;
        }
        bottomSheetLayout.exitChat(confirmed);
    }
}
