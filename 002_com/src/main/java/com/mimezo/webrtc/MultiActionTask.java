/*
 * Runnable that carries an action code, two int arguments and a target, and performs one action
 * chosen by the code when run. Codes 0 to 7 each cast the target to a fixed type and pass the two
 * ints to it, covering video helpers, a view resize, call media state, a native connection
 * discard, an animation range and a list scroll. Any other code, including the 8 set by the
 * ItemDelegate constructor, reads the recent search rows, attaches their users and chats, and
 * posts the sorted list to the UI thread. Only that last path can reach the error log at the end
 * of run.
 */
package com.mimezo.webrtc;

import android.text.TextUtils;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.voip.instance.NativeVideoStateType;
import com.mimezo.calls.MuteState;
import com.mimezo.calls.ResizableView;
import com.mimezo.call.CallListener;
import com.mimezo.call.CallManager2;
import com.mimezo.call.CallTimeoutTask;
import com.mimezo.call.NativeCallInstance;
import com.mimezo.chatui.ContentPanel;
import com.mimezo.chatui.ItemComparator;
import com.mimezo.chatui.ListScreen;
import com.mimezo.chatui.DeliverTask;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.events2.OnCallParamsChanged;
import com.mimezo.list.RecyclerList;
import com.mimezo.list.ListLayout;
import com.mimezo.storage.Cursor2;
import com.mimezo.support.AppUtils;
import com.mimezo.schema.ChatItem;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.UserItem;
import com.mimezo.collection.ListState;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatState;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.util.ObjectHolder;
import com.mimezo.search.ItemDelegate;
import com.mimezo.search.TrackEntry;

import java.util.ArrayList;
import java.util.Collections;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

public final class MultiActionTask implements Runnable {
    public final int action;
    public final int firstArg;
    public final int secondArg;
    public final Object target;

    /**
     * Fixes the action to 8, which falls to the default branch; there firstArg is the account and
     * secondArg the search mode.
     */
    public MultiActionTask(int firstArg, int secondArg, ItemDelegate itemDelegate) {
        this.action = 8;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.target = itemDelegate;
    }

    /**
     * The parameter order differs from the field order: target first, then the two ints, then the
     * action code.
     */
    public MultiActionTask(Object target, int firstArg, int secondArg, int action) {
        this.action = action;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        TrackEntry recentCallsDao;
        Exception e;
        switch (this.action) {
            case 0:
                SurfaceTextureHelper.e((SurfaceTextureHelper) this.target, this.firstArg, this.secondArg);
                return;
            case 1:
                SurfaceViewRenderer.a((SurfaceViewRenderer) this.target, this.firstArg, this.secondArg);
                return;
            case 2:
                ObjectHolder objectHolder = (ObjectHolder) this.target;
                ChatState chatState = (ChatState) objectHolder.payload;
                // Releases only when firstArg matches the active index, secondArg is 4 and a
                // handle is held; the field is nulled after a successful release so a repeated run
                // does nothing, while a failing release is logged and leaves the handle set.
                if (this.firstArg == chatState.activeIndex && this.secondArg == 4 && chatState.activeHandle != null) {
                    try {
                        chatState.activeHandle.release();
                        chatState.activeHandle = null;
                        return;
                    } catch (Exception releaseError) {
                        Logger2.error(releaseError);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ResizableView view = (ResizableView) this.target;
                view.cachedLayout = null;
                // The new size is stored before updateContentSize and requestLayout run, so both
                // see the values passed in.
                view.contentWidth = this.firstArg;
                view.contentHeight = this.secondArg;
                view.updateContentSize();
                view.requestLayout();
                return;
            case 4:
                CallListener callListener = ((NativeCallInstance) this.target).listener;
                // firstArg 0 maps to Muted and any other value to Active; secondArg 1 maps to
                // Paused, 2 to Active and anything else to Inactive. For example (0, 2) gives
                // muted audio with active video, so isAudioAllowed becomes false.
                MuteState muteState = this.firstArg == 0 ? MuteState.Muted : MuteState.Active;
                int videoState = this.secondArg;
                NativeVideoStateType capturerState = videoState != 1 ? videoState != 2 ? NativeVideoStateType.Inactive : NativeVideoStateType.Active : NativeVideoStateType.Paused;
                // The listener must be a CallManager2, or this cast throws.
                CallManager2 callManager = (CallManager2) callListener;
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.of(callManager).debug("Media state updated: audio = " + muteState + ", video = " + capturerState);
                }
                callManager.isAudioAllowed = muteState == MuteState.Active;
                callManager.callActiveState = capturerState;
                // Both state fields are written before the timeout task is posted and the
                // params-changed event is emitted, so each of them observes the new values.
                AppUtils.post(new CallTimeoutTask(callManager, 4));
                callManager.getEventBus().emit(OnCallParamsChanged.INSTANCE);
                return;
            case 5:
                ConnectionsManager accounts = (ConnectionsManager) this.target;
                // The two ints go straight to the native call, together with the manager's current
                // account.
                ConnectionsManagerJni.nativeDiscardConnection(accounts.currentAccount, this.firstArg, this.secondArg);
                return;
            case 6:
                ContentPanel contentPanel = (ContentPanel) this.target;
                // Both ends of the range are set before the animator starts.
                contentPanel.range.setFrom(this.firstArg);
                contentPanel.range.setTo(this.secondArg);
                contentPanel.animator.start();
                return;
            case 7:
                RecyclerList list = ((ListScreen) this.target).listView;
                // The scroll is skipped without error when either the list view or its layout
                // manager is not yet present.
                if (list == null) {
                    return;
                }
                ListLayout layout = list.layoutManager;
                if (layout != null) {
                    layout.scrollTo(this.firstArg, this.secondArg);
                    return;
                }
                return;
            default:
                // Loads the recent search entries, then fills in their users and chats.
                int account = this.firstArg;
                ItemDelegate itemDelegate = (ItemDelegate) this.target;
                try {
                    // The query reads every row of search_recent; column 0 is the dialog id and
                    // column 1 the int date kept for the entry.
                    Cursor2 cursor = ChatController.getInstance(account).database.query("SELECT did, date FROM search_recent WHERE 1");
                    ArrayList userIds = new ArrayList();
                    ArrayList chatIds = new ArrayList();
                    ArrayList entries = new ArrayList();
                    ListState listState = new ListState(null);
                    while (cursor.next()) {
                        long dialogId = cursor.longValue(0);
                        if (Logger2.isUserDialog(dialogId)) {
                            // Users are left out entirely in mode 2 and when already listed.
                            if (this.secondArg == 2 || userIds.contains(Long.valueOf(dialogId))) {
                                continue;
                            }
                            // The first row read for a dialog supplies its date; later rows for
                            // the same dialog fail the contains check and are ignored.
                            userIds.add(Long.valueOf(dialogId));
                            recentCallsDao = new TrackEntry();
                            recentCallsDao.dialogId = dialogId;
                            recentCallsDao.date = cursor.intValue(1);
                            entries.add(recentCallsDao);
                            listState.put(recentCallsDao.dialogId, recentCallsDao);
                        } else {
                            // A non-user dialog is looked up under its negated id, so a dialog id
                            // of -100 becomes chat id 100 for the load query, while the entry
                            // stays keyed by -100.
                            long chatId = -dialogId;
                            if (!chatIds.contains(Long.valueOf(chatId))) {
                                chatIds.add(Long.valueOf(chatId));
                                recentCallsDao = new TrackEntry();
                                recentCallsDao.dialogId = dialogId;
                                recentCallsDao.date = cursor.intValue(1);
                                entries.add(recentCallsDao);
                                listState.put(recentCallsDao.dialogId, recentCallsDao);
                            }
                        }
                    }
                    cursor.close();
                    ArrayList users = new ArrayList();
                    if (!chatIds.isEmpty()) {
                        ArrayList chats = new ArrayList();
                        // The chat ids are joined into one comma-separated list, such as 100,200,
                        // and the loader appends the items it finds to chats.
                        ChatController.getInstance(account).loadChats(TextUtils.join(",", chatIds), chats);
                        for (int index = 0; index < chats.size(); index++) {
                            Identifiable identifiable = (Identifiable) chats.get(index);
                            // Negating the loaded id restores the dialog-id key the entry was
                            // stored under, so chat 100 is looked up as -100.
                            long key = -identifiable.getId();
                            if (identifiable instanceof ChatItem && ((ChatItem) identifiable).migratedTo != null) {
                                // Migrated chats are dropped from the results.
                                recentCallsDao = (TrackEntry) listState.get(key);
                                listState.remove(key);
                                if (recentCallsDao != null) {
                                    entries.remove(recentCallsDao);
                                }
                            } else {
                                // A chat the loader does not return keeps a null item in its
                                // entry.
                                recentCallsDao = (TrackEntry) listState.get(key);
                                if (recentCallsDao != null) {
                                    recentCallsDao.item = identifiable;
                                }
                            }
                        }
                    }
                    if (!userIds.isEmpty()) {
                        // Each user entry is looked up by the user's id, which must equal the
                        // dialog id the entry was stored under for the item to attach.
                        ChatController.getInstance(account).loadUsers(TextUtils.join(",", userIds), users);
                        for (int index = 0; index < users.size(); index++) {
                            UserItem userItem = (UserItem) users.get(index);
                            TrackEntry trackEntry = (TrackEntry) listState.get(userItem.id);
                            if (trackEntry != null) {
                                trackEntry.item = userItem;
                            }
                        }
                    }
                    // Sorting with comparator mode 4 happens only after all items are attached,
                    // and the list is then handed, with the lookup state, to the UI thread.
                    Collections.sort(entries, new ItemComparator(4));
                    AndroidUtilities.runOnUiThread(new DeliverTask(itemDelegate, entries, listState, 20));
                    return;
                } catch (Exception caught) {
                    e = caught;
                }
                // Only this branch reaches the log call below; every other case returns from
                // inside the switch.
                break;
        }
        // e is always set here, since the catch above is the only path that reaches this line.
        Logger2.error(e);
    }
}
