package com.mimezo.tasks2;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.Utilities;
import com.mimezo.net.schema.BoolTrue;
import com.mimezo.net.schema.InputFileItem;
import com.mimezo.net.schema.Channel;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.ChatFullItem;
import com.mimezo.net.schema.InputPeer;
import com.mimezo.net.schema.InputPeerChannel;
import com.mimezo.net.schema.InputPeerChat;
import com.mimezo.net.schema.InputPeerUser;
import com.mimezo.net.schema.Update;
import com.mimezo.net.schema.UpdateResetState;
import com.mimezo.net.schema.User;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.updates.GetState;
import com.mimezo.net.schema.updates.State;
import com.mimezo.net.schema.photos.UploadProfilePhoto;
import com.mimezo.net.schema.upload.SaveFilePart;
import com.mimezo.tgnet.ConnectionsManager;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * The account's message state; here the sign-out of the account.
 */
public class MessagesController {

    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    /** Set by a debug setting to keep volatile analytics off; false otherwise. */
    public boolean debugAnalyticsDisabled;
    /** The users this account has seen, by id. */
    private final ConcurrentHashMap<Long, User> users = new ConcurrentHashMap<>();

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
    /** The account's sign-ins waiting for confirmation. */
    private UnconfirmedAuthController unconfirmedAuthController;
    /** Set from the debug menu: the chat list shows its promoted-chat row as if the server had sent one. */
    public boolean debugDialogPromo;

    private MessagesController(int account) {
        currentAccount = account;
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
     * Applies a batch of the server's updates. Only UpdateResetState is handled: the saved update
     * state is dropped and asked for again (updates.getState).
     */
    public void processUpdateArray(ArrayList<Update> updates, ArrayList<User> users, ArrayList<Chat> chats, boolean fromGetDifference, int date) {
        for (Update update : updates) {
            if (update instanceof UpdateResetState) {
                updatesState = null;
                ConnectionsManager.getInstance(currentAccount).sendRequest(GetState.INSTANCE, (response, error) -> {
                    if (response instanceof State) {
                        updatesState = (State) response;
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /** Debug menu: shows the promoted-chat row in the chat list (observers reload their dialogs). */
    public void putDebugDialogPromo() {
        debugDialogPromo = true;
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
    }

    /** The app-wide settings, shared by all accounts (SharedConfig's file). */
    public static SharedPreferences getGlobalMainSettings() {
        return AppContext.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    /** Forgets the account's users (a new login starts empty). */
    public void cleanup() {
        users.clear();
    }

    /**
     * Keeps {@code user} under its id; false when it is null. A user from the cache does not
     * replace one already held.
     */
    public boolean putUser(User user, boolean fromCache) {
        if (user == null) {
            return false;
        }
        if (fromCache) {
            users.putIfAbsent(user.getId(), user);
        } else {
            users.put(user.getId(), user);
        }
        return true;
    }

    /** The user held under {@code id}; null when none is held. */
    public UserItem getUser(long id) {
        User user = users.get(id);
        return user instanceof UserItem ? (UserItem) user : null;
    }

    /**
     * Signs the account out: its saved state is cleared and the screens are told.
     * @param type why the logout happens (1: asked by the user)
     */
    public void performLogout(int type) {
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
        File file = ImageLocation.getLocalFile(location);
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
        uploadAvatarPart(inputFile, bytes, 0);
    }

    private void uploadAvatarPart(InputFileItem inputFile, byte[] bytes, int part) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        if (part == inputFile.getParts()) {
            connectionsManager.sendRequest(new UploadProfilePhoto(inputFile, null, null), (response, error) -> Unit.INSTANCE);
            return;
        }
        byte[] chunk = Arrays.copyOfRange(bytes, part * UPLOAD_PART_SIZE, Math.min(bytes.length, (part + 1) * UPLOAD_PART_SIZE));
        connectionsManager.sendRequest(new SaveFilePart(inputFile.getId(), part, chunk), (response, error) -> {
            if (response instanceof BoolTrue) {
                uploadAvatarPart(inputFile, bytes, part + 1);
            }
            return Unit.INSTANCE;
        });
    }

    /** The settings shared by the accounts' notifications. */
    public static SharedPreferences getGlobalNotificationsSettings() {
        return AppContext.applicationContext.getSharedPreferences("Notifications", Context.MODE_PRIVATE);
    }

    /** The chats the calls have been handed (a group call's chat), by id. */
    private final ConcurrentHashMap<Long, Chat> chats = new ConcurrentHashMap<>();

    /** The chat held under {@code id}; null when none is held. */
    public Chat getChat(long id) {
        return chats.get(id);
    }

    public void putChat(Chat chat, boolean fromCache) {
        if (chat != null && (!fromCache || !chats.containsKey(chat.getId()))) {
            chats.put(chat.getId(), chat);
        }
    }

    /** The chats' full info the calls have been handed, by chat id. */
    private final ConcurrentHashMap<Long, ChatFullItem> chatFulls = new ConcurrentHashMap<>();

    /** The full info held for chat {@code chatId}; null when none is held. */
    public ChatFullItem getChatFull(long chatId) {
        return chatFulls.get(chatId);
    }

    public void putChatFull(ChatFullItem chatFull) {
        if (chatFull != null) {
            chatFulls.put(chatFull.getId(), chatFull);
        }
    }

    /**
     * The input peer of dialog {@code did}: a held user (a positive id), a held channel or any
     * basic chat (a negative id); null for a user or channel this account doesn't hold.
     */
    public InputPeer getInputPeer(long did) {
        if (did > 0) {
            UserItem user = getUser(did);
            return user != null ? new InputPeerUser(did, user.getAccessHash() != null ? user.getAccessHash() : 0L) : null;
        }
        Chat chat = getChat(-did);
        if (chat instanceof Channel) {
            Long accessHash = ((Channel) chat).getAccessHash();
            return new InputPeerChannel(-did, accessHash != null ? accessHash : 0L);
        }
        return new InputPeerChat(-did);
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

    /**
     * Keeps users the call requests' replies carry (legacy schema objects): each is read into the
     * net schema's form from its own bytes, the two schemas sharing the constructor ids.
     */
    public void putUsers(ArrayList<?> users, boolean fromCache) {
        if (users == null) {
            return;
        }
        for (Object user : users) {
            com.mimezo.tl2.TlObject legacy = (com.mimezo.tl2.TlObject) user;
            com.mimezo.tgnet.NativeByteBuffer buffer = new com.mimezo.tgnet.NativeByteBuffer(legacy.getSize());
            legacy.write(buffer);
            buffer.position(0);
            putUser(User.Companion.unsafeDecodeFull(buffer), fromCache);
        }
    }
}
