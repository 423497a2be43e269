package com.mimezo.tasks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ContactsController;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.MessagesStorage;
import com.mimezo.messenger.Utilities;
import com.mimezo.net.schema.InputPhoto;
import com.mimezo.net.schema.InputPhotoEmpty;
import com.mimezo.net.schema.InputUserItem;
import com.mimezo.net.schema.photos.DeletePhotos;
import com.mimezo.net.schema.photos.UpdateProfilePhoto;
import com.mimezo.net.schema.users.GetFullUser;
import com.mimezo.net.schema.ExportedContactToken;
import com.mimezo.net.schema.InputNotifyBroadcasts;
import com.mimezo.net.schema.InputNotifyChats;
import com.mimezo.net.schema.InputNotifyPeer;
import com.mimezo.net.schema.InputNotifyUsers;
import com.mimezo.net.schema.PeerNotifySettings;
import com.mimezo.net.schema.account.GetNotifySettings;
import com.mimezo.net.schema.auth.LogOut;
import com.mimezo.net.schema.contacts.ExportContactToken;
import com.mimezo.net.schema.contacts.ResolveUsername;
import com.mimezo.net.schema.contacts.ResolvedPeer;
import com.mimezo.messenger.eventbus.EventBus;
import com.mimezo.messenger.eventbus.OnUpdateLoginToken;
import com.mimezo.call.CallManager2;
import com.mimezo.messenger.voip.group.GroupCallManager;
import com.mimezo.net.schema.UpdateGroupCall;
import com.mimezo.net.schema.UpdateGroupCallApproved;
import com.mimezo.net.schema.UpdateGroupCallConnection;
import com.mimezo.net.schema.UpdateGroupCallJoinRequest;
import com.mimezo.net.schema.UpdateGroupCallParticipants;
import com.mimezo.net.schema.UpdateGroupCallRevoked;
import com.mimezo.net.schema.UpdatePhoneCall;
import com.mimezo.net.schema.UpdatePhoneCallSignalingData;
import com.mimezo.net.schema.UpdateSignUpApproval;
import com.mimezo.schema.Update2;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl2.TlReader;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.BoolFalse;
import com.mimezo.net.schema.BoolTrue;
import com.mimezo.net.schema.Channel;
import com.mimezo.net.schema.ChannelForbidden;
import com.mimezo.net.schema.ChatForbidden;
import com.mimezo.net.schema.ChatItem;
import com.mimezo.net.schema.DialogItem;
import com.mimezo.net.schema.InputChannelItem;
import com.mimezo.net.schema.InputPeer;
import com.mimezo.net.schema.InputPeerChannel;
import com.mimezo.net.schema.InputPeerChat;
import com.mimezo.net.schema.InputPeerEmpty;
import com.mimezo.net.schema.InputPeerUser;
import com.mimezo.net.schema.Message;
import com.mimezo.net.schema.UpdateReadHistoryInbox;
import com.mimezo.net.schema.UpdateReadHistoryOutbox;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.account.RegisterDevice;
import com.mimezo.net.schema.messages.ChannelMessages;
import com.mimezo.net.schema.messages.Dialogs;
import com.mimezo.net.schema.messages.DialogsItem;
import com.mimezo.net.schema.messages.DialogsSlice;
import com.mimezo.net.schema.messages.GetDialogs;
import com.mimezo.net.schema.messages.GetHistory;
import com.mimezo.net.schema.messages.MessagesItem;
import com.mimezo.net.schema.messages.MessagesSlice;
import com.mimezo.net.schema.messages.ReadHistory;
import com.mimezo.net.schema.InputFileItem;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.Update;
import com.mimezo.net.schema.UpdateLoginToken;
import com.mimezo.net.schema.UpdateNewChannelMessage;
import com.mimezo.net.schema.UpdateNewMessage;
import com.mimezo.net.schema.UpdateReadHistoryOutbox;
import com.mimezo.net.schema.UpdateResetState;
import com.mimezo.net.schema.UpdateShort;
import com.mimezo.net.schema.UpdateShortChatMessage;
import com.mimezo.net.schema.UpdateShortMessage;
import com.mimezo.net.schema.UpdateUserName;
import com.mimezo.net.schema.UpdateUserStatus;
import com.mimezo.net.schema.Updates;
import com.mimezo.net.schema.UpdatesCombined;
import com.mimezo.net.schema.UpdatesItem;
import com.mimezo.net.schema.User;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.updates.DifferenceItem;
import com.mimezo.net.schema.updates.DifferenceSlice;
import com.mimezo.net.schema.updates.GetDifference;
import com.mimezo.net.schema.updates.GetState;
import com.mimezo.net.schema.updates.State;
import com.mimezo.net.schema.photos.UploadProfilePhoto;
import com.mimezo.net.schema.upload.SaveFilePart;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.auth.AuthHelpersKt;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * The account's message state: the users and chats it has seen, its dialogs (the chat list) and the
 * sign-out of the account.
 */
public class MessagesController implements NotificationCenter.NotificationCenterDelegate {

    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    /** updateInterfaces' masks: a user's name, a user's status. */
    private static final int UPDATE_MASK_NAME = 1;
    private static final int UPDATE_MASK_STATUS = 4;

    public final int currentAccount;
    /** Set by a debug setting to keep volatile analytics off; false otherwise. */
    public boolean debugAnalyticsDisabled;
    /** The users this account has seen, by id. */
    private final ConcurrentHashMap<Long, User> users = new ConcurrentHashMap<>();
    /** The chats, groups and channels this account has seen, by id. */
    private final ConcurrentHashMap<Long, Chat> chats = new ConcurrentHashMap<>();
    /** The users' full info (bio, ...), by user id, as users.getFullUser last gave it. */
    private final ConcurrentHashMap<Long, com.mimezo.net.schema.UserFull> fullUsers = new ConcurrentHashMap<>();

    /** The chat list (touched on the main thread): pinned dialogs first, then by their last message, newest first. */
    public final ArrayList<DialogItem> dialogs = new ArrayList<>();
    public final HashMap<Long, DialogItem> dialogsById = new HashMap<>();
    /** The last message of each dialog, by dialog id. */
    public final HashMap<Long, com.mimezo.tasks2.ChatItem> dialogMessage = new HashMap<>();
    public boolean loadingDialogs;
    /** Whether the chat list came from the server once, and whether it holds all the account's dialogs. */
    public boolean dialogsLoaded;
    public boolean dialogsEndReached;

    public static MessagesController getInstance(int account) {
        synchronized (instances) {
            MessagesController controller = instances[account];
            if (controller == null) {
                instances[account] = controller = new MessagesController(account);
            }
            return controller;
        }
    }

    /** The account's update state (pts, qts, date, seq) as the server last gave it; null until then. */
    private volatile State updatesState;
    /** When (System.currentTimeMillis) the server last gave this account updates: pushed, or a difference. */
    public volatile long lastUpdateTime;
    /** The account's sign-ins waiting for confirmation. */
    private UnconfirmedAuthController unconfirmedAuthController;
    /** Set when the server's configuration turns channel creation off. */
    public boolean channelsDisabled;
    /** Set from the debug menu: the chat list shows its promoted-chat row as if the server had sent one. */
    public boolean debugDialogPromo;

    private MessagesController(int account) {
        currentAccount = account;
        NotificationCenter notificationCenter = NotificationCenter.getInstance(account);
        notificationCenter.addObserver(this, NotificationCenter.newMessagesReceived);
        notificationCenter.addObserver(this, NotificationCenter.messageReceivedByServer);
        notificationCenter.addObserver(this, NotificationCenter.messagesRead);
        notificationCenter.addObserver(this, NotificationCenter.didUpdateConnectionState);
    }

    public UserItem getUser(long id) {
        User user = users.get(id);
        return user instanceof UserItem ? (UserItem) user : null;
    }

    public Chat getChat(long id) {
        return chats.get(id);
    }

    /**
     * Keeps the users of a list (the schema's User objects in it). A legacy schema's user (the call
     * requests' replies carry them) is kept in the schema's form: its flags, id, access hash,
     * names, username and phone (its photo and status are of the legacy types and stay out).
     */
    public void putUsers(List<?> users, boolean fromCache) {
        if (users != null) {
            for (Object user : users) {
                if (user instanceof User) {
                    putUser((User) user, fromCache);
                } else if (user instanceof com.mimezo.schema.UserItem) {
                    com.mimezo.schema.UserItem u = (com.mimezo.schema.UserItem) user;
                    putUser(new UserItem(u.self, u.contact, u.mutualContact, u.deleted, u.bot, u.botChatHistory, u.botNochats,
                            u.verified, u.restricted, u.min, u.botInlineGeo, u.support, u.scam, u.applyMinPhoto, u.fake, u.id,
                            u.accessHash, u.firstName, u.lastName, u.username, u.phone, null, null, u.botInfoVersion, null,
                            u.botInlinePlaceholder, u.langCode), fromCache);
                }
            }
        }
    }

    public void putChat(Chat chat, boolean fromCache) {
        if (chat == null) {
            return;
        }
        if (fromCache) {
            chats.putIfAbsent(chat.getId(), chat);
        } else {
            chats.put(chat.getId(), chat);
        }
    }

    public void putChats(List<?> chats, boolean fromCache) {
        if (chats != null) {
            for (Object chat : chats) {
                if (chat instanceof Chat) {
                    putChat((Chat) chat, fromCache);
                }
            }
        }
    }

    /** The peer of a dialog for a request, with the access hash the server gave; InputPeerEmpty for an unknown one. */
    public InputPeer getInputPeer(long dialogId) {
        if (dialogId > 0) {
            UserItem user = getUser(dialogId);
            return user != null ? new InputPeerUser(dialogId, user.getAccessHash() != null ? user.getAccessHash() : 0) : InputPeerEmpty.INSTANCE;
        }
        Chat chat = getChat(-dialogId);
        if (chat instanceof Channel) {
            Long accessHash = ((Channel) chat).getAccessHash();
            return new InputPeerChannel(-dialogId, accessHash != null ? accessHash : 0);
        }
        return chat != null ? new InputPeerChat(-dialogId) : InputPeerEmpty.INSTANCE;
    }

    /** A dialog's user (a positive id) or chat (a negative one); null when unknown. */
    public Object getPeer(long dialogId) {
        return dialogId > 0 ? getUser(dialogId) : getChat(-dialogId);
    }

    /**
     * Asks the server for the chat list ({@code count} dialogs; from the start with {@code offset} 0,
     * else after the last one held) of folder {@code folderId}. The users, chats and last messages it
     * carries are kept, the list is sorted and dialogsNeedReload is posted; {@code onEmptyCallback}
     * runs when the server has no dialogs there. A load already under way is not repeated.
     */
    public void loadDialogs(int folderId, int offset, int count, boolean fromCache, Runnable onEmptyCallback) {
        if (loadingDialogs) {
            return;
        }
        loadingDialogs = true;
        int offsetDate = 0;
        int offsetId = 0;
        InputPeer offsetPeer = InputPeerEmpty.INSTANCE;
        if (offset > 0 && !dialogs.isEmpty()) {
            DialogItem last = dialogs.get(dialogs.size() - 1);
            com.mimezo.tasks2.ChatItem lastMessage = dialogMessage.get(com.mimezo.tasks2.ChatItem.getPeerId(last.getPeer()));
            offsetDate = lastMessage != null ? lastMessage.getDate() : 0;
            offsetId = last.getTopMessage();
            offsetPeer = getInputPeer(com.mimezo.tasks2.ChatItem.getPeerId(last.getPeer()));
        }
        GetDialogs request = new GetDialogs(false, folderId != 0 ? folderId : null, false, offsetDate, offsetId, offsetPeer, count, 0);
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            AndroidUtilities.runOnUIThread(() -> {
                loadingDialogs = false;
                if (response instanceof Dialogs) {
                    if (updatesState == null) {
                        getDifference();
                    }
                    boolean empty = processDialogs((Dialogs) response, offset == 0, count);
                    if (empty && onEmptyCallback != null) {
                        onEmptyCallback.run();
                    }
                }
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
            });
            return Unit.INSTANCE;
        });
    }

    /** Keeps a page of dialogs from the server (replacing the list when {@code reset}); true when it held none. */
    private boolean processDialogs(Dialogs result, boolean reset, int count) {
        ArrayList<TlMessage> dialogList;
        ArrayList<TlMessage> messages;
        ArrayList<TlMessage> usersList;
        ArrayList<TlMessage> chatsList;
        if (result instanceof DialogsItem) {
            DialogsItem item = (DialogsItem) result;
            dialogList = item.getDialogs(); messages = item.getMessages(); usersList = item.getUsers(); chatsList = item.getChats();
        } else if (result instanceof DialogsSlice) {
            DialogsSlice slice = (DialogsSlice) result;
            dialogList = slice.getDialogs(); messages = slice.getMessages(); usersList = slice.getUsers(); chatsList = slice.getChats();
        } else {
            return false;
        }
        putUsers(usersList, false);
        putChats(chatsList, false);
        ArrayList<User> storedUsers = new ArrayList<>();
        ArrayList<Chat> storedChats = new ArrayList<>();
        for (TlMessage user : usersList) storedUsers.add((User) user);
        for (TlMessage chat : chatsList) storedChats.add((Chat) chat);
        MessagesStorage.getInstance(currentAccount).putUsersAndChats(storedUsers, storedChats, true, true);
        if (reset) {
            dialogs.clear();
            dialogsById.clear();
            dialogMessage.clear();
        }
        HashMap<String, Message> messagesByKey = new HashMap<>();
        for (TlMessage message : messages) {
            Message m = (Message) message;
            messagesByKey.put(com.mimezo.tasks2.ChatItem.getDialogId(m) + "_" + com.mimezo.tasks2.ChatItem.getId(m), m);
        }
        for (TlMessage d : dialogList) {
            if (!(d instanceof DialogItem)) {
                continue;
            }
            DialogItem dialog = (DialogItem) d;
            long dialogId = com.mimezo.tasks2.ChatItem.getPeerId(dialog.getPeer());
            if (!dialogsById.containsKey(dialogId)) {
                dialogs.add(dialog);
            } else {
                dialogs.set(dialogs.indexOf(dialogsById.get(dialogId)), dialog);
            }
            dialogsById.put(dialogId, dialog);
            Message top = messagesByKey.get(dialogId + "_" + dialog.getTopMessage());
            if (top != null) {
                dialogMessage.put(dialogId, new com.mimezo.tasks2.ChatItem(currentAccount, top, false, false));
            }
        }
        dialogsLoaded = true;
        dialogsEndReached = result instanceof DialogsItem || dialogList.size() < count;
        sortDialogs();
        return dialogList.isEmpty();
    }

    /** Pinned dialogs first, then by the date of their last message, newest first. */
    public void sortDialogs() {
        Collections.sort(dialogs, (a, b) -> {
            if (a.getPinned() != b.getPinned()) {
                return a.getPinned() ? -1 : 1;
            }
            return Integer.compare(lastMessageDate(b), lastMessageDate(a));
        });
    }

    private int lastMessageDate(DialogItem dialog) {
        com.mimezo.tasks2.ChatItem message = dialogMessage.get(com.mimezo.tasks2.ChatItem.getPeerId(dialog.getPeer()));
        return message != null ? message.getDate() : 0;
    }

    /** A user chat opens when the user is known to this account. */
    public boolean checkCanOpenChat(long userId, BaseFragment fragment) {
        return getUser(userId) != null;
    }

    public boolean checkCanOpenChat(Bundle bundle, BaseFragment fragment) {
        return checkCanOpenChat(bundle, fragment, null);
    }

    /**
     * Whether the chat the arguments name ("user_id", or "chat_id" of a group or channel) can open:
     * the peer is known, and a chat is not one the account was removed from.
     */
    public boolean checkCanOpenChat(Bundle bundle, BaseFragment fragment, com.mimezo.tasks2.ChatItem message) {
        if (bundle == null) {
            return false;
        }
        long userId = bundle.getLong("user_id", 0);
        if (userId != 0) {
            return checkCanOpenChat(userId, fragment);
        }
        Chat chat = getChat(bundle.getLong("chat_id", 0));
        return chat != null && !(chat instanceof ChatForbidden) && !(chat instanceof ChannelForbidden);
    }

    /**
     * Registers the device's push token for this account (and its other signed-in accounts) at the
     * server; nothing without a token. The account is marked registered once the server agrees.
     */
    public void registerForPush(int pushType, String token) {
        UserConfig config = UserConfig.getInstance(currentAccount);
        if (token == null || token.isEmpty() || !config.isClientActivated()) {
            return;
        }
        ArrayList<Long> otherUids = new ArrayList<>();
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            UserConfig other = UserConfig.getInstance(a);
            if (a != currentAccount && other.isClientActivated()) {
                otherUids.add(other.getClientUserId());
            }
        }
        RegisterDevice request = new RegisterDevice(false, false, false, false, pushType, token, BoolFalse.INSTANCE, new byte[0], otherUids);
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            if (response instanceof BoolTrue) {
                config.registeredForPush = true;
                config.saveConfig(false);
            }
            return Unit.INSTANCE;
        });
    }

    /** The answer of {@link #ensureMessagesLoaded}, on the UI thread. */
    public interface MessagesLoadedCallback {
        void onMessagesLoaded(boolean fromCache);

        void onError();
    }

    /**
     * Asks the server for the dialog's messages up to {@code messageId} (0: the newest) and tells the
     * callback whether they came (the chat screen loads what it shows itself).
     */
    public void ensureMessagesLoaded(long dialogId, int messageId, MessagesLoadedCallback callback) {
        InputPeer peer = getInputPeer(dialogId);
        if (peer instanceof InputPeerEmpty) {
            AndroidUtilities.runOnUIThread(callback::onError);
            return;
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(new GetHistory(peer, messageId, 0, 0, 50, 0, 0, 0), (response, error) -> {
            AndroidUtilities.runOnUIThread(() -> {
                if (response instanceof MessagesItem || response instanceof MessagesSlice || response instanceof ChannelMessages) {
                    callback.onMessagesLoaded(false);
                } else {
                    callback.onError();
                }
            });
            return Unit.INSTANCE;
        });
    }

    public boolean checkCanOpenChannel(long channelId, BaseFragment fragment) {
        return getChat(channelId) instanceof Channel;
    }

    /**
     * Marks the dialog read up to {@code maxPositiveId}: its unread count drops to 0 here at once and
     * the server is told (messages.readHistory, or channels.readHistory for a channel).
     */
    public void markDialogAsRead(long dialogId, int maxPositiveId, int maxNegativeId, boolean popup, int countDiff, boolean readNow, int scheduledCount) {
        AndroidUtilities.runOnUIThread(() -> {
            DialogItem dialog = dialogsById.get(dialogId);
            if (dialog != null && dialog.getUnreadCount() != 0) {
                dialog.setUnreadCount(0);
                dialog.setReadInboxMaxId(Math.max(dialog.getReadInboxMaxId(), maxPositiveId));
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        });
        InputPeer peer = getInputPeer(dialogId);
        if (peer instanceof InputPeerChannel) {
            InputPeerChannel channel = (InputPeerChannel) peer;
            ConnectionsManager.getInstance(currentAccount).sendRequest(new com.mimezo.net.schema.channels.ReadHistory(
                    new InputChannelItem(channel.getChannelId(), channel.getAccessHash()), maxPositiveId), (response, error) -> Unit.INSTANCE);
        } else if (!(peer instanceof InputPeerEmpty)) {
            ConnectionsManager.getInstance(currentAccount).sendRequest(new ReadHistory(peer, maxPositiveId), (response, error) -> Unit.INSTANCE);
        }
    }

    /**
     * Keeps the chat list in step with the messages the screens are told of: a new message becomes its
     * dialog's last one (one from the other party adds to the unread count; a dialog not held yet has
     * the list loaded again), a sent message's server id replaces the pending one, a read from another
     * device sets the unread count. dialogsNeedReload follows.
     */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        NotificationCenter notificationCenter = NotificationCenter.getInstance(currentAccount);
        if (id == NotificationCenter.newMessagesReceived) {
            boolean unknownDialog = false;
            for (Object update : (List<?>) args[0]) {
                Message message = com.mimezo.tasks2.ChatItem.messageOf((TlMessage) update, UserConfig.getInstance(currentAccount).getClientUserId());
                if (message == null) {
                    continue;
                }
                com.mimezo.tasks2.ChatItem item = new com.mimezo.tasks2.ChatItem(currentAccount, message, false, false);
                DialogItem dialog = dialogsById.get(item.getDialogId());
                if (dialog == null) {
                    unknownDialog = true;
                    continue;
                }
                com.mimezo.tasks2.ChatItem last = dialogMessage.get(item.getDialogId());
                if (last != null && last.getId() == item.getId()) {
                    continue;
                }
                if (item.getId() > 0) {
                    dialog.setTopMessage(item.getId());
                }
                dialogMessage.put(item.getDialogId(), item);
                if (!item.isOut()) {
                    dialog.setUnreadCount(dialog.getUnreadCount() + 1);
                }
            }
            sortDialogs();
            if (unknownDialog && dialogsLoaded) {
                loadDialogs(0, 0, 100, false, null);
            }
            notificationCenter.postNotificationName(NotificationCenter.dialogsNeedReload);
        } else if (id == NotificationCenter.messageReceivedByServer) {
            com.mimezo.tasks2.ChatItem sent = (com.mimezo.tasks2.ChatItem) args[2];
            DialogItem dialog = dialogsById.get(sent.getDialogId());
            com.mimezo.tasks2.ChatItem last = dialogMessage.get(sent.getDialogId());
            if (dialog != null && last != null && last.getId() == (Integer) args[0]) {
                dialog.setTopMessage(sent.getId());
                dialogMessage.put(sent.getDialogId(), sent);
                notificationCenter.postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        } else if (id == NotificationCenter.didUpdateConnectionState) {
            if (ConnectionsManager.getInstance(currentAccount).getConnectionState() == ConnectionsManager.ConnectionStateConnected
                    && UserConfig.getInstance(currentAccount).isClientActivated()) {
                getDifference();
            }
        } else if (id == NotificationCenter.messagesRead && args[0] instanceof UpdateReadHistoryInbox) {
            UpdateReadHistoryInbox read = (UpdateReadHistoryInbox) args[0];
            DialogItem dialog = dialogsById.get(com.mimezo.tasks2.ChatItem.getPeerId(read.getPeer()));
            if (dialog != null) {
                dialog.setUnreadCount(read.getStillUnreadCount());
                dialog.setReadInboxMaxId(read.getMaxId());
                notificationCenter.postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    public UnconfirmedAuthController getUnconfirmedAuthController() {
        synchronized (this) {
            if (unconfirmedAuthController == null) {
                unconfirmedAuthController = new UnconfirmedAuthController(currentAccount);
            }
            return unconfirmedAuthController;
        }
    }

    /** The account's emoji settings (e.g. the hidden featured sets). */
    public static SharedPreferences getEmojiSettings(int account) {
        return AppContext.applicationContext.getSharedPreferences("emoji" + account, Context.MODE_PRIVATE);
    }

    /** Has the chat list loaded again from the server; the tree keeps no chats to drop first. */
    public void forceResetDialogs() {
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
    }

    /**
     * Applies updates the server sent (pushed, or as a request's result): the users and chats they
     * carry are kept, a new message in short form is told at once, the update list goes to
     * processUpdateArray.
     */
    public void processUpdates(Updates updates, boolean fromQueue) {
        ArrayList<TlMessage> list;
        ArrayList<User> users = new ArrayList<>();
        ArrayList<Chat> chats = new ArrayList<>();
        int date;
        if (updates instanceof UpdatesItem) {
            UpdatesItem item = (UpdatesItem) updates;
            list = item.updates;
            for (TlMessage user : item.users) users.add((User) user);
            for (TlMessage chat : item.chats) chats.add((Chat) chat);
            date = item.date;
        } else if (updates instanceof UpdatesCombined) {
            UpdatesCombined combined = (UpdatesCombined) updates;
            list = combined.updates;
            for (TlMessage user : combined.users) users.add((User) user);
            for (TlMessage chat : combined.chats) chats.add((Chat) chat);
            date = combined.date;
        } else if (updates instanceof UpdateShort) {
            list = new ArrayList<>();
            list.add(((UpdateShort) updates).getUpdate());
            date = ((UpdateShort) updates).getDate();
        } else {
            if (updates instanceof UpdateShortMessage || updates instanceof UpdateShortChatMessage) {
                ArrayList<TlMessage> messages = new ArrayList<>();
                messages.add(updates);
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.newMessagesReceived, messages);
            }
            return;
        }
        MessagesStorage.getInstance(currentAccount).putUsersAndChats(users, chats, true, true);
        putChats(chats, false);
        for (User user : users) {
            putUser(user, false);
        }
        ArrayList<Update> updateList = new ArrayList<>();
        for (TlMessage update : list) {
            updateList.add((Update) update);
        }
        processUpdateArray(updateList, users, chats, false, date);
    }

    /**
     * Applies a batch of the server's updates: new messages and read states are told to the
     * screens (newMessagesReceived with the updates carrying them, messagesRead with the read
     * update), a user's new status or name is kept and told (updateInterfaces with
     * UPDATE_MASK_STATUS or UPDATE_MASK_NAME), a login token goes to the QR login screen, and on
     * UpdateResetState the saved update state is dropped and asked for again (updates.getState).
     * Phone-call and group-call updates (UpdatePhoneCall*, UpdateGroupCall*, UpdateSignUpApproval)
     * go to the call managers on the UI thread (call.CallManager2.handleUpdate, which reads the legacy
     * schema's form; voip.group.GroupCallManager.onUpdate).
     */
    public void processUpdateArray(ArrayList<Update> updates, ArrayList<User> users, ArrayList<Chat> chats, boolean fromGetDifference, int date) {
        ArrayList<TlMessage> newMessages = new ArrayList<>();
        int interfaceUpdateMask = 0;
        NotificationCenter notificationCenter = NotificationCenter.getInstance(currentAccount);
        lastUpdateTime = System.currentTimeMillis();
        for (Update update : updates) {
            if (!fromGetDifference) {
                notePts(update);
            }
            if (update instanceof UpdateNewMessage || update instanceof UpdateNewChannelMessage) {
                newMessages.add(update);
            } else if (update instanceof UpdateReadHistoryInbox || update instanceof UpdateReadHistoryOutbox) {
                notificationCenter.postNotificationName(NotificationCenter.messagesRead, update);
            } else if (update instanceof UpdateUserStatus) {
                UpdateUserStatus status = (UpdateUserStatus) update;
                if (this.users.get(status.getUserId()) instanceof UserItem) {
                    ((UserItem) this.users.get(status.getUserId())).setStatus(status.getStatus());
                }
                interfaceUpdateMask |= UPDATE_MASK_STATUS;
            } else if (update instanceof UpdateUserName) {
                UpdateUserName name = (UpdateUserName) update;
                if (this.users.get(name.getUserId()) instanceof UserItem) {
                    UserItem user = (UserItem) this.users.get(name.getUserId());
                    user.setFirstName(name.getFirstName());
                    user.setLastName(name.getLastName());
                    user.setUsername(name.getUsername());
                }
                interfaceUpdateMask |= UPDATE_MASK_NAME;
            } else if (update instanceof com.mimezo.net.schema.UpdateDialogFilters) {
                AndroidUtilities.runOnUIThread(this::loadDialogFilters);
            } else if (update instanceof UpdateLoginToken) {
                AndroidUtilities.runOnUIThread(() -> EventBus.getInstance(currentAccount).post(OnUpdateLoginToken.INSTANCE));
            } else if (update instanceof UpdatePhoneCall || update instanceof UpdatePhoneCallSignalingData) {
                // The one-to-one call manager reads the legacy schema: the update is read again from its own bytes.
                NativeByteBuffer buffer = new NativeByteBuffer(update.getEncodedSize());
                update.encodeFull(buffer);
                buffer.position(0);
                try {
                    Update2 legacy = (Update2) TlReader.readObject(buffer);
                    AndroidUtilities.runOnUIThread(() -> CallManager2.handleUpdate(currentAccount, legacy, false));
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            } else if (update instanceof UpdateGroupCall || update instanceof UpdateGroupCallConnection || update instanceof UpdateGroupCallParticipants
                    || update instanceof UpdateGroupCallJoinRequest || update instanceof UpdateGroupCallApproved || update instanceof UpdateGroupCallRevoked
                    || update instanceof UpdateSignUpApproval) {
                AndroidUtilities.runOnUIThread(() -> GroupCallManager.Companion.onUpdate(currentAccount, update));
            } else if (update instanceof UpdateResetState) {
                updatesState = null;
                ConnectionsManager.getInstance(currentAccount).sendRequest(GetState.INSTANCE, (response, error) -> {
                    if (response instanceof State) {
                        updatesState = (State) response;
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        if (!newMessages.isEmpty()) {
            notificationCenter.postNotificationName(NotificationCenter.newMessagesReceived, newMessages);
            NotificationsController.getInstance(currentAccount).processNewMessages(newMessages);
        }
        if (interfaceUpdateMask != 0) {
            notificationCenter.postNotificationName(NotificationCenter.updateInterfaces, interfaceUpdateMask);
        }
    }

    /**
     * Asks the server for what the account missed since its saved update state (updates.getDifference) and
     * applies it as pushed updates are applied; a slice asks again from where it ends. With no saved state yet,
     * the state is asked for (updates.getState): nothing before it is missed.
     */
    public void getDifference() {
        State state = updatesState;
        if (state == null) {
            ConnectionsManager.getInstance(currentAccount).sendRequest(GetState.INSTANCE, (response, error) -> {
                if (response instanceof State && updatesState == null) {
                    updatesState = (State) response;
                }
                return Unit.INSTANCE;
            });
            return;
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(new GetDifference(state.getPts(), null, state.getDate(), state.getQts()), (response, error) -> {
            ArrayList<TlMessage> messages, other, usersList, chatsList;
            State next;
            if (response instanceof DifferenceItem) {
                DifferenceItem difference = (DifferenceItem) response;
                messages = difference.getNewMessages(); other = difference.getOtherUpdates();
                usersList = difference.getUsers(); chatsList = difference.getChats(); next = difference.getState();
            } else if (response instanceof DifferenceSlice) {
                DifferenceSlice difference = (DifferenceSlice) response;
                messages = difference.getNewMessages(); other = difference.getOtherUpdates();
                usersList = difference.getUsers(); chatsList = difference.getChats(); next = difference.getIntermediateState();
            } else {
                if (response != null) {
                    lastUpdateTime = System.currentTimeMillis();
                }
                return Unit.INSTANCE;
            }
            ArrayList<Update> updates = new ArrayList<>();
            for (TlMessage message : messages) {
                updates.add(new UpdateNewMessage((Message) message, next.getPts(), 0));
            }
            for (TlMessage update : other) {
                updates.add((Update) update);
            }
            ArrayList<User> users = new ArrayList<>();
            ArrayList<Chat> chats = new ArrayList<>();
            for (TlMessage user : usersList) users.add((User) user);
            for (TlMessage chat : chatsList) chats.add((Chat) chat);
            putChats(chats, false);
            for (User user : users) {
                putUser(user, false);
            }
            updatesState = next;
            processUpdateArray(updates, users, chats, true, next.getDate());
            if (response instanceof DifferenceSlice) {
                getDifference();
            }
            return Unit.INSTANCE;
        });
    }

    /** Keeps the saved update state's pts in step with an update that took one of the account's pts. */
    private void notePts(Update update) {
        int pts = update instanceof UpdateNewMessage ? ((UpdateNewMessage) update).getPts()
                : update instanceof UpdateReadHistoryInbox ? ((UpdateReadHistoryInbox) update).getPts()
                : update instanceof UpdateReadHistoryOutbox ? ((UpdateReadHistoryOutbox) update).getPts() : 0;
        State state = updatesState;
        if (state != null && pts > state.getPts()) {
            updatesState = new State(pts, state.getQts(), state.getDate(), state.getSeq(), state.getUnreadCount());
        }
    }

    /** Debug menu: shows the promoted-chat row in the chat list (observers reload their dialogs). */
    public void putDebugDialogPromo() {
        debugDialogPromo = true;
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
    }

    /** The account's chat folders in their order, and by id. */
    public final ArrayList<FilterHolder> dialogFilters = new ArrayList<>();
    public final HashMap<Integer, FilterHolder> dialogFiltersById = new HashMap<>();
    /** A folder load is under way; loadDialogFilters sends no second one meanwhile. */
    public boolean loadingFilters;

    /** Asks the server for the account's folders; the screens are told (OnDialogFiltersUpdated) when they are in. */
    public void loadDialogFilters() {
        if (loadingFilters) {
            return;
        }
        loadingFilters = true;
        ConnectionsManager.getInstance(currentAccount).sendRequest(com.mimezo.api2.GetDialogFilters.INSTANCE, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            loadingFilters = false;
            if (response instanceof List) {
                dialogFilters.clear();
                dialogFiltersById.clear();
                for (Object filter : (List<?>) response) {
                    if (filter instanceof com.mimezo.schema.DialogFilter) {
                        putDialogFilter(FilterData.from((com.mimezo.schema.DialogFilter) filter));
                    }
                }
                dialogFiltersUpdated();
            }
        }), 0);
    }

    /** Saves a new or changed folder at the server; once it is kept there, the list holds it. */
    public void updateDialogFilter(DialogFilter filter) {
        updateDialogFilter(filter, null);
    }

    /** The same; {@code onDone} is told the server's error, or null once the folder is kept. */
    public void updateDialogFilter(DialogFilter filter, java.util.function.Consumer<String> onDone) {
        com.mimezo.api2.UpdateDialogFilter request = new com.mimezo.api2.UpdateDialogFilter();
        request.filter = filter.toItemList(this);
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error == null) {
                putDialogFilter(filter);
                dialogFiltersUpdated();
            }
            if (onDone != null) {
                onDone.accept(error != null ? error.message : null);
            }
        }), 0);
    }

    /** The most folders an account keeps; a new one past it is refused (FILTER_TOO_MANY_FILTERS). */
    public int maxFilters = 10;

    /** Deletes the folder {@code id} at the server, then from the list. */
    public void deleteDialogFilter(int id) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new com.mimezo.api2.DeleteDialogFilter(id), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error == null) {
                dialogFilters.remove(dialogFiltersById.remove(id));
                dialogFiltersUpdated();
            }
        }), 0);
    }

    /** Puts the folders in the order of {@code ids} (folder ids), here and at the server. */
    public void updateDialogFilterOrder(ArrayList ids) {
        com.mimezo.api2.UpdateDialogFiltersOrder request = new com.mimezo.api2.UpdateDialogFiltersOrder();
        request.order = ids;
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, null, 0);
        dialogFilters.clear();
        for (Object id : ids) {
            FilterHolder holder = dialogFiltersById.get(((Number) id).intValue());
            if (holder != null) {
                dialogFilters.add(holder);
            }
        }
        dialogFiltersUpdated();
    }

    /** Keeps the folder, in the place of the one with its id or else last. */
    private void putDialogFilter(DialogFilter filter) {
        FilterHolder holder = new FilterHolder(filter);
        FilterHolder old = dialogFiltersById.put(filter.getId(), holder);
        int index = dialogFilters.indexOf(old);
        if (index >= 0) {
            dialogFilters.set(index, holder);
        } else {
            dialogFilters.add(holder);
        }
    }

    private void dialogFiltersUpdated() {
        com.mimezo.events2.EventBus.getInstance(currentAccount).post(com.mimezo.events2.OnDialogFiltersUpdated.INSTANCE);
    }

    /** The app-wide settings, shared by all accounts (SharedConfig's file). */
    public static SharedPreferences getGlobalMainSettings() {
        return AppContext.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    /** The app-wide notification settings, shared by all accounts. */
    public static SharedPreferences getGlobalNotificationsSettings() {
        return AppContext.applicationContext.getSharedPreferences("Notifications", Context.MODE_PRIVATE);
    }

    /** Forgets the account's users, chats, dialogs, contacts and update state (a new login starts empty). */
    public void cleanup() {
        updatesState = null;
        users.clear();
        chats.clear();
        fullUsers.clear();
        chatFulls.clear();
        ContactsController.getInstance(currentAccount).cleanup();
        Runnable resetDialogs = () -> {
            dialogs.clear();
            dialogsById.clear();
            dialogMessage.clear();
            dialogsLoaded = false;
            dialogsEndReached = false;
            // The connection forgets the requests in flight: a load it dropped is under way no more.
            loadingDialogs = false;
            loadingFilters = false;
            dialogFilters.clear();
            dialogFiltersById.clear();
        };
        // On the UI thread (a sign-in) at once: the main screen opened next loads the new account's dialogs.
        if (Looper.myLooper() == Looper.getMainLooper()) resetDialogs.run(); else AndroidUtilities.runOnUIThread(resetDialogs);
    }

    /**
     * Keeps {@code user} under its id; false when it is null. A user from the cache does not
     * replace one already held. The account's own user from the server is also the config's
     * current user.
     */
    public boolean putUser(User user, boolean fromCache) {
        if (user == null) {
            return false;
        }
        if (fromCache) {
            users.putIfAbsent(user.getId(), user);
        } else {
            users.put(user.getId(), user);
            UserConfig config = UserConfig.getInstance(currentAccount);
            if (user instanceof UserItem && user.getId() == config.getClientUserId()) {
                config.setCurrentUser(AuthHelpersKt.toConfigUser((UserItem) user));
            }
        }
        return true;
    }

    /** The user's full info, once loaded (loadUserInfo); null before. */
    public com.mimezo.net.schema.UserFull getUserFull(long userId) {
        return fullUsers.get(userId);
    }

    /**
     * Asks the server for the user's full info (users.getFullUser); once it is there it is kept,
     * its users too, and userInfoDidLoad (user id, full info) is posted. A screen's classGuid
     * ties the request to it; with force the request goes even when the info is already held.
     */
    public void loadUserInfo(UserItem user, boolean force, int classGuid) {
        if (user == null || !force && fullUsers.containsKey(user.getId())) {
            return;
        }
        Long accessHash = user.getAccessHash();
        GetFullUser request = new GetFullUser(new InputUserItem(user.getId(), accessHash != null ? accessHash : 0));
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        int token = connectionsManager.sendRequest(request, (response, error) -> {
            if (response instanceof com.mimezo.net.schema.users.UserFull) {
                com.mimezo.net.schema.users.UserFull result = (com.mimezo.net.schema.users.UserFull) response;
                AndroidUtilities.runOnUIThread(() -> {
                    putUsers(result.getUsers(), false);
                    fullUsers.put(user.getId(), result.getFullUser());
                    NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.userInfoDidLoad, user.getId(), result.getFullUser());
                });
            }
            return Unit.INSTANCE;
        });
        connectionsManager.bindRequestToGuid(token, classGuid);
    }

    /**
     * Deletes one of the account's photos (photos.deletePhotos), or with null the main one (its
     * profile photo is set to none); the user the server gives back is kept and the screens told.
     */
    public void deleteUserPhoto(InputPhoto photo) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        if (photo == null) {
            connectionsManager.sendRequest(new UpdateProfilePhoto(InputPhotoEmpty.INSTANCE), (response, error) -> {
                if (response instanceof com.mimezo.net.schema.photos.Photo) {
                    ArrayList<TlMessage> photoUsers = ((com.mimezo.net.schema.photos.Photo) response).getUsers();
                    AndroidUtilities.runOnUIThread(() -> {
                        putUsers(photoUsers, false);
                        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
                    });
                }
                return Unit.INSTANCE;
            });
        } else {
            ArrayList<TlMessage> ids = new ArrayList<>();
            ids.add(photo);
            connectionsManager.sendRequest(new DeletePhotos(ids), (response, error) -> Unit.INSTANCE);
        }
    }

    /** The user's full info from the server, as loadUserInfo asks for it. */
    public void loadFullUser(UserItem user, int classGuid, boolean force) {
        loadUserInfo(user, force, classGuid);
    }

    /**
     * Asks the server for the default notification settings of private chats, groups and channels
     * (account.getNotifySettings) and keeps each one's mute time in the global notification settings.
     */
    public void loadGlobalNotificationsSettings() {
        InputNotifyPeer[] scopes = {InputNotifyUsers.INSTANCE, InputNotifyChats.INSTANCE, InputNotifyBroadcasts.INSTANCE};
        String[] keys = {"muteUntilUsers", "muteUntilChats", "muteUntilBroadcasts"};
        for (int i = 0; i < scopes.length; i++) {
            String key = keys[i];
            ConnectionsManager.getInstance(currentAccount).sendRequest(new GetNotifySettings(scopes[i]), (response, error) -> {
                if (response instanceof PeerNotifySettings) {
                    Integer muteUntil = ((PeerNotifySettings) response).getMuteUntil();
                    getGlobalNotificationsSettings().edit().putInt(key, muteUntil != null ? muteUntil : 0).apply();
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Resolves the username at the server (contacts.resolveUsername) and opens its chat over the
     * fragment: a user's, a group's or a channel's. An unknown name opens nothing.
     */
    public void openByUserName(String username, BaseFragment fragment, int type) {
        if (username == null || fragment == null) {
            return;
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(new ResolveUsername(username), (response, error) -> {
            if (response instanceof ResolvedPeer) {
                ResolvedPeer resolved = (ResolvedPeer) response;
                AndroidUtilities.runOnUIThread(() -> {
                    putUsers(resolved.getUsers(), false);
                    putChats(resolved.getChats(), false);
                    long dialogId = com.mimezo.tasks2.ChatItem.getPeerId(resolved.getPeer());
                    Bundle args = new Bundle();
                    args.putLong(dialogId > 0 ? "user_id" : "chat_id", Math.abs(dialogId));
                    if (dialogId != 0 && checkCanOpenChat(args, fragment)) {
                        fragment.presentFragment(new com.mimezo.ui.ChatActivity(args));
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }

    /** The account's contact link from the server (contacts.exportContactToken), handed to the callback. */
    public void requestContactToken(boolean refresh, java.util.function.Consumer<ExportedContactToken> callback) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(ExportContactToken.INSTANCE, (response, error) -> {
            if (response instanceof ExportedContactToken) {
                callback.accept((ExportedContactToken) response);
            }
            return Unit.INSTANCE;
        });
    }

    /** Whether the main screen comes right after a sign-up (its welcome is pending). */
    private boolean pendingAfterSignup;

    public void setPendingAfterSignup(boolean value) {
        pendingAfterSignup = value;
    }

    /**
     * Signs the account out: the server ends its session (auth.logOut), its saved state is cleared and
     * the screens are told. The account's requests in flight are dropped at once; the device's key goes once the
     * server has answered, as the request needs it, unless a new sign-in has sent requests under it meanwhile.
     * @param type why the logout happens (1: asked by the user)
     */
    public void performLogout(int type) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        connectionsManager.cleanup(false);
        connectionsManager.sendRequest(LogOut.INSTANCE, (response, error) -> {
            if (!connectionsManager.hasPendingRequests()) {
                connectionsManager.cleanup(true);
            }
            return Unit.INSTANCE;
        });
        UserConfig.getInstance(currentAccount).clearConfig();
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.appDidLogout, type);
    }

    /** The upload part size the server takes at most. */
    private static final int UPLOAD_PART_SIZE = 512 * 1024;

    /**
     * Makes the picture saved on this device under {@code location} the account's photo: the file
     * goes up part by part, then it is set as the profile photo. A failed part ends the upload.
     */
    public void uploadAndApplyUserAvatar(FileLocation location) {
        uploadLocalFile(location, uploaded -> ConnectionsManager.getInstance(currentAccount).sendRequest(new UploadProfilePhoto(uploaded, null, null), (response, error) -> Unit.INSTANCE));
    }

    /** Sends the file saved on this device under {@code location} part by part; {@code onUploaded} gets it once all are kept. */
    private void uploadLocalFile(FileLocation location, java.util.function.Consumer<InputFileItem> onUploaded) {
        uploadFile(ImageLocation.getLocalFile(location), onUploaded);
    }

    /** Sends {@code file} part by part; {@code onUploaded} gets it once all are kept. */
    public void uploadFile(File file, java.util.function.Consumer<InputFileItem> onUploaded) {
        byte[] bytes;
        String md5;
        try {
            bytes = Files.readAllBytes(file.toPath());
            md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger2.logException(e);
            return;
        }
        int parts = Math.max(1, (bytes.length + UPLOAD_PART_SIZE - 1) / UPLOAD_PART_SIZE);
        InputFileItem inputFile = new InputFileItem(Utilities.random.nextLong(), parts, file.getName(), md5);
        uploadAvatarPart(inputFile, bytes, 0, onUploaded);
    }

    /** Sends the parts of {@code bytes} from {@code part} on; {@code onUploaded} gets the file once all are kept. */
    private void uploadAvatarPart(InputFileItem inputFile, byte[] bytes, int part, java.util.function.Consumer<InputFileItem> onUploaded) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        if (part == inputFile.getParts()) {
            onUploaded.accept(inputFile);
            return;
        }
        byte[] chunk = Arrays.copyOfRange(bytes, part * UPLOAD_PART_SIZE, Math.min(bytes.length, (part + 1) * UPLOAD_PART_SIZE));
        connectionsManager.sendRequest(new SaveFilePart(inputFile.getId(), part, chunk), (response, error) -> {
            if (response instanceof BoolTrue) {
                uploadAvatarPart(inputFile, bytes, part + 1, onUploaded);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Creates a chat at the server: of {@code type} 2 a channel with {@code about}, 4 a supergroup,
     * 5 a broadcast list (channels.createChannel; {@code forImport}, {@code geoPoint} and
     * {@code address} go with it), any other a group of the users {@code selectedContacts} (their
     * ids; messages.createChat). The new chat is kept and told on the account's events
     * (OnChatCreated with its id); a refusal is told (OnChatCreationFailed) and shown over
     * {@code fragment}. Returns the request's token.
     */
    public int createChat(String title, ArrayList<Long> selectedContacts, String about, int type, boolean forImport, com.mimezo.net.schema.InputGeoPoint geoPoint, String address, BaseFragment fragment) {
        com.mimezo.net.TlFunction request;
        if (type == 2 || type == 4 || type == 5) {
            request = new com.mimezo.net.schema.channels.CreateChannel(type == 2, type == 4, forImport, title, about != null ? about : "", geoPoint, address, type == 5);
        } else {
            ArrayList<TlMessage> users = new ArrayList<>();
            for (Long id : selectedContacts) {
                UserItem user = getUser(id);
                users.add(new com.mimezo.net.schema.InputUserItem(id, user != null && user.getAccessHash() != null ? user.getAccessHash() : 0));
            }
            request = new com.mimezo.net.schema.messages.CreateChat(users, title);
        }
        return ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            Chat chat = null;
            if (response instanceof UpdatesItem && !((UpdatesItem) response).chats.isEmpty()) {
                putChats(((UpdatesItem) response).chats, false);
                chat = (Chat) ((UpdatesItem) response).chats.get(0);
                processUpdates((Updates) response, false);
            }
            long chatId = chat != null ? chat.getId() : 0;
            AndroidUtilities.runOnUIThread(() -> {
                com.mimezo.events2.EventBus events = com.mimezo.events2.EventBus.getInstance(currentAccount);
                if (chatId != 0) {
                    events.post(new com.mimezo.events2.OnChatCreated(chatId));
                    return;
                }
                events.post(com.mimezo.events2.OnChatCreationFailed.INSTANCE);
                if (error != null && fragment != null && fragment.getParentActivity() != null) {
                    fragment.showDialog(com.mimezo.ui.Components.AlertsCreator.createSimpleAlert(fragment.getParentActivity(), error.getMessage()).create());
                }
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the photo of the group or channel {@code chatId}: {@code photo} when given, else the
     * uploaded files {@code inputPhoto}/{@code inputVideo} (the video shown from
     * {@code videoStartTs}), else the big size saved on this device ({@code avatarBig}), uploaded
     * first. The updates the server answers are applied.
     */
    public void editChatPhoto(long chatId, com.mimezo.net.schema.InputChatPhoto photo, com.mimezo.schema.ValueSetter inputPhoto, com.mimezo.schema.ValueSetter inputVideo, double videoStartTs, String videoPath, FileLocation avatar, FileLocation avatarBig) {
        if (photo == null && inputPhoto == null && inputVideo == null) {
            if (avatarBig != null) {
                uploadLocalFile(avatarBig, uploaded -> editChatPhoto(chatId, new com.mimezo.net.schema.InputChatUploadedPhoto(uploaded, null, null), null, null, 0, null, avatar, avatarBig));
            }
            return;
        }
        if (photo == null) {
            photo = new com.mimezo.net.schema.InputChatUploadedPhoto(toInputFile(inputPhoto), toInputFile(inputVideo), inputVideo != null ? videoStartTs : null);
        }
        Chat chat = getChat(chatId);
        com.mimezo.net.TlFunction request;
        if (chat instanceof Channel) {
            Long accessHash = ((Channel) chat).getAccessHash();
            request = new com.mimezo.net.schema.channels.EditPhoto(new InputChannelItem(chatId, accessHash != null ? accessHash : 0), photo);
        } else {
            request = new com.mimezo.net.schema.messages.EditChatPhoto(chatId, photo);
        }
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            if (response instanceof Updates) {
                processUpdates((Updates) response, false);
            }
            return Unit.INSTANCE;
        });
    }

    /** The net schema's form of a file uploaded as the legacy schema holds it; null for none. */
    private static InputFileItem toInputFile(com.mimezo.schema.ValueSetter file) {
        if (!(file instanceof com.mimezo.schema.InputFileItem)) {
            return null;
        }
        com.mimezo.schema.InputFileItem item = (com.mimezo.schema.InputFileItem) file;
        return new InputFileItem(item.id, item.parts, item.name, item.md5Checksum);
    }

    /** The chats' full info the account has been handed, by chat id. */
    private final ConcurrentHashMap<Long, ChatFullEntry> chatFulls = new ConcurrentHashMap<>();

    /** The full info held for chat {@code chatId}; null when none is held. */
    public ChatFullEntry getChatFull(long chatId) {
        return chatFulls.get(chatId);
    }

    /** Keeps a chat's full info; the legacy schema's form is read again from its own bytes. */
    public void putChatFull(com.mimezo.net.schema.ChatFull chatFull) {
        if (chatFull != null) {
            NativeByteBuffer buffer = new NativeByteBuffer(chatFull.getEncodedSize());
            chatFull.encodeFull(buffer);
            buffer.position(0);
            com.mimezo.schema.ChatFull legacy = null;
            try {
                legacy = (com.mimezo.schema.ChatFull) TlReader.readObject(buffer);
            } catch (Exception e) {
                Logger2.logException(e);
            }
            chatFulls.put(chatFull.getId(), new ChatFullEntry(chatFull, legacy));
        }
    }

    /** The account's notification settings. */
    public static SharedPreferences getNotificationsSettings(int account) {
        return AppContext.applicationContext.getSharedPreferences("Notifications" + account, Context.MODE_PRIVATE);
    }

    /** The account's own settings. */
    public static SharedPreferences getMainSettings(int account) {
        return AppContext.applicationContext.getSharedPreferences("mainconfig" + account, Context.MODE_PRIVATE);
    }

    /** Calls: how long an incoming call rings, how long a placed call waits for an answer, and the engine's connect and packet timeouts (ms). */
    public int callRingTimeout = 90000;
    public int requestTimeout = 90000;
    public int callConnectTimeout = 30000;
    public int callPacketTimeout = 10000;
}
