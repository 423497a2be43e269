package com.mimezo.tasks2;

import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.Message;
import com.mimezo.net.schema.MessageEmpty;
import com.mimezo.net.schema.MessageItem;
import com.mimezo.net.schema.MessageReplyHeader;
import com.mimezo.net.schema.MessageService;
import com.mimezo.net.schema.Peer;
import com.mimezo.net.schema.PeerChannel;
import com.mimezo.net.schema.PeerChat;
import com.mimezo.net.schema.PeerUser;
import com.mimezo.net.schema.UpdateNewChannelMessage;
import com.mimezo.net.schema.UpdateNewMessage;
import com.mimezo.net.schema.UpdateShortChatMessage;
import com.mimezo.net.schema.UpdateShortMessage;

/**
 * A message of a chat as the screens show it: the schema's message ({@link #messageOwner}) and the
 * account it belongs to. A dialog id is the user's id for a private chat and minus the chat's or
 * channel's id for a group or channel.
 */
public class ChatItem {

    public final int currentAccount;
    public Message messageOwner;
    /** The message this one replies to, when it is known. */
    public ChatItem replyMessageObject;

    public ChatItem(int account, Message message, boolean generateLayout, boolean checkMediaExists) {
        currentAccount = account;
        messageOwner = message;
    }

    public int getId() {
        return getId(messageOwner);
    }

    public long getDialogId() {
        return getDialogId(messageOwner);
    }

    /** The text of the message; a service message or an empty one has none. */
    public String getMessageText() {
        return messageOwner instanceof MessageItem ? ((MessageItem) messageOwner).getMessage() : "";
    }

    public boolean isOut() {
        return messageOwner instanceof MessageItem ? ((MessageItem) messageOwner).getOut()
                : messageOwner instanceof MessageService && ((MessageService) messageOwner).getOut();
    }

    public int getDate() {
        return messageOwner instanceof MessageItem ? ((MessageItem) messageOwner).getDate()
                : messageOwner instanceof MessageService ? ((MessageService) messageOwner).getDate() : 0;
    }

    /** The id of the message this one replies to, 0 for none. */
    public int getReplyMsgId() {
        MessageReplyHeader header = messageOwner instanceof MessageItem ? ((MessageItem) messageOwner).getReplyTo()
                : messageOwner instanceof MessageService ? ((MessageService) messageOwner).getReplyTo() : null;
        return header != null ? header.getReplyToMsgId() : 0;
    }

    public boolean isService() {
        return isService(messageOwner);
    }

    /** A message not yet acknowledged by the server carries a temporary negative id. */
    public boolean isSending() {
        return getId() < 0;
    }

    public static int getId(Message message) {
        if (message instanceof MessageItem) {
            return ((MessageItem) message).getId();
        } else if (message instanceof MessageService) {
            return ((MessageService) message).getId();
        }
        return message instanceof MessageEmpty ? ((MessageEmpty) message).getId() : 0;
    }

    public static boolean isService(Message message) {
        return message instanceof MessageService;
    }

    /** The dialog id of a peer: a user's id, or minus a chat's or channel's id. */
    public static long getPeerId(Peer peer) {
        if (peer instanceof PeerUser) {
            return ((PeerUser) peer).getUserId();
        } else if (peer instanceof PeerChat) {
            return -((PeerChat) peer).getChatId();
        } else if (peer instanceof PeerChannel) {
            return -((PeerChannel) peer).getChannelId();
        }
        return 0;
    }

    /** The dialog the message belongs to, seen from its account (the peer it was sent to). */
    public static long getDialogId(Message message) {
        if (message instanceof MessageItem) {
            return getPeerId(((MessageItem) message).getPeerId());
        } else if (message instanceof MessageService) {
            return getPeerId(((MessageService) message).getPeerId());
        }
        return 0;
    }

    /** Who sent the message: its sender's peer id, or the dialog's for a message without a sender (a channel post). */
    public static long getFromId(Message message) {
        Peer from = message instanceof MessageItem ? ((MessageItem) message).getFromId()
                : message instanceof MessageService ? ((MessageService) message).getFromId() : null;
        return from != null ? getPeerId(from) : getDialogId(message);
    }

    /**
     * The message an update of new messages carries (UpdateNewMessage, UpdateNewChannelMessage, or the
     * short forms of a private or group message); null for any other update. {@code selfId} is the
     * account's user, the other party of a short private message sent by it.
     */
    public static Message messageOf(TlMessage update, long selfId) {
        if (update instanceof UpdateNewMessage) {
            return ((UpdateNewMessage) update).getMessage();
        } else if (update instanceof UpdateNewChannelMessage) {
            return ((UpdateNewChannelMessage) update).getMessage();
        } else if (update instanceof UpdateShortMessage) {
            UpdateShortMessage m = (UpdateShortMessage) update;
            return shortMessage(m.getOut(), m.getId(), new PeerUser(m.getOut() ? selfId : m.getUserId()), new PeerUser(m.getUserId()),
                    m.getReplyTo(), m.getDate(), m.getMessage());
        } else if (update instanceof UpdateShortChatMessage) {
            UpdateShortChatMessage m = (UpdateShortChatMessage) update;
            return shortMessage(m.out, m.id, new PeerUser(m.fromId), new PeerChat(m.chatId), m.replyTo, m.date, m.message);
        }
        return null;
    }

    /** A plain text message with only the fields a short update or a send carries. */
    public static MessageItem shortMessage(boolean out, int id, Peer fromId, Peer peerId, MessageReplyHeader replyTo, int date, String text) {
        return new MessageItem(out, false, false, false, false, false, false, false, false, false,
                id, fromId, peerId, null, null, false, replyTo, date, text, null, null, null,
                null, null, null, null, null, null, null, null, null, false);
    }
}
