/*
 * Represents a user-made chat folder and converts it in both directions with the schema's
 * DialogFilter. from() turns the server's booleans and peers into flag masks and signed dialog
 * ids, toItemList() turns them back into request peers through the controller, and includes()
 * decides for each dialog whether the folder shows it. The constructor leaves flags at 0, so a
 * folder built directly shows only its always-shown chats until flags is set.
 */
package com.mimezo.tasks2;

import com.mimezo.net.schema.Channel;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.DialogItem;
import com.mimezo.net.schema.UserItem;
import com.mimezo.schema.DialogFilter;
import com.mimezo.schema.InputPeer;
import com.mimezo.schema.InputPeerChannel;
import com.mimezo.schema.InputPeerChat;
import com.mimezo.schema.InputPeerUser;
import com.mimezo.schema.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder the user made: its name, the chat types it takes (flags, the masks of
 * dialogfilters.FilterFlag) and the chats it always shows and never shows, by dialog id.
 */
public final class FilterData extends com.mimezo.tasks2.DialogFilter {
    /**
     * Each chat type is its own bit, so flags can combine several; includes() gives each dialog
     * exactly one type bit and tests it against flags.
     */
    public static final int CONTACTS = 1;
    public static final int NON_CONTACTS = 2;
    public static final int GROUPS = 4;
    public static final int CHANNELS = 8;
    public static final int BOTS = 16;
    public static final int EXCLUDE_MUTED = 32;
    public static final int EXCLUDE_READ = 64;
    public static final int BROADCAST_LISTS = 512;

    public final int id;
    public String name;
    public int flags;
    public ArrayList<Long> alwaysShow;
    public ArrayList<Long> neverShow;

    public FilterData(int id, String name, ArrayList<Long> alwaysShow, ArrayList<Long> neverShow) {
        this.id = id;
        this.name = name;
        this.alwaysShow = alwaysShow;
        this.neverShow = neverShow;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Whether the folder shows the dialog: never for a chat it never shows, always for one it always
     * shows; else the dialog's type must be one of its types, and a muted or read dialog stays out
     * when the folder leaves those out.
     */
    public boolean includes(MessagesController controller, DialogItem dialog) {
        long dialogId = ChatItem.getPeerId(dialog.getPeer());
        // The never-shown list is checked before the always-shown one, so a dialog id found in
        // both lists stays out of the folder.
        if (neverShow.contains(dialogId)) {
            return false;
        }
        if (alwaysShow.contains(dialogId)) {
            return true;
        }
        Integer muteUntil = dialog.getNotifySettings().getMuteUntil();
        // A mute time at or before the connection's current time no longer counts as muted, so
        // such a dialog is not excluded here.
        if ((flags & EXCLUDE_MUTED) != 0 && muteUntil != null && muteUntil > com.mimezo.tgnet.ConnectionsManager.getInstance(controller.currentAccount).getCurrentTime()) {
            return false;
        }
        // A dialog counts as read only when its unread count is 0 and it carries no manual unread
        // mark.
        if ((flags & EXCLUDE_READ) != 0 && dialog.getUnreadCount() == 0 && !dialog.getUnreadMark()) {
            return false;
        }
        int type;
        if (dialogId > 0) {
            UserItem user = controller.getUser(dialogId);
            // A user or chat the controller does not know gets type 0, and (flags & 0) is 0, so
            // the dialog stays out. For example, a bot under flags 17 (CONTACTS|BOTS) gives 17 &
            // 16 = 16 and is shown, even when the bot is also a contact.
            type = user == null ? 0 : user.getBot() ? BOTS : user.getContact() ? CONTACTS : NON_CONTACTS;
        } else {
            Chat chat = controller.getChat(-dialogId);
            if (chat instanceof Channel) {
                Channel channel = (Channel) chat;
                // The broadcast-list check comes before the megagroup check, so each channel falls
                // under exactly one type.
                type = channel.getBroadcastList() ? BROADCAST_LISTS : channel.getMegagroup() ? GROUPS : CHANNELS;
            } else {
                type = chat != null ? GROUPS : 0;
            }
        }
        return (flags & type) != 0;
    }

    @Override
    public ItemList toItemList(MessagesController controller) {
        // Dialog ids the controller cannot resolve are dropped by inputPeers, so they are missing
        // from the folder that is sent.
        return new DialogFilter(id, name, null, new ArrayList(), inputPeers(controller, alwaysShow), inputPeers(controller, neverShow),
                (flags & CONTACTS) != 0, (flags & NON_CONTACTS) != 0, (flags & GROUPS) != 0, (flags & CHANNELS) != 0,
                (flags & BROADCAST_LISTS) != 0, (flags & BOTS) != 0, (flags & EXCLUDE_MUTED) != 0, (flags & EXCLUDE_READ) != 0, false);
    }

    /** The folder the server keeps: its flags as masks, its peers as dialog ids (chats negative). */
    public static FilterData from(DialogFilter filter) {
        FilterData data = new FilterData(filter.id, filter.title, dialogIds(filter.includePeers), dialogIds(filter.excludePeers));
        // The server's broadcasts flag maps to CHANNELS, the local name for the same type.
        data.flags = (filter.contacts ? CONTACTS : 0) | (filter.nonContacts ? NON_CONTACTS : 0) | (filter.groups ? GROUPS : 0)
                | (filter.broadcasts ? CHANNELS : 0) | (filter.broadcastLists ? BROADCAST_LISTS : 0) | (filter.bots ? BOTS : 0)
                | (filter.excludeMuted ? EXCLUDE_MUTED : 0) | (filter.excludeRead ? EXCLUDE_READ : 0);
        return data;
    }

    private static ArrayList inputPeers(MessagesController controller, List<Long> dialogIds) {
        ArrayList<InputPeer> peers = new ArrayList<>();
        // Chat and channel ids are negative dialog ids, so they are negated back to the positive
        // id the peer takes. For example, dialog -42 becomes channel 42. An InputPeerEmpty matches
        // no branch and is skipped.
        for (long dialogId : dialogIds) {
            com.mimezo.net.schema.InputPeer peer = controller.getInputPeer(dialogId);
            if (peer instanceof com.mimezo.net.schema.InputPeerUser) {
                peers.add(new InputPeerUser(dialogId, ((com.mimezo.net.schema.InputPeerUser) peer).getAccessHash()));
            } else if (peer instanceof com.mimezo.net.schema.InputPeerChannel) {
                peers.add(new InputPeerChannel(-dialogId, ((com.mimezo.net.schema.InputPeerChannel) peer).getAccessHash()));
            } else if (peer instanceof com.mimezo.net.schema.InputPeerChat) {
                peers.add(new InputPeerChat(-dialogId));
            }
        }
        return peers;
    }

    private static ArrayList<Long> dialogIds(List<?> peers) {
        ArrayList<Long> ids = new ArrayList<>();
        // A null peer list gives an empty list. Peer types other than user, chat and channel are
        // skipped, and chat and channel ids are stored negated.
        if (peers != null) {
            for (Object peer : peers) {
                if (peer instanceof InputPeerUser) {
                    ids.add(((InputPeerUser) peer).userId);
                } else if (peer instanceof InputPeerChat) {
                    ids.add(-((InputPeerChat) peer).chatId);
                } else if (peer instanceof InputPeerChannel) {
                    ids.add(-((InputPeerChannel) peer).channelId);
                }
            }
        }
        return ids;
    }
}
