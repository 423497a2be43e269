package com.mimezo.tasks2;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.MessagesStorage;
import com.mimezo.messenger.Utilities;
import com.mimezo.messenger.eventbus.EventBus;
import com.mimezo.messenger.eventbus.OnUpdateLoginToken;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.BoolTrue;
import com.mimezo.net.schema.InputFileItem;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.Update;
import com.mimezo.net.schema.UpdateLoginToken;
import com.mimezo.net.schema.UpdateNewChannelMessage;
import com.mimezo.net.schema.UpdateNewMessage;
import com.mimezo.net.schema.UpdateReadHistoryInbox;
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

    /** updateInterfaces' masks: a user's name, a user's status. */
    private static final int UPDATE_MASK_NAME = 1;
    private static final int UPDATE_MASK_STATUS = 4;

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
     * belong to the call managers (call.CallManager2.handleUpdate, voip.group.GroupCallManager.onUpdate),
     * which are kept out of the build: they are to be handed over here once those come in.
     */
    public void processUpdateArray(ArrayList<Update> updates, ArrayList<User> users, ArrayList<Chat> chats, boolean fromGetDifference, int date) {
        ArrayList<TlMessage> newMessages = new ArrayList<>();
        int interfaceUpdateMask = 0;
        NotificationCenter notificationCenter = NotificationCenter.getInstance(currentAccount);
        for (Update update : updates) {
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
            } else if (update instanceof UpdateLoginToken) {
                AndroidUtilities.runOnUIThread(() -> EventBus.getInstance(currentAccount).post(OnUpdateLoginToken.INSTANCE));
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
        }
        if (interfaceUpdateMask != 0) {
            notificationCenter.postNotificationName(NotificationCenter.updateInterfaces, interfaceUpdateMask);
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

    /**
     * Signs the account out: its saved state is cleared and the screens are told.
     * @param type why the logout happens (1: asked by the user)
     */
    public void performLogout(int type) {
        ConnectionsManager.getInstance(currentAccount).cleanup(true);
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
}
