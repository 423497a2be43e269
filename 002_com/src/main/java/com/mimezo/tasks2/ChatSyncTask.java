package com.mimezo.tasks2;

import com.mimezo.messenger.SharedConfig;
import com.mimezo.messenger.BuildVars;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.mimezo.api2.DialogsItem;
import com.mimezo.api2.GetDialogUnreadMarks;
import com.mimezo.api2.GetDialogs;
import com.mimezo.collection.ListState;
import com.mimezo.common.Checks;
import com.mimezo.lists.ListHelper;
import com.mimezo.schema.BotCommandScope;
import com.mimezo.schema.DialogItem;
import com.mimezo.schema.DraftMessageItem;
import com.mimezo.schema.GroupCallState;
import com.mimezo.schema.InputPeerChannel;
import com.mimezo.schema.InputPeerChat;
import com.mimezo.schema.InputPeerEmpty;
import com.mimezo.schema.InputPeerUser;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.PeerChannel;
import com.mimezo.schema.PeerNotifySettings;
import com.mimezo.support.MessageFlags;

import java.util.ArrayList;

/**
 * Merges a loaded batch of dialogs into the controller's maps and flat list. It then updates the
 * end-reached flags and may start further dialog loads, a migration request and an unread-marks
 * request.
 */
public final class ChatSyncTask implements Runnable {
    public final MessagesController chatScreen;
    public final MessageBase chat;
    public final int requestId;
    public final DialogsItem result;
    public final boolean fromCache;
    public final int dialogId;
    public final ListState oldItems;
    public final ListState oldByKey;
    public final ListState pinnedItems;
    public final int lastVersion;
    public final boolean keepPosition;
    public final int readState;
    public final ArrayList pendingActions;

    public ChatSyncTask(MessagesController chatScreen, MessageBase chat, int requestId, DialogsItem result,
                        boolean fromCache, int dialogId, ListState oldItems, ListState oldByKey,
                        ListState pinnedItems, int lastVersion, boolean keepPosition, int readState, ArrayList pendingActions) {
        this.chatScreen = chatScreen;
        this.chat = chat;
        this.requestId = requestId;
        this.result = result;
        this.fromCache = fromCache;
        this.dialogId = dialogId;
        this.oldItems = oldItems;
        this.oldByKey = oldByKey;
        this.pinnedItems = pinnedItems;
        this.lastVersion = lastVersion;
        this.keepPosition = keepPosition;
        this.readState = readState;
        this.pendingActions = pendingActions;
    }

    @Override
    public final void run() {
        GetDialogs request;
        MessagesController chatScreen = this.chatScreen;
        SparseBooleanArray sparseFlags = chatScreen.serverDialogsEndReached;
        int flagA = chatScreen.firstLoadType;
        int flagB = chatScreen.secondLoadType;
        SparseBooleanArray flagMap = chatScreen.dialogsEndReached;
        ListState itemsByKey = chatScreen.dialogMessages;
        ArrayList pendingList = chatScreen.allDialogs;
        ListState byChannel = chatScreen.dialogMessagesByGroupId;
        SparseArray itemsById = chatScreen.dialogMessagesById;
        ListState dialogsByKey = chatScreen.dialogs;
        int flagC = chatScreen.cacheLoadType;

        MessageBase chat = this.chat;
        // With a message, minMessageDate only moves down. Without one it is reset to
        // Integer.MIN_VALUE.
        if (chat != null) {
            chatScreen.minMessageDate = Math.min(chatScreen.minMessageDate, MessageFlags.getDate(chat));
        } else {
            chatScreen.minMessageDate = Integer.MIN_VALUE;
        }

        int requestId = this.requestId;
        DialogsItem result = this.result;
        // Dialogs are processed and the host task posted only for requests other than the cache
        // load type.
        if (requestId != flagC) {
            chatScreen.processDialogs(result.dialogs);
            ChatHost host = chatScreen.getChatHost();
            if (!host.getConfig().initialized) {
                AndroidUtilities.runOnUiThread(new HostTask(host, 2));
            }
        }

        ArrayList users = result.users;
        int index = 0;
        // The second argument is true only for the cache load request.
        chatScreen.putUsers(users, requestId == flagC);
        chatScreen.putChats(result.chats, requestId == flagC);
        boolean fromCache = this.fromCache;
        int dialogId = this.dialogId;
        // Loading state is cleared only for network results that are neither of the first nor of
        // the second load type.
        if (!fromCache && requestId != flagB && requestId != flagA) {
            chatScreen.loadingDialogs.put(dialogId, false);
        }
        chatScreen.dialogsLoaded = true;

        // When merging cached dialogs, only dialogs ordered at or after the last known one are taken
        int threshold;
        if (fromCache && !pendingList.isEmpty()) {
            threshold = ((GroupCallState) ListHelper.elementFromEnd(1, pendingList)).getDescriptor().sortKey;
        } else {
            threshold = 0;
        }

        boolean needReload = false;
        int mismatches = 0;

        while (true) {
            ListState oldDialogs = this.oldItems;
            if (index >= oldDialogs.size()) {
                break;
            }
            long key = oldDialogs.keyAt(index);
            GroupCallState dialog = (GroupCallState) oldDialogs.valueAt(index);
            GroupCallState existing = (GroupCallState) dialogsByKey.get(key);

            // Folder ids from the cache are copied onto the existing dialog even when the
            // threshold later skips this dialog.
            if (fromCache && existing != null && existing instanceof DialogItem) {
                DialogItem dialogItem = (DialogItem) existing;
                if (dialog instanceof DialogItem) {
                    dialogItem.folderId = ((DialogItem) dialog).folderId;
                }
            }

            // A threshold of 0 disables the filter, which happens whenever the pending list was
            // empty.
            if (!fromCache || threshold == 0 || dialog.getDescriptor().sortKey >= threshold) {
                if (requestId != flagC && dialog instanceof DialogItem) {
                    DialogItem dialogItem = (DialogItem) dialog;
                    if (dialogItem.draft instanceof DraftMessageItem) {
                        chatScreen.getChatHost().saveDraft(dialogItem.counters.id, dialogItem.draft, null, false);
                    }
                }

                if (dialog instanceof DialogItem) {
                    Integer folderId = ((DialogItem) dialog).folderId;
                    // A null folderId counts as folder 0. Dialogs outside folder dialogId are
                    // counted as mismatches for the end-reached check below.
                    if ((folderId == null ? 0 : folderId.intValue()) != dialogId) {
                        mismatches++;
                    }
                }

                long peerId = dialog.getDescriptor().peerId;
                ChatItem newItem = (ChatItem) oldByKey.get(peerId);

                // New keys are inserted outright, and needReload records that at least one was
                // added.
                if (existing == null) {
                    dialogsByKey.put(key, dialog);
                    itemsByKey.put(key, newItem);
                    // Channel messages are never put into itemsById or byChannel.
                    if (newItem != null && !(MessageFlags.getPeer(newItem.message) instanceof PeerChannel)) {
                        itemsById.put(newItem.message.getId(), newItem);
                        if (MessageFlags.getGroupId(newItem.message) != 0L) {
                            byChannel.put(MessageFlags.getGroupId(newItem.message), newItem);
                        }
                    }
                    needReload = true;
                } else {
                    if (requestId != flagC && existing instanceof DialogItem) {
                        DialogItem dialogItem = (DialogItem) existing;
                        if (dialog instanceof DialogItem) {
                            PeerNotifySettings notifySettings = ((DialogItem) dialog).notifySettings;
                            Checks.checkNotNull(notifySettings, "<set-?>");
                            dialogItem.notifySettings = notifySettings;
                        }
                    }
                    // The mute flag and descriptor state always follow the incoming dialog, even
                    // when the stored message is kept.
                    existing.setMuted(dialog.isMuted());
                    existing.getDescriptor().state = dialog.getDescriptor().state;

                    ChatItem oldItem = (ChatItem) itemsByKey.get(key);
                    // Replacement is considered when the stored message is temporary or absent, or
                    // when the dialog has a positive count. It happens only if the incoming count
                    // is not smaller.
                    if (oldItem != null && oldItem.temporary || oldItem == null || existing.getCount() > 0) {
                        if (dialog.getCount() >= existing.getCount()) {
                            dialogsByKey.put(key, dialog);
                            itemsByKey.put(key, newItem);
                            // Old index entries are removed before the new ones are added, so a
                            // shared id ends up pointing at newItem.
                            if (oldItem != null) {
                                if (!(MessageFlags.getPeer(oldItem.message) instanceof PeerChannel)) {
                                    itemsById.remove(oldItem.message.getId());
                                }
                                if (MessageFlags.getGroupId(oldItem.message) != 0L) {
                                    byChannel.remove(MessageFlags.getGroupId(oldItem.message));
                                }
                            }
                            if (newItem != null) {
                                // The same message id carries the temporary marker over from the
                                // replaced item.
                                if (oldItem != null && oldItem.message.getId() == newItem.message.getId()) {
                                    newItem.temporary = oldItem.temporary;
                                }
                                if (!(MessageFlags.getPeer(newItem.message) instanceof PeerChannel)) {
                                    itemsById.put(newItem.message.getId(), newItem);
                                    if (MessageFlags.getGroupId(newItem.message) != 0L) {
                                        byChannel.put(MessageFlags.getGroupId(newItem.message), newItem);
                                    }
                                }
                            }
                        }
                    } else if (newItem == null && oldItem.message.getId() > 0 ||
                            newItem != null && MessageFlags.getDate(newItem.message) > MessageFlags.getDate(oldItem.message)) {
                        // Otherwise a stored non-temporary message is replaced only when the new
                        // item is missing and the old id is positive, or when the new message has
                        // a later date.
                        dialogsByKey.put(key, dialog);
                        itemsByKey.put(key, newItem);
                        if (!(MessageFlags.getPeer(oldItem.message) instanceof PeerChannel)) {
                            itemsById.remove(oldItem.message.getId());
                        }
                        if (newItem != null && !(MessageFlags.getPeer(newItem.message) instanceof PeerChannel)) {
                            itemsById.put(newItem.message.getId(), newItem);
                            if (MessageFlags.getGroupId(newItem.message) != 0L) {
                                byChannel.put(MessageFlags.getGroupId(newItem.message), newItem);
                            }
                        }
                        if (MessageFlags.getGroupId(oldItem.message) != 0L) {
                            byChannel.remove(MessageFlags.getGroupId(oldItem.message));
                        }
                    }
                }
            }
            index++;
        }

        // The flat list is rebuilt from the map and skips dialogs that are currently being
        // deleted.
        pendingList.clear();
        int count = dialogsByKey.size();
        for (int i = 0; i < count; i++) {
            GroupCallState dialog = (GroupCallState) dialogsByKey.valueAt(i);
            if (chatScreen.deletingDialogs.indexOfKey(dialog.getDescriptor().peerId) < 0) {
                pendingList.add(dialog);
            }
        }

        // Pinned items are passed only for cache merges.
        chatScreen.sortDialogs(fromCache ? pinnedItems : null);

        ListState commandScopes = chatScreen.getChatHost().commandScopes;
        int commandCount = commandScopes.size();
        // Null scopes are skipped.
        for (int i = 0; i < commandCount; i++) {
            BotCommandScope commandScope = (BotCommandScope) commandScopes.get(i);
            if (commandScope != null) {
                chatScreen.putCommandScope(commandScopes.keyAt(i), commandScope);
            }
        }

        int version = lastVersion;
        boolean keepPosition = this.keepPosition;
        if (requestId != flagB && requestId != flagA && !fromCache) {
            // The end is marked only for request id 0, and only when the batch is empty or its
            // size differs from lastVersion. For example, lastVersion 100 with 37 dialogs returned
            // gives true.
            flagMap.put(dialogId, (result.dialogs.size() == 0 || result.dialogs.size() != version) && requestId == 0);
            // Between 1 and 19 mismatches on folder 0 also mark folder 1 as ended. Folder 1 is
            // also marked as server-ended when folder 0's first offset equals Integer.MAX_VALUE
            // (2147483647).
            if (mismatches > 0 && mismatches < 20 && dialogId == 0) {
                flagMap.put(1, true);
                if (chatScreen.getConfig().getLoadOffsets(dialogId)[0] == 2147483647L) {
                    sparseFlags.put(1, true);
                }
            }
            if (!keepPosition) {
                sparseFlags.put(dialogId, (result.dialogs.size() == 0 || result.dialogs.size() != version) && requestId == 0);
            }
        }

        int cachedCount = chatScreen.getConfig().getTotalDialogsCount(dialogId);
        long[] range = chatScreen.getConfig().getLoadOffsets(dialogId);
        // Fewer than 400 cached dialogs, with a first offset that is neither -1 nor
        // Integer.MAX_VALUE, starts another load of 100 from offset 0.
        if (!keepPosition && !fromCache && cachedCount < 400) {
            long first = range[0];
            if (first != -1L && first != 2147483647L) {
                chatScreen.loadDialogs(dialogId, 0, 100, false, null);
            }
        }

        chatScreen.getNotificationCenter().post(NotificationCenter.dialogsReload);
        // A cache merge stores readState as the migrate offset and ends the migration flag.
        if (fromCache) {
            chatScreen.getConfig().migrateOffsetId = readState;
            chatScreen.getConfig().saveConfig(false);
            chatScreen.migratingDialogs = false;
            chatScreen.getNotificationCenter().post(NotificationCenter.migrationReset);
        } else {
            if (!chatScreen.versionChecked) {
                boolean debugEnabled = BuildVars.LOGS_ENABLED;
                if (SharedConfig.savedVersion != null && !SharedConfig.savedVersion.equals(BuildVars.BUILD_VERSION_STRING)) {
                    chatScreen.versionChecked = true;
                    SharedConfig.savedVersion = BuildVars.BUILD_VERSION_STRING;
                    SharedConfig.saveConfig();
                }
            }
            // A cache-type request that inserted nothing, in a folder marked as ended, reloads
            // lastVersion dialogs.
            if (!needReload && requestId == flagC && flagMap.get(dialogId)) {
                chatScreen.loadDialogs(dialogId, 0, version, false, null);
            }
        }

        int migrateId = chatScreen.getConfig().migrateOffsetId;
        int migrateDate = chatScreen.getConfig().migrateOffsetDate;
        long userId = chatScreen.getConfig().migrateOffsetUserId;
        long chatId = chatScreen.getConfig().migrateOffsetChatId;
        long channelId = chatScreen.getConfig().migrateOffsetChannelId;
        long accessHash = chatScreen.getConfig().migrateOffsetAccess;

        // A migrateId of -1 skips migration. migratingDialogs blocks a second request until a
        // cache merge clears it.
        if (!chatScreen.migratingDialogs && migrateId != -1) {
            chatScreen.migratingDialogs = true;
            request = new GetDialogs();
            request.excludePinned = true;
            request.limit = 100;
            request.offsetId = migrateId;
            request.offsetDate = migrateDate;
            if (BuildVars.LOGS_ENABLED) {
                // The date is in seconds. Multiplying by 1000L widens it to long first, because
                // 1700000000 * 1000 would overflow an int.
                Logger2.log("start migrate with id " + migrateId + " date " + Analytics.getInstance().dateFormatter.format(migrateDate * 1000L));
            }
            // Id 0 uses the empty peer. Otherwise a non-zero channel id wins over a user id, and a
            // chat peer is the fallback.
            if (migrateId == 0) {
                request.offsetPeer = InputPeerEmpty.INSTANCE;
            } else {
                if (channelId != 0L) {
                    request.offsetPeer = new InputPeerChannel(channelId, accessHash);
                } else if (userId != 0L) {
                    request.offsetPeer = new InputPeerUser(userId, accessHash);
                } else {
                    request.offsetPeer = new InputPeerChat(chatId);
                }
            }
            chatScreen.getAccounts().sendRequest(request, new MigrateCallback(chatScreen, migrateId, 0), 0);
        }

        ArrayList pendingActions = this.pendingActions;
        if (!pendingActions.isEmpty()) {
            chatScreen.applyUpdates(0L, pendingActions);
        }

        // Unread marks are requested at most once per controller, and not at all once the config
        // reports them loaded.
        if (!chatScreen.unreadMarksRequested && !chatScreen.getConfig().unreadMarksLoaded) {
            chatScreen.unreadMarksRequested = true;
            com.mimezo.tgnet.ConnectionsManager accounts = chatScreen.getAccounts();
            ControllerCallback task = new ControllerCallback(chatScreen, 8);
            accounts.sendRequest(GetDialogUnreadMarks.INSTANCE, task, 0);
        }
    }
}
