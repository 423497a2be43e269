/*
 * Handles several callbacks on behalf of one ChatFragment. A long press on search history offers
 * to clear it. A dialog result either resets and reloads the fragment or reruns its search. A
 * history clear resets the fragment and broadcasts it. addItems adds chosen users to the chat. The
 * class holds no state besides mode; it writes straight into the fragment's fields, such as
 * loadState and chatInfo.participants, and then asks the fragment to refresh or update its
 * participants.
 */
package com.mimezo.chatui;

import android.view.View;

import android.app.Activity;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.messenger.R;
import com.mimezo.schema.ChannelFull;
import com.mimezo.schema.ChannelParticipantItem;
import com.mimezo.schema.ChatFull;
import com.mimezo.schema.ChatParticipantItem;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks.ResultCallback2;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.ChannelParticipantSource;
import com.mimezo.tasks2.ChatParticipantSource;
import com.mimezo.tasks2.DialogRef;
import com.mimezo.tasks2.DialogResultListener;
import com.mimezo.tasks2.HistoryClearListener;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;

import java.util.ArrayList;
import java.util.HashSet;

public final class ChatActionsListener implements DialogResultListener, HistoryClearListener, ItemLongClickListener, ResultCallback2 {
    /**
     * In onActionResult, mode 0 takes the reload-or-notify branch; any other value reruns the
     * search with the fragment's current searchQuery.
     */
    public final int mode;
    public final ChatFragment fragment;

    public ChatActionsListener(ChatFragment chatFragment, int i) {
        this.mode = i;
        this.fragment = chatFragment;
    }

    @Override
    public boolean showClearSearchDialog(View view, int i) {
        ChatFragment chatFragment = this.fragment;
        if (chatFragment.searchHistory.loading || chatFragment.searchHistory.entries.isEmpty()) {
            return false;
        }
        Activity y0 = chatFragment.getHostContext();
        Theme theme = chatFragment.theme;
        AlertDialog alertDialogBuilder = new AlertDialog(0, y0, theme);
        alertDialogBuilder.title = LocaleController.getString("AppName", R.string.AppName);
        alertDialogBuilder.message = LocaleController.getString("ClearSearch", R.string.ClearSearch);
        String upperCase = LocaleController.getString("ClearButton", R.string.ClearButton).toUpperCase();
        FragmentDialogAction dialogAction = new FragmentDialogAction(chatFragment, 1);
        alertDialogBuilder.positiveButtonText = upperCase;
        alertDialogBuilder.positiveButtonListener = dialogAction;
        alertDialogBuilder.negativeButtonText = LocaleController.getString("Cancel", R.string.Cancel);
        alertDialogBuilder.negativeButtonListener = null;
        chatFragment.showDialog(alertDialogBuilder);
        return true;
    }

    @Override
    public void onActionResult(int i) {
        switch (this.mode) {
            case 0:
                ChatFragment chatFragment = this.fragment;
                // On result 1 the fragment is removed as an observer of notification 4 before 4 is
                // posted, then loadState goes back to 0 and the fragment reloads. Any other result
                // only posts notification 63 with the dialog id.
                if (i == 1) {
                    chatFragment.getNotificationCenter().removeObserver(chatFragment, 4);
                    chatFragment.getNotificationCenter().post(4);
                    chatFragment.loadState = 0;
                    chatFragment.refresh();
                    return;
                }
                chatFragment.getNotificationCenter().post(63, chatFragment.dialogId);
                return;
            default:
                this.fragment.searchController.update(this.fragment.searchQuery);
                return;
        }
    }

    @Override
    public void onClearHistory(boolean z) {
        ChatFragment chatFragment = this.fragment;
        // Same order as result 1 in onActionResult, but for chatCleared. The final historyCleared
        // post carries the negated chat id, a null, the chat itself and the flag z.
        chatFragment.loadState = 0;
        chatFragment.getNotificationCenter().removeObserver(chatFragment, NotificationCenter.chatCleared);
        chatFragment.getNotificationCenter().post(NotificationCenter.chatCleared);
        chatFragment.refresh();
        chatFragment.getNotificationCenter().post(NotificationCenter.historyCleared, -chatFragment.chat.getId(), null, chatFragment.chat, Boolean.valueOf(z));
    }

    @Override
    public void onItemUpdated(UserItem userItem) {
    }

    @Override
    public void addItems(int i, ArrayList arrayList) {
        // The set holds each current participant's getTimestamp() value, and a user is appended
        // locally only when its id is not in the set.
        HashSet hashSet = new HashSet<>();
        ChatFragment chatFragment = this.fragment;
        if (chatFragment.chatInfo.participants != null) {
            for (int i3 = 0; i3 < chatFragment.chatInfo.participants.size(); i3++) {
                hashSet.add(((TimedSource) chatFragment.chatInfo.participants.get(i3)).getTimestamp());
            }
        }
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            UserItem userItem = (UserItem) arrayList.get(i4);
            // addUserToChat runs for every user in the list, whether or not the user was appended
            // locally; i is passed through unchanged.
            chatFragment.getDataController().addUserToChat(chatFragment.chatId, userItem, i, null, chatFragment, null);
            if (!hashSet.contains(userItem.id)) {
                DialogRef dialogRef = chatFragment.chatInfo;
                // participants can be null when none are loaded; the list is created on the first
                // append.
                if (dialogRef.participants == null) {
                    dialogRef.participants = new ArrayList<>();
                }
                // For a channel, the entry is a ChannelParticipantItem dated with the connection's
                // current time. For any other chat, it is a ChatParticipantItem whose inviter is
                // the current account's client user id.
                if (Logger2.isChannel(chatFragment.chat)) {
                    ChannelParticipantItem channelParticipantItem = new ChannelParticipantItem();
                    channelParticipantItem.userId = userItem.id;
                    channelParticipantItem.date = ConnectionsManagerJni.nativeGetCurrentTime(chatFragment.getConnectionsManager().currentAccount);
                    chatFragment.chatInfo.participants.add(new ChannelParticipantSource(channelParticipantItem));
                } else {
                    ChatParticipantItem chatParticipantItem = new ChatParticipantItem();
                    chatParticipantItem.userId = userItem.id;
                    chatParticipantItem.inviterId = UserConfig.getInstance(AccountInstance.getInstance(chatFragment.accountIndex).accountIndex).clientUserId;
                    chatFragment.chatInfo.participants.add(new ChatParticipantSource(chatParticipantItem));
                }
                ChatFull chatFull = chatFragment.chatInfo.chatFull;
                // Only a ChannelFull keeps a count here; a null count counts as 0, so the first
                // added user sets it to 1.
                if (chatFull instanceof ChannelFull) {
                    ChannelFull channelFull = (ChannelFull) chatFull;
                    Integer num = channelFull.participantsCount;
                    channelFull.participantsCount = Integer.valueOf((num == null ? 0 : num.intValue()) + 1);
                }
                chatFragment.getDataController().putUser(userItem, false);
            }
        }
        // Runs once after the loop, even when arrayList is empty.
        chatFragment.updateParticipants(true);
    }
}
