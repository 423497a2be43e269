/*
 * Builds the dialog from the invite. Only a ChatInviteItem supplies the title, the member count
 * and the channel choice; any other invite gets just the two buttons, labelled as for a group. The
 * join button sends ImportChatInvite through the fragment's connection. The reply is handled on
 * the UI thread: the returned users and chats are stored and the first chat is opened, or an error
 * is shown as a toast.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.widget.Toast;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.ChatInvite;
import com.mimezo.net.schema.ChatInviteItem;
import com.mimezo.net.schema.UpdatesItem;
import com.mimezo.net.schema.messages.ImportChatInvite;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.framework.navigation.NavigationKt;

import kotlin.Unit;

/**
 * The invitation to a group or channel of an invite link: its title and member count; joining
 * imports the invite and opens the chat from the fragment that showed the alert.
 */
public class JoinGroupAlert extends AlertDialog {

    public JoinGroupAlert(Context context, ChatInvite invite, String hash, BaseFragment fragment) {
        super(context);
        boolean channel = false;
        if (invite instanceof ChatInviteItem) {
            ChatInviteItem item = (ChatInviteItem) invite;
            // A megagroup counts as a group, so only a channel that is not a megagroup gets the
            // "join channel" label.
            channel = item.getChannel() && !item.getMegagroup();
            setTitle(item.getTitle());
            setMessage(LocaleController.formatString("JoinGroupMembers", R.string.JoinGroupMembers, item.getParticipantsCount()));
        }
        setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        setPositiveButton(LocaleController.getString(channel ? "JoinChannel" : "JoinGroup", channel ? R.string.JoinChannel : R.string.JoinGroup),
            (dialog, which) -> join(hash, fragment));
    }

    private static void join(String hash, BaseFragment fragment) {
        fragment.getConnectionsManager().sendRequest(new ImportChatInvite(hash), (TlMessage response, com.mimezo.net.RpcError error) -> {
            // The reply is passed to the UI thread before the fragment or any view is touched.
            AndroidUtilities.runOnUIThread(() -> {
                // A reply with no chats and no error does nothing at all.
                if (response instanceof UpdatesItem && !((UpdatesItem) response).chats.isEmpty()) {
                    UpdatesItem updates = (UpdatesItem) response;
                    // Users and chats are stored first; only then is the screen for the first
                    // chat's id presented.
                    fragment.getMessagesController().putUsers(updates.users, false);
                    fragment.getMessagesController().putChats(updates.chats, false);
                    fragment.presentFragment(NavigationKt.activityChannel(((Chat) updates.chats.get(0)).getId()));
                } else if (error != null && fragment.getParentActivity() != null) {
                    Toast.makeText(fragment.getParentActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // The Kotlin callback type expects Unit back.
            return Unit.INSTANCE;
        });
    }
}
