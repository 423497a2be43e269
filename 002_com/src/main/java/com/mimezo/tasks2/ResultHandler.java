/*
 * Handles a DnsResultCallback result by routing it to one of five handlers chosen by the int type,
 * each casting target and payload to its own types. Types 0, 1 and 3 wrap the outcome in a task
 * run on the UI thread, type 2 posts a BackgroundTask through AppUtils, and any other type
 * rebuilds a ParticipantSearch's participant list in place. Target, payload and flag are fixed at
 * construction and only read in onResult.
 */
package com.mimezo.tasks2;

import android.content.SharedPreferences;

import com.mimezo.api2.ExportedChatInvites;
import com.mimezo.api2.MessageRequest;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.channels.ChannelParticipantsItem;
import com.mimezo.chatui.ChatPermissions;
import com.mimezo.chatui.InvitesResultTask;
import com.mimezo.collection.ListState;
import com.mimezo.contacts.BlockedPeers;
import com.mimezo.contacts.GetBlocked;
import com.mimezo.schema.ChannelParticipant;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.DataJSON;
import com.mimezo.search.ParticipantSearch;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ChatHelper;
import com.mimezo.tasks.BackgroundTask;
import com.mimezo.tasks.ResponseTask;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;

public final class ResultHandler implements com.mimezo.dns.DnsResultCallback {
    public final int type;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public ResultHandler(Object target, Object payload, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object response, RpcError error) {
        // The casts below must match the type given at construction; a mismatched target or
        // payload throws ClassCastException when the result arrives.
        switch (this.type) {
            // Type 0 forwards the response and error together, so success and failure both reach
            // the same ResponseTask.
            case 0:
                ChatHost chatHost = (ChatHost) this.target;
                String caption = (String) this.payload;
                boolean sendFlag = this.flag;
                AndroidUtilities.runOnUiThread(new ResponseTask(chatHost, error, (MessageRequest) response, caption, sendFlag));
                break;
            // Type 1 does not pass the error on; only the response, flag and request reach the
            // task, which is built with a trailing 9.
            case 1:
                MessagesController messagesController = (MessagesController) this.target;
                GetBlocked getBlocked = (GetBlocked) this.payload;
                BlockedPeers blockedPeers = (BlockedPeers) response;
                AndroidUtilities.runOnUiThread(new ResponseTask(messagesController, blockedPeers, this.flag, getBlocked, 9));
                break;
            // Type 2 goes through AppUtils.post rather than the UI thread helper, passing the
            // error and flag along.
            case 2:
                SharedPreferences sharedPreferences = (SharedPreferences) this.target;
                Extractor extractor = (Extractor) this.payload;
                AppUtils.post(new BackgroundTask((DataJSON) response, sharedPreferences, error, this.flag, extractor));
                break;
            case 3:
                final ChatPermissions chatPermissions = (ChatPermissions) this.target;
                final ExportedChatInvites exportedChatInvites = (ExportedChatInvites) response;
                final ChatInviteExported targetInvite = (ChatInviteExported) this.payload;
                ChatInviteExported removedInvite = null;
                // Checking error first keeps the response from being read on failure; unless all
                // three conditions hold, removedInvite stays null.
                if (error == null && !exportedChatInvites.invites.isEmpty() && targetInvite != null) {
                    ArrayList<ChatInviteExported> invites = exportedChatInvites.invites;
                    boolean found = false;
                    // Only the first invite with a matching link is removed, and the loop stops
                    // there; for links [a, b, c] with target b, index 1 is removed and the scan
                    // ends.
                    for (int i = 0; i < invites.size(); i++) {
                        if (invites.get(i).link.equals(targetInvite.link)) {
                            ChatInviteExported removed = invites.remove(i);
                            found = true;
                            removedInvite = removed;
                        }
                        if (found) {
                            break;
                        }
                    }
                }
                // Runs whether or not a match was found, with the trimmed list, the removed invite
                // or null, and the error.
                AndroidUtilities.runOnUiThread(new InvitesResultTask(chatPermissions, removedInvite, error, this.flag, exportedChatInvites, 0));
                break;
            // Any type above 3 lands here; a response that is not a ChannelParticipantsItem leaves
            // the search state as it was.
            default:
                ParticipantSearch participantSearch = (ParticipantSearch) this.target;
                String query = (String) this.payload;
                TlObject tlObject = (TlObject) response;
                final ListState participantsById = participantSearch.participantsById;
                final int currentAccount = participantSearch.currentAccount;
                final ArrayList<ChannelParticipant> participants = participantSearch.participants;
                if (tlObject instanceof ChannelParticipantsItem) {
                    final ChannelParticipantsItem participantsItem = (ChannelParticipantsItem) tlObject;
                    final ArrayList<ChannelParticipant> loadedParticipants = participantsItem.participants;
                    // Lower-cases with the default locale; a null payload throws here, before any
                    // state changes.
                    participantSearch.lastQuery = query.toLowerCase();
                    MessagesController.getInstance(currentAccount).putUsers(participantsItem.users, false);
                    // Both collections are emptied before refilling, so the list and the by-id
                    // lookup end up describing the same loaded participants.
                    participants.clear();
                    participantsById.clear();
                    participants.addAll(loadedParticipants);
                    long selfId = UserConfig.getInstance(currentAccount).getUserId();
                    int size = loadedParticipants.size();
                    for (int i = 0; i < size; i++) {
                        ChannelParticipant participant = loadedParticipants.get(i);
                        long participantId = ChatHelper.getParticipantId(participant);
                        // With flag false the current user is left out of the lookup and removed
                        // from the list; for loaded ids [5, 9] and self id 9, only 5 remains.
                        if (this.flag || participantId != selfId) {
                            participantsById.put(participantId, participant);
                        } else {
                            participants.remove(participant);
                        }
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Same as the first constructor, with payload and flag in swapped parameter order.
     */
    public ResultHandler(Object target, boolean flag, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }
}
