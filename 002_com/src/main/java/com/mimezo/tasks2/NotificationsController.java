/*
 * Turns incoming new-message updates into system notifications for one account, but only while the
 * main interface is paused. Each update is converted to a message, and service and outgoing
 * messages are dropped. Each remaining message becomes a high-importance notification on the
 * "messages" channel, titled with its dialog's name and opening LaunchActivity on that dialog.
 * Notifications are keyed by account tag and dialog id, so a newer message of a chat replaces the
 * older one.
 */
package com.mimezo.tasks2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.Message;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.ui.LaunchActivity;

import java.util.List;

/**
 * The account's message notifications: a new message from someone else that comes while no messenger screen is
 * shown is shown as a notification of its chat (the chat's title, the message's text) that opens the chat; a newer
 * message of the same chat takes its place.
 */
public class NotificationsController {

    public static final String messagesChannelId = "messages";

    /**
     * One slot per account number; getInstance with a number outside 0..MAX_ACCOUNT_COUNT-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final NotificationsController[] instances = new NotificationsController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    private NotificationsController(int account) {
        currentAccount = account;
    }

    public static NotificationsController getInstance(int account) {
        synchronized (instances) {
            NotificationsController controller = instances[account];
            if (controller == null) {
                instances[account] = controller = new NotificationsController(account);
            }
            return controller;
        }
    }

    /** The new messages of a batch of updates (UpdateNewMessage and the like). */
    public void processNewMessages(List<TlMessage> updates) {
        // While the interface is shown, nothing is posted and the channel is not created either.
        if (!AppContext.mainInterfacePaused) {
            return;
        }
        Context context = AppContext.applicationContext;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on each batch before any notification is posted to it.
        manager.createNotificationChannel(new NotificationChannel(messagesChannelId,
                LocaleController.getString("NotificationsChannelMessages", R.string.NotificationsChannelMessages), NotificationManager.IMPORTANCE_HIGH));
        for (TlMessage update : updates) {
            // Updates that yield no message are skipped, as are service messages.
            Message message = ChatItem.messageOf(update, UserConfig.getInstance(currentAccount).getClientUserId());
            if (message == null || ChatItem.isService(message)) {
                continue;
            }
            ChatItem item = new ChatItem(currentAccount, message, false, false);
            if (item.isOut()) {
                continue;
            }
            long dialogId = item.getDialogId();
            // The dialog id in the action makes each chat's intent distinct, so with request code
            // 0 and FLAG_UPDATE_CURRENT one chat's notification does not overwrite another's
            // extras. A positive id is sent as userId; a negative one as chatId with its sign
            // dropped, so -42 gives chatId 42.
            Intent intent = new Intent(context, LaunchActivity.class)
                    .setAction("com.tmessages.openchat" + dialogId)
                    .putExtra(dialogId > 0 ? "userId" : "chatId", Math.abs(dialogId))
                    .putExtra("currentAccount", currentAccount);
            Notification notification = new NotificationCompat.Builder(context, messagesChannelId)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(DialogsActivity.getDialogTitle(MessagesController.getInstance(currentAccount), dialogId))
                    .setContentText(item.getMessageText())
                    .setWhen(item.getDate() * 1000L)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
            // Tagging by account keeps equal dialog ids of different accounts apart, while the
            // same tag and id replace this chat's previous notification.
            manager.notify("account" + currentAccount, (int) dialogId, notification);
        }
    }
}
