/*
 * Packs a target object, a boolean and an integer selector into one Runnable, so a single class
 * can carry many different deferred actions to a queue or thread. run() switches on the selector,
 * casts the target to the type that branch expects and applies the boolean to it. The branches
 * cover keyboard-height tracking and storage, slow or fast network download modes, saving user
 * configuration, paged member search, player and video view state, and pinned chat state. Branch 3
 * posts new instances of this class with selector 4, one per matching loader, so one network
 * change fans out into per-loader resets. Instances share no state; each branch changes only what
 * it reaches through target.
 */
package com.mimezo.tasks;

import com.mimezo.messenger.SharedConfig;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.async.Snapshot;
import com.mimezo.audio.ControllerHolder;
import com.mimezo.audio.PlayerProvider;
import com.mimezo.call2.VideoCallView;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatActionHolder;
import com.mimezo.chatui.ChatFragment;
import com.mimezo.chatui.ChatInput;
import com.mimezo.chatui.ChatListView;
import com.mimezo.chatui.KeyboardPanel;
import com.mimezo.chatui.ListHolder;
import com.mimezo.concurrent.Combiner;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.BaseController;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DeviceInfo;
import com.mimezo.core.DeviceInfoUpdater;
import com.mimezo.core.DispatchQueues;
import com.mimezo.tasks2.DispatchingCallback;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.core.LoadStats;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.core.ResponseHandler;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.groupcall4.ConnectionState;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.loading.LoadSession;
import com.mimezo.messenger.voip.VideoCapturerDevice;
import com.mimezo.model.TermsOfService;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.network.Completion;
import com.mimezo.support.AppUtils;
import com.mimezo.player.PlayWhenReadyEvent;
import com.mimezo.player.PlayerHolder;
import com.mimezo.player.PlayerImpl;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.schema.ChatInviteImporter;
import com.mimezo.schema.InputUserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.requests.SearchRequest;
import com.mimezo.search.ClearQueryTask;
import com.mimezo.search.SearchCallback;
import com.mimezo.serialization.OutputBuffer;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.util.EventIds;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl.helper.TaskRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs one of several tasks, selected by {@code taskType}, on {@code target} with a boolean {@code flag}.
 */
public final class TaskRunnable4 implements Runnable {
    /**
     * Selects the branch in run(); 0 to 16 have their own cases, and any other value falls to the
     * default branch, which casts target to ChatActionHolder.
     */
    public final int taskType;
    /**
     * Must be an instance of the type the chosen branch casts to, or run() throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Its meaning depends on the branch, for example landscape versus portrait in case 1 and slow
     * network in case 4.
     */
    public final boolean flag;

    /**
     * Takes the object first and the boolean second; the constructor at the end of the class takes
     * them in the other order and sets the same fields.
     */
    public TaskRunnable4(Object obj, boolean z, int i) {
        this.taskType = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Forwards the layout's current value and the flag only when a listener is attached;
            // otherwise nothing happens.
            case 0: {
                BaseFrameLayout baseFrameLayout = (BaseFrameLayout) this.target;
                boolean z = this.flag;
                ChangeListener changeListener = baseFrameLayout.listener;
                if (changeListener != null) {
                    changeListener.onChanged(baseFrameLayout.value, z);
                }
                return;
            }
            case 1: {
                ChatInput chatInput = (ChatInput) this.target;
                boolean z = this.flag;
                PanelOwner panelOwner = chatInput.panel;
                // Without a panel owner the whole keyboard branch is skipped, and the owner is
                // assumed to be a KeyboardPanel.
                if (panelOwner != null) {
                    int i = chatInput.height;
                    KeyboardPanel keyboardPanel = (KeyboardPanel) panelOwner;
                    ChatInput chatInput2 = keyboardPanel.chatInput;
                    // A height is remembered only when it is above 50dp, the panel is visible and
                    // the device is not a tablet. The flag picks the key: on a density of 3, a
                    // height of 600 px beats dp(50) = 150 and is stored as landscape when the flag
                    // is true.
                    if (i > AndroidUtilities.dp(50.0f) && keyboardPanel.visible && !AndroidUtilities.isTablet) {
                        if (z) {
                            keyboardPanel.landscapeHeight = i;
                            // commit() writes synchronously, so the stored height is on disk
                            // before the layout work below runs.
                            MessagesController.getGlobalMainSettings().edit().putInt("kbd_height_land3", keyboardPanel.landscapeHeight).commit();
                        } else {
                            keyboardPanel.portraitHeight = i;
                            MessagesController.getGlobalMainSettings().edit().putInt("kbd_height", keyboardPanel.portraitHeight).commit();
                        }
                    }
                    if (keyboardPanel.isOpen()) {
                        // Uses the stored height that matches the current orientation, so an open
                        // panel matches the last keyboard height seen in that orientation.
                        int portraitHeight = z ? keyboardPanel.landscapeHeight : keyboardPanel.portraitHeight;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) keyboardPanel.inputView.getLayoutParams();
                        // Layout params are replaced only when width or height actually differ,
                        // which avoids a needless setLayoutParams and relayout.
                        if (layoutParams.width != AndroidUtilities.displaySize.x || layoutParams.height != portraitHeight) {
                            layoutParams.width = AndroidUtilities.displaySize.x;
                            layoutParams.height = portraitHeight;
                            keyboardPanel.inputView.setLayoutParams(layoutParams);
                            if (chatInput2 != null) {
                                // The pending height and relayout are recorded only when the panel
                                // has a chat input to lay out.
                                keyboardPanel.pendingHeight = layoutParams.height;
                                chatInput2.requestLayout();
                                keyboardPanel.updateState();
                            }
                        }
                    }
                    // Visibility work runs only when the height or orientation changed since the
                    // last call; otherwise only updateState() runs.
                    if (keyboardPanel.lastHeight != i || keyboardPanel.lastLandscape != z) {
                        keyboardPanel.lastHeight = i;
                        keyboardPanel.lastLandscape = z;
                        // The previous visibility and open state are captured before visible is
                        // recomputed, because the checks below compare old and new.
                        boolean z2 = keyboardPanel.visible;
                        boolean isOpen = keyboardPanel.isOpen();
                        // Any positive height counts as the keyboard being shown; a height of 0
                        // marks it hidden.
                        keyboardPanel.visible = i > 0;
                        if (keyboardPanel.visible && keyboardPanel.isOpen()) {
                            keyboardPanel.animateTo(0, false);
                        }
                        // Notifies layout when the keyboard is showing, when the open state
                        // differs from the previous visibility, or when the panel was open before.
                        if (keyboardPanel.visible || keyboardPanel.isOpen() != z2 || isOpen) {
                            keyboardPanel.notifyLayout();
                        }
                        // When the keyboard has just hidden while the panel is closed, a leftover
                        // pending height is cleared and the input is laid out again.
                        if (keyboardPanel.pendingHeight != 0 && !keyboardPanel.visible && z2 && !keyboardPanel.isOpen()) {
                            keyboardPanel.pendingHeight = 0;
                            chatInput2.requestLayout();
                        }
                        keyboardPanel.updateState();
                        return;
                    }
                    keyboardPanel.updateState();
                    return;
                }
                return;
            }
            case 2:
                ((ActionCallback) this.target).onResult(this.flag);
                return;
            case 3: {
                FileUtils fileUtils = (FileUtils) this.target;
                boolean z = this.flag;
                Iterator it = fileUtils.loaders.entrySet().iterator();
                // Only loaders whose state is 1 are reset; all others are left as they are.
                while (it.hasNext()) {
                    LoadStats loadStats = (LoadStats) ((Map.Entry) it.next()).getValue();
                    if (loadStats.state != 1) {
                        continue;
                    } else {
                        // Each reset is posted to the task queue rather than run here, so it runs
                        // on that queue's thread.
                        DispatchQueues.taskQueue.post(new TaskRunnable4(loadStats, z, 4));
                    }
                }
                return;
            }
            case 4: {
                LoadStats loadStats = (LoadStats) this.target;
                boolean slow = this.flag;
                int i = 0;
                SparseIntArray sparseIntArray = loadStats.pending;
                // A call with the mode already set does nothing, so repeated network notifications
                // are cheap.
                if (loadStats.slow != slow) {
                    loadStats.slow = slow;
                    if (BuildVars.LOGS_ENABLED) {
                        Logger2.d("network changed to slow = " + loadStats.slow);
                    }
                    // Every outstanding request id for this account is cancelled before the map is
                    // cleared, so no old response is still tracked.
                    for (int i2 = 0; i2 < sparseIntArray.size(); i2++) {
                        ConnectionsManager.get(loadStats.accountId).cancelRequest(sparseIntArray.valueAt(i2), true);
                    }
                    sparseIntArray.clear();
                    // All counters, timestamps and entries return to their starting values so the
                    // loader restarts as if new.
                    loadStats.reset();
                    loadStats.active = false;
                    loadStats.paused = false;
                    loadStats.retryCount = 0;
                    loadStats.totalBytes = 0;
                    loadStats.lastTime = 0L;
                    loadStats.startTime = 0L;
                    loadStats.bytes = 0;
                    loadStats.count = 0;
                    loadStats.limit = 0;
                    loadStats.closed = false;
                    loadStats.entries.clear();
                    // Incremented once per mode change.
                    loadStats.generation++;
                    // Restarts with one fetch in slow mode and eight otherwise, so slow networks
                    // keep a single request in flight.
                    for (int limit = loadStats.slow ? 1 : 8; i < limit; i++) {
                        loadStats.fetch();
                    }
                    return;
                }
                return;
            }
            case 5: {
                DeviceInfo deviceInfo = (DeviceInfo) this.target;
                boolean z = this.flag;
                // A false flag resets cached to FALSE even when the branch then returns without
                // doing anything else.
                if (!z) {
                    deviceInfo.cached = Boolean.FALSE;
                }
                // Work happens only when there is data or the pending collection is non-empty.
                if (deviceInfo.hasData || !deviceInfo.pending.isEmpty()) {
                    if (z) {
                        // With the flag set, an updater is posted to the main thread and an update
                        // is requested; any failure is logged and flush() is not called.
                        try {
                            AppContext.get().postToMain(new DeviceInfoUpdater(deviceInfo, 0));
                            AppContext.get().requestUpdate(deviceInfo.requestId, deviceInfo.token);
                            return;
                        } catch (Throwable th) {
                            Logger2.e(th);
                            return;
                        }
                    }
                    // With the flag clear, pending data is flushed directly.
                    deviceInfo.flush();
                    return;
                }
                return;
            }
            case 6: {
                UserConfig userConfig = (UserConfig) this.target;
                boolean z = this.flag;
                Object obj = userConfig.lock;
                // The whole save holds the config lock, so it runs one at a time with any other
                // code that locks the same object.
                synchronized (obj) {
                    // Nothing is written before the config is loaded, so in-memory values not yet
                    // read from storage are not written over the stored ones.
                    if (!userConfig.configLoaded) {
                        Logger2.w("Could not save config because it is not loaded yet!");
                        return;
                    }
                    try {
                        if (BuildVars.LOGS_ENABLED) {
                            Logger2.d("Saving config... configLoaded = " + userConfig.configLoaded + ", user = " + userConfig.user + ", userId = " + userConfig.userId);
                        }
                        SharedPreferences.Editor edit = userConfig.getPreferences().edit();
                        // Only the account with index 0 stores the selected account, so that
                        // global value lives in a single preferences file.
                        if (userConfig.accountIndex == 0) {
                            edit.putInt("selectedAccount", UserConfig.SELECTED_ACCOUNT);
                        }
                        edit.putBoolean("registeredForPush", userConfig.registeredForPush);
                        edit.putInt("lastSendMessageId", userConfig.lastSendMessageId);
                        edit.putInt("contactsSavedCount", userConfig.contactsSavedCount);
                        edit.putInt("lastBroadcastId", userConfig.lastBroadcastId);
                        edit.putInt("lastContactsSyncTime", userConfig.lastContactsSyncTime);
                        edit.putInt("lastHintsSyncTime", userConfig.lastHintsSyncTime);
                        edit.putBoolean("draftsLoaded", userConfig.draftsLoaded);
                        edit.putBoolean("unreadDialogsLoaded", userConfig.unreadDialogsLoaded);
                        edit.putInt("ratingLoadTime", userConfig.ratingLoadTime);
                        edit.putInt("botRatingLoadTime", userConfig.botRatingLoadTime);
                        edit.putBoolean("contactsReimported", userConfig.contactsReimported);
                        edit.putInt("loginTime", userConfig.loginTime);
                        edit.putBoolean("syncContacts", userConfig.syncContacts);
                        edit.putBoolean("suggestContacts", userConfig.suggestContacts);
                        edit.putBoolean("hasSecureData", userConfig.hasSecureData);
                        edit.putBoolean("notificationsSettingsLoaded3", userConfig.notificationsSettingsLoaded);
                        edit.putBoolean("notificationsSignUpSettingsLoaded", userConfig.notificationsSignUpSettingsLoaded);
                        edit.putLong("autoDownloadConfigLoadTime", userConfig.autoDownloadConfigLoadTime);
                        edit.putBoolean("hasValidDialogLoadIds", userConfig.hasValidDialogLoadIds);
                        edit.putInt("sharingMyLocationUntil", userConfig.sharingMyLocationUntil);
                        edit.putInt("lastMyLocationShareTime", userConfig.lastMyLocationShareTime);
                        edit.putBoolean("filtersLoaded2", userConfig.filtersLoaded);
                        edit.putInt("businessCompanyState", userConfig.businessCompanyState);
                        edit.putBoolean("authorizationChangePhoneRequired", userConfig.authorizationChangePhoneRequired);
                        edit.putBoolean("authorizationChangePasswordRequired", userConfig.authorizationChangePasswordRequired);
                        edit.putInt("authorizationChangePasswordType", userConfig.authorizationChangePasswordType);
                        edit.putInt("financeIntroState", userConfig.financeIntroState);
                        edit.putInt("6migrateOffsetId", userConfig.migrateOffsetId);
                        // The offset id is always written, while the remaining offset fields are
                        // written only when it is not -1; with -1 their earlier stored values
                        // stay.
                        if (userConfig.migrateOffsetId != -1) {
                            edit.putInt("6migrateOffsetDate", userConfig.migrateOffsetDate);
                            edit.putLong("6migrateOffsetUserId", userConfig.migrateOffsetUserId);
                            edit.putLong("6migrateOffsetChatId", userConfig.migrateOffsetChatId);
                            edit.putLong("6migrateOffsetChannelId", userConfig.migrateOffsetChannelId);
                            edit.putLong("6migrateOffsetAccess", userConfig.migrateOffsetAccess);
                        }
                        // Terms are serialized and stored as Base64 flag 0 (default encoding). A
                        // failure is swallowed and leaves the earlier stored value, while null
                        // terms remove the key.
                        TermsOfService termsOfService = userConfig.terms;
                        if (termsOfService != null) {
                            try {
                                OutputBuffer wrap = new OutputBuffer(termsOfService.getNativeBuffer());
                                TermsOfService termsOfService2 = userConfig.terms;
                                termsOfService2.getClass();
                                Serializer.serialize(termsOfService2, wrap);
                                edit.putString("terms", Base64.encodeToString(wrap.stream.toByteArray(), 0));
                                wrap.release();
                            } catch (Exception unused) {
                            }
                        } else {
                            edit.remove("terms");
                        }
                        // Shared configuration is saved while the lock is still held and before
                        // the user fields are added to the editor.
                        SharedConfig.saveConfig();
                        // The user is serialized only when the flag is true. A false flag with a
                        // user present leaves the stored user as it was, and a null user removes
                        // both the user and userId keys.
                        if (userConfig.user != null) {
                            if (z) {
                                OutputBuffer output = new OutputBuffer();
                                UserItem userItem = userConfig.user;
                                userItem.getClass();
                                Serializer.serialize(userItem, output);
                                edit.putString("user", Base64.encodeToString(output.stream.toByteArray(), 0));
                                edit.putLong("userId", userConfig.user.id);
                                output.release();
                            }
                        } else {
                            edit.remove("user");
                            edit.remove("userId");
                        }
                        // One synchronous commit applies every key at once, so a reader never sees
                        // part of the save.
                        edit.commit();
                        return;
                    } catch (Exception e) {
                        Logger2.e(e);
                        return;
                    }
                }
            }
            case 7: {
                SelectionListener2 state = (SelectionListener2) this.target;
                boolean z = this.flag;
                // An empty query starts a fresh search; a non-empty one continues from the current
                // results.
                boolean isEmpty = TextUtils.isEmpty(state.query);
                ArrayList items = state.results;
                // True when there are no results yet or a load was in progress; it is passed to
                // the callback with the query.
                boolean z2 = items.isEmpty() || state.loading;
                String searchQuery = state.query;
                state.searching = true;
                state.loading = false;
                // The clear task exists only for an empty query with the flag set, and it is
                // scheduled to run 300 ms later.
                ClearQueryTask clearQueryTask = isEmpty && z ? new ClearQueryTask(state, 0) : null;
                if (isEmpty) {
                    AndroidUtilities.runDelayed(clearQueryTask, 300L);
                }
                // The paging anchor comes from Serializer.getItem(1, items) only for a non-empty
                // query with existing results; otherwise there is no anchor.
                ChatInviteImporter item = isEmpty ? null : items.isEmpty() ? null : (ChatInviteImporter) Serializer.getItem(1, items);
                BaseController controller = state.controller;
                long j = state.dialogId;
                LongSparseArray longSparseArray = state.cache;
                SearchCallback searchCallback = new SearchCallback(state, isEmpty, clearQueryTask, searchQuery, z2);
                controller.getClass();
                boolean isEmpty2 = TextUtils.isEmpty(searchQuery);
                SearchRequest searchRequest = new SearchRequest();
                // The peer is looked up with the dialog id negated, so a dialog id of -100 asks
                // for peer 100.
                searchRequest.peer = MessagesController.getInstance(controller.accountId).getInputPeer(-j);
                searchRequest.global = true;
                // Each request asks for at most 30 members.
                searchRequest.limit = 30;
                if (!isEmpty2) {
                    searchRequest.query = searchQuery;
                }
                // With no anchor the first page is requested. Otherwise the anchor's user, taken
                // from the cache by its user id, and its date set the offset for the next page.
                if (item == null) {
                    searchRequest.inputPeer = InputUserEmpty.INSTANCE;
                } else {
                    searchRequest.inputPeer = controller.getUsers().getInputUser((UserItem) longSparseArray.get(item.userId));
                    searchRequest.offsetDate = item.date;
                }
                // The id of the sent request is kept on the state, and the response is routed
                // through ResponseHandler mode 2 to the search callback.
                state.requestId = controller.getConnection().sendRequest(searchRequest, new ResponseHandler(controller, j, searchCallback, 2), 0);
                return;
            }
            case 8: {
                boolean z = this.flag;
                VideoCapturerDevice device = (VideoCapturerDevice) this.target;
                VideoCapturerDevice.Companion companion = VideoCapturerDevice.COMPANION;
                // Initialization is checked before either static device slot is assigned.
                VideoCapturerDevice.Companion.checkInitialized();
                // The flag picks the slot: true stores the device as the front camera, false as
                // the back camera.
                if (z) {
                    VideoCapturerDevice.frontDevice = device;
                    return;
                } else {
                    VideoCapturerDevice.backDevice = device;
                    return;
                }
            }
            case 9: {
                DispatchingCallback callback = (DispatchingCallback) this.target;
                // The flag becomes a connection state, which is posted to the group call manager
                // through TaskRunner code 1 instead of being applied on this thread.
                ConnectionState state2 = this.flag ? ConnectionState.Connected : ConnectionState.Disconnected;
                GroupCallManager manager = (GroupCallManager) callback.target;
                AppUtils.post(new TaskRunner(manager, 1, state2));
                return;
            }
            case 10: {
                ControllerHolder holder = (ControllerHolder) this.target;
                boolean z = this.flag;
                PlayerProvider playerProvider = holder.provider;
                int i3 = EventIds.EVENT_ID;
                PlayerImpl player = ((PlayerHolder) playerProvider).player;
                // Listeners are notified, with event 23, only when the play-when-ready value
                // actually changes.
                if (player.playWhenReady != z) {
                    player.playWhenReady = z;
                    player.listeners.sendEvent(23, new PlayWhenReadyEvent(z));
                    return;
                }
                return;
            }
            case 11: {
                boolean z = this.flag;
                VideoCallView videoCallView = (VideoCallView) this.target;
                // Only a true flag hides the preview, and INVISIBLE keeps its layout space; a
                // false flag changes nothing.
                if (z) {
                    videoCallView.previewContainer.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            case 12: {
                VideoPreviewLayout videoPreviewLayout = (VideoPreviewLayout) this.target;
                boolean z = this.flag;
                // Alpha is reset to fully opaque before the visibility animation starts from it.
                videoPreviewLayout.alpha = 1.0f;
                videoPreviewLayout.animateVisibility(z, false);
                return;
            }
            case 13: {
                PendingLoad pendingLoad = (PendingLoad) this.target;
                boolean z = this.flag;
                // Only a true flag starts the load; both snapshots are read once and the same
                // instances go to the combiner and the merge task.
                if (z) {
                    LoadSession session = (LoadSession) pendingLoad.payload;
                    Snapshot first = session.firstSource.get();
                    Snapshot second = session.secondSource.get();
                    Combiner.combine(first, second)
                        .then(session.scheduler, new MergeTask(session, first, second, 10))
                        .onComplete(new Completion(pendingLoad, 1));
                    return;
                }
                return;
            }
            case 14: {
                BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) this.target;
                boolean z = this.flag;
                // An existing pin is stored under "pin_" plus the dialog key before the pinned
                // lists and scroll positions are reset to zero.
                if (!bottomSheetLayout.pinnedIds.isEmpty()) {
                    MessagesController.getInstance(bottomSheetLayout.accountId).preferences.edit().putInt("pin_" + bottomSheetLayout.dialogKey, (Integer) bottomSheetLayout.pinnedIds.get(0)).commit();
                    bottomSheetLayout.pinnedIds.clear();
                    bottomSheetLayout.pinnedItems.clear();
                    bottomSheetLayout.pinnedOffset = 0;
                    bottomSheetLayout.scrollPos = 0;
                    bottomSheetLayout.scrollTarget = 0;
                    bottomSheetLayout.setPinnedPosition(0, true);
                }
                // The pin cache is always updated with the flag, whether or not there were pinned
                // ids.
                bottomSheetLayout.getPinCache().setPinned(1, bottomSheetLayout.dialogKey, z);
                bottomSheetLayout.pinChanged = false;
                bottomSheetLayout.updateChats(false, null);
                bottomSheetLayout.adapter.setSwipeEnabled(false);
                return;
            }
            case 15: {
                boolean z = this.flag;
                View view = (View) this.target;
                // Only a false flag removes the view from layout with GONE; true leaves it
                // unchanged.
                if (!z) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 16: {
                ListHolder listHolder = (ListHolder) this.target;
                boolean z = this.flag;
                ChatInput chatInput3 = ((ChatListView) listHolder.owner).input;
                // The flag picks video or photo media for the action started on the list owner's
                // chat input.
                new ActionRunner(chatInput3, null)
                    .withArgs(z ? MediaType.VIDEO : MediaType.PHOTO, 1, -115203550, -1, null).start();
                return;
            }
            default: {
                ChatActionHolder holder = (ChatActionHolder) this.target;
                boolean z = this.flag;
                BaseFragment chatFragment = (ChatFragment) holder.target;
                // The action starts only while the fragment is still attached to an activity.
                if (chatFragment.getParentActivity() != null) {
                    ActionRunner.create(chatFragment, z, null).start();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Same as the first constructor with the boolean given first.
     */
    public TaskRunnable4(boolean z, Object obj, int i) {
        this.taskType = i;
        this.flag = z;
        this.target = obj;
    }
}
