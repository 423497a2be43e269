package com.mimezo.tasks2;

import com.mimezo.messenger.Utilities;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.Channel;
import com.mimezo.net.schema.InputPeer;
import com.mimezo.net.schema.InputPeerEmpty;
import com.mimezo.net.schema.MessageEntity;
import com.mimezo.net.schema.MessageItem;
import com.mimezo.net.schema.MessageReplyHeader;
import com.mimezo.net.schema.Peer;
import com.mimezo.net.schema.PeerChannel;
import com.mimezo.net.schema.PeerChat;
import com.mimezo.net.schema.PeerUser;
import com.mimezo.net.schema.ReplyMarkup;
import com.mimezo.net.schema.UpdateMessageID;
import com.mimezo.net.schema.UpdateNewChannelMessage;
import com.mimezo.net.schema.UpdateNewMessage;
import com.mimezo.net.schema.UpdateShortSentMessage;
import com.mimezo.net.schema.Updates;
import com.mimezo.net.schema.UpdatesItem;
import com.mimezo.net.schema.messages.SendMessage;
import com.mimezo.tgnet.ConnectionsManager;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

/**
 * Sends the account's messages: a message shows at once under a pending (negative) id, and the id
 * the server gives it replaces that one when the server has it.
 */
public class ChatController2 {

    private static final ChatController2[] instances = new ChatController2[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    /** The next pending id (they count down from -1). */
    private int nextPendingId = -1;

    public static ChatController2 getInstance(int account) {
        synchronized (instances) {
            if (instances[account] == null) {
                instances[account] = new ChatController2(account);
            }
            return instances[account];
        }
    }

    private ChatController2(int account) {
        currentAccount = account;
    }

    /**
     * Sends a text message to dialog {@code peer}, replying to {@code replyToMsg} (in the thread of
     * {@code replyToTopMsg}) when given; {@code searchLinks} lets the server add link previews,
     * {@code notify} false sends it silently, a {@code scheduleDate} other than 0 schedules it. A
     * text that is empty or only blanks is not sent. The screens are told of the pending message
     * (newMessagesReceived), then of its server id (messageReceivedByServer) or of the failure
     * (messageSendError); the server's answer (Updates) is applied after that.
     */
    public void sendMessage(String message, long peer, ChatItem replyToMsg, ChatItem replyToTopMsg, boolean searchLinks,
                            ArrayList<MessageEntity> entities, ReplyMarkup replyMarkup, HashMap<String, String> params,
                            boolean notify, int scheduleDate, Object sendAnimationData) {
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        InputPeer inputPeer = MessagesController.getInstance(currentAccount).getInputPeer(peer);
        if (inputPeer instanceof InputPeerEmpty) {
            return;
        }
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        long selfId = UserConfig.getInstance(currentAccount).getClientUserId();
        int pendingId = nextPendingId--;
        long randomId = Utilities.random.nextLong();
        Integer replyToId = replyToMsg != null ? replyToMsg.getId() : null;
        MessageReplyHeader replyHeader = replyToId != null
                ? new MessageReplyHeader(replyToId, null, replyToTopMsg != null ? replyToTopMsg.getId() : null) : null;
        MessageItem pending = ChatItem.shortMessage(true, pendingId, new PeerUser(selfId), peerOf(peer), replyHeader,
                connectionsManager.getCurrentTime(), message);
        ArrayList<TlMessage> news = new ArrayList<>();
        news.add(new UpdateNewMessage(pending, 0, 0));
        NotificationCenter notificationCenter = NotificationCenter.getInstance(currentAccount);
        notificationCenter.postNotificationName(NotificationCenter.newMessagesReceived, news);

        SendMessage request = new SendMessage(!searchLinks, !notify, false, false, false, inputPeer, replyToId, message, randomId,
                replyMarkup, entities, scheduleDate != 0 ? scheduleDate : null, null, false);
        connectionsManager.sendRequest(request, (response, error) -> {
            MessageItem sent = response instanceof Updates ? sentMessage((Updates) response, randomId, pending) : null;
            AndroidUtilities.runOnUIThread(() -> {
                if (sent != null) {
                    ChatItem item = new ChatItem(currentAccount, sent, true, true);
                    item.replyMessageObject = replyToMsg;
                    notificationCenter.postNotificationName(NotificationCenter.messageReceivedByServer, pendingId, sent.getId(), item, peer);
                } else {
                    notificationCenter.postNotificationName(NotificationCenter.messageSendError, pendingId, peer, error);
                }
            });
            if (response instanceof Updates) {
                MessagesController.getInstance(currentAccount).processUpdates((Updates) response, false);
            }
            return Unit.INSTANCE;
        });
    }

    /** The sent message as the server answered it: its id (by the request's random id) and, when given, its own copy. */
    private static MessageItem sentMessage(Updates updates, long randomId, MessageItem pending) {
        if (updates instanceof UpdateShortSentMessage) {
            UpdateShortSentMessage shortSent = (UpdateShortSentMessage) updates;
            return ChatItem.shortMessage(true, shortSent.getId(), pending.getFromId(), pending.getPeerId(), pending.getReplyTo(),
                    shortSent.getDate(), pending.getMessage());
        }
        if (!(updates instanceof UpdatesItem)) {
            return null;
        }
        int id = 0;
        for (TlMessage update : ((UpdatesItem) updates).updates) {
            if (update instanceof UpdateMessageID && ((UpdateMessageID) update).getRandomId() == randomId) {
                id = ((UpdateMessageID) update).getId();
            }
        }
        for (TlMessage update : ((UpdatesItem) updates).updates) {
            TlMessage message = update instanceof UpdateNewMessage ? ((UpdateNewMessage) update).getMessage()
                    : update instanceof UpdateNewChannelMessage ? ((UpdateNewChannelMessage) update).getMessage() : null;
            if (message instanceof MessageItem && ((MessageItem) message).getId() == id) {
                return (MessageItem) message;
            }
        }
        return id != 0 ? ChatItem.shortMessage(true, id, pending.getFromId(), pending.getPeerId(), pending.getReplyTo(),
                pending.getDate(), pending.getMessage()) : null;
    }

    private Peer peerOf(long dialogId) {
        if (dialogId > 0) {
            return new PeerUser(dialogId);
        }
        return MessagesController.getInstance(currentAccount).getChat(-dialogId) instanceof Channel
                ? new PeerChannel(-dialogId) : new PeerChat(-dialogId);
    }
}
