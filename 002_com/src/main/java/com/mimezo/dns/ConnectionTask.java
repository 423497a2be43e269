/*
 * Performs one of three per-account jobs chosen by action: 0 flushes the controller's queue, 1
 * runs a housekeeping pass over MessagesController state, and any other value saves the user
 * config and resets dialogs when a user is logged in. The pass fires expired timeouts, sends
 * online or offline status, resets stalled update queues, batches pending sends, and drops expired
 * entries from several timed collections, posting UI-thread tasks only when something changed. It
 * reads and writes the controller's shared fields directly. Several steps set a flag or timestamp
 * before sending, so the next pass does not repeat them.
 */
package com.mimezo.dns;

import com.mimezo.messenger.SharedConfig;
import com.mimezo.tgnet.ConnectionsManager;
import android.os.SystemClock;

import com.mimezo.api.GetTermsOfServiceUpdate;
import com.mimezo.api2.GetDialogs;
import com.mimezo.api2.GetOnlines;
import com.mimezo.account.UpdateStatus;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.push.PushDispatcher;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.NullValueType;
import com.mimezo.support.Flags;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ChannelUpdateCallback;
import com.mimezo.tasks2.ControllerAction;
import com.mimezo.tasks2.ControllerCallback;
import com.mimezo.tasks2.ControllerTask;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DeviceInfo;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.PendingUpdate;
import com.mimezo.tasks2.ResultCallback2;
import com.mimezo.tasks2.TimeoutEntry;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.collection.LongTimedSet;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ConnectionTask implements Runnable {
    public final int action;
    public final ConnectionsManager accounts;

    public ConnectionTask(ConnectionsManager accounts, int action) {
        this.action = action;
        this.accounts = accounts;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.accounts.getController().flushQueue();
                return;
            case 1:
                MessagesController controller = this.accounts.getController();
                EmptyInputStub emptyInput = EmptyInputStub.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                controller.setSyncing(false);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ArrayList timeoutEntries = controller.timeoutEntries;
                int size = timeoutEntries.size();
                // Removing an entry shifts the rest left, so i and size are both stepped back;
                // with [A expired, B], A is fired and removed at i=0, i returns to 0 and B is
                // checked next. The id also leaves timeoutIds so both collections stay in step.
                for (int i = 0; i < size; i++) {
                    TimeoutEntry timeoutEntry = (TimeoutEntry) timeoutEntries.get(i);
                    if (timeoutEntry.deadline <= elapsedRealtime) {
                        controller.onTimeout(timeoutEntry);
                        timeoutEntries.remove(i);
                        controller.timeoutIds.remove(timeoutEntry.id);
                        i--;
                        size--;
                    }
                }
                // Status and update-queue checks run only for an authorized account.
                if (controller.getConfig().isAuthorized()) {
                    // Offline is chosen when lastUpdate is non-zero or the app is inactive or
                    // paused; online only when lastUpdate is 0 and the app is active and not
                    // paused.
                    if (controller.connection().lastUpdate != 0 || !AppContext.isActive || AppContext.isPaused) {
                        // pushState 2 marks offline as already sent, and at least 2000 ms must lie
                        // between now and lastUpdate; Math.abs makes a clock moved backwards count
                        // as elapsed time too.
                        if (controller.pushState != 2 && !controller.pushPending && Math.abs(System.currentTimeMillis() - controller.connection().lastUpdate) >= 2000) {
                            controller.pushState = 2;
                            // Any earlier status request is cancelled first, and pushRequestId
                            // then takes the new request's id so the next change can cancel this
                            // one.
                            if (controller.pushRequestId != 0) {
                                controller.connection().cancelRequest(controller.pushRequestId, true);
                            }
                            UpdateStatus updateStatus = new UpdateStatus();
                            updateStatus.offline = BoolTrue.INSTANCE;
                            controller.pushRequestId = controller.connection().sendRequest(updateStatus, new ControllerCallback(controller, 18), 0);
                        }
                    } else if (AppContext.lastActiveTime != 0 && Math.abs(AppContext.lastActiveTime - System.currentTimeMillis()) > 1000 && controller.pushState != 1 && (controller.pushRequestTime == 0 || Math.abs(System.currentTimeMillis() - controller.pushRequestTime) >= 55000 || controller.pushPending)) {
                        // Reached when lastActiveTime is set and more than 1000 ms from now,
                        // pushState is not already 1, and either no request time is recorded,
                        // 55000 ms have passed since pushRequestTime, or pushPending is set.
                        controller.pushState = 1;
                        if (controller.pushRequestId != 0) {
                            controller.connection().cancelRequest(controller.pushRequestId, true);
                        }
                        UpdateStatus updateStatus2 = new UpdateStatus();
                        updateStatus2.offline = BoolFalse.INSTANCE;
                        controller.pushRequestId = controller.connection().sendRequest(updateStatus2, new ControllerCallback(controller, 17), 0);
                    }
                    if (controller.channelQueues.size() != 0) {
                        for (int i2 = 0; i2 < controller.channelQueues.size(); i2++) {
                            long keyAt = controller.channelQueues.keyAt(i2);
                            // channelTimers.times is read with the same index as channelQueues, so
                            // the two must hold entries in the same order; timer 1000 with now
                            // 2600 gives 1600, at least 1500, so that channel is reset.
                            if (Math.abs(currentTimeMillis - controller.channelTimers.times[i2]) >= 1500) {
                                if (BuildVars.LOGS_ENABLED) {
                                    Logger2.log("QUEUE CHANNEL " + keyAt + " UPDATES WAIT TIMEOUT - CHECK QUEUE");
                                }
                                controller.resetChannelUpdates(0, keyAt);
                            }
                        }
                    }
                    for (int i3 = 0; i3 < 3; i3++) {
                        // Queues 0 to 2 are checked; a queueTime of 0 means the queue is not
                        // waiting, otherwise it is reset once 1500 ms have passed.
                        if (!(controller.queueTime(i3) == 0 || Math.abs(currentTimeMillis - controller.queueTime(i3)) < 1500)) {
                            if (BuildVars.LOGS_ENABLED) {
                                Logger2.log(i3 + " QUEUE UPDATES WAIT TIMEOUT - CHECK QUEUE");
                            }
                            controller.resetQueue(i3, 0);
                        }
                    }
                }
                // Read once and shared by the tempIds cutoff and the ControllerAction below, so
                // both see the same value; the retryAt check at the end reads it again.
                int nativeGetCurrentTime = ConnectionsManagerJni.nativeGetCurrentTime(controller.connection().instanceId);
                // lastFlushTime is updated before sending, so this block runs at most once in any
                // 5000 ms window.
                if (Math.abs(System.currentTimeMillis() - controller.lastFlushTime) >= 5000) {
                    controller.lastFlushTime = System.currentTimeMillis();
                    if (controller.pendingSends.size() != 0) {
                        for (int i4 = 0; i4 < controller.pendingSends.size(); i4++) {
                            long pendingKey = controller.pendingSends.keyAt(i4);
                            GetDialogs getDialogs = new GetDialogs(emptyInput, new ArrayList(), NullValueType.INSTANCE);
                            getDialogs.peer = controller.getInputPeer(pendingKey);
                            ArrayList ids = (ArrayList) controller.pendingSends.valueAt(i4);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ids, "<set-?>");
                            getDialogs.ids = ids;
                            // One GetDialogs request per peer key carries that key's collected
                            // ids; only the first request of the batch gets flag true.
                            getDialogs.flag = Flags.of(i4 == 0);
                            controller.connection().sendRequest(getDialogs, new ChannelUpdateCallback(controller, pendingKey, getDialogs, 7), 0);
                        }
                        // Cleared only after the loop, since the loop indexes into the same
                        // collection.
                        controller.pendingSends.clear();
                    }
                    // Checked on every 5000 ms pass, whether or not any sends were queued.
                    if (controller.pendingCount > 0) {
                        AndroidUtilities.runOnUiThread(new ControllerAction(controller, nativeGetCurrentTime, 2));
                    }
                }
                if (!controller.tempIds.isEmpty()) {
                    ArrayList expired = null;
                    // Expired keys are gathered first and removed after the loop, so the map is
                    // not changed while its entry set is iterated; a value is expired when below
                    // native time minus 30, so 970 with time 1001 goes, as 970 < 971.
                    for (Map.Entry entry : (Set<Map.Entry>) controller.tempIds.entrySet()) {
                        if (((Integer) entry.getValue()).intValue() < nativeGetCurrentTime - 30) {
                            if (expired == null) {
                                expired = new ArrayList();
                            }
                            expired.add((Long) entry.getKey());
                        }
                    }
                    if (expired != null) {
                        Iterator it = expired.iterator();
                        while (it.hasNext()) {
                            controller.tempIds.remove((Long) it.next());
                        }
                        // The UI task is posted only when at least one key was removed.
                        AndroidUtilities.runOnUiThread(new ControllerTask(controller, 16));
                    }
                }
                if (controller.deadlineSet.count != 0) {
                    int i5 = 0;
                    while (true) {
                        LongTimedSet longTimedSet = controller.deadlineSet;
                        if (i5 >= longTimedSet.count) {
                            break;
                        }
                        long key = longTimedSet.keys[i5];
                        // deadlineSet times are compared with whole seconds of the wall clock.
                        if (longTimedSet.times[i5] < System.currentTimeMillis() / 1000) {
                            controller.deadlineSet.remove(key);
                            // Stepping i5 back cancels the i5++ below, so the same index is
                            // checked again after the removal.
                            i5--;
                            if (controller.knownIds.indexOf(key) >= 0) {
                                controller.removeUser(key);
                            }
                        }
                        i5++;
                    }
                }
                if (controller.pendingChannels.count != 0) {
                    // pendingChannels uses elapsed-realtime seconds, unlike deadlineSet's
                    // wall-clock seconds.
                    long elapsedSeconds = SystemClock.elapsedRealtime() / 1000;
                    int i6 = 0;
                    while (true) {
                        LongTimedSet longTimedSet2 = controller.pendingChannels;
                        if (i6 >= longTimedSet2.count) {
                            break;
                        }
                        long channelKey = longTimedSet2.keys[i6];
                        if (longTimedSet2.times[i6] < elapsedSeconds) {
                            // A channel still in knownIds is rescheduled 300 s ahead at the same
                            // index, so elapsedSeconds 1000 gives 1300; otherwise it is removed
                            // and the index stepped back. Either way one GetOnlines request goes
                            // out for the negated key.
                            if (controller.knownIds.indexOf(channelKey) >= 0) {
                                controller.pendingChannels.put((int) (300 + elapsedSeconds), channelKey);
                            } else {
                                controller.pendingChannels.remove(channelKey);
                                i6--;
                            }
                            GetOnlines getOnlines = new GetOnlines(emptyInput);
                            getOnlines.peer = controller.getInputPeer(-channelKey);
                            controller.connection().sendRequest(getOnlines, new ResultCallback2(controller, channelKey, 13), 0);
                        }
                        i6++;
                    }
                }
                // Also runs with an empty map when pendingCountCache differs from its size, so
                // flushPending is still called.
                if (!controller.pendingByChat.isEmpty() || controller.pendingCountCache != controller.pendingByChat.size()) {
                    // Key sets are copied so entries can be removed from the maps during the
                    // loops; each copy is trimmed with a matching index step-back.
                    ArrayList chatIds = new ArrayList(controller.pendingByChat.keySet());
                    boolean removedAny = false;
                    for (int i7 = 0; i7 < chatIds.size(); i7++) {
                        Long chatId = (Long) chatIds.get(i7);
                        ConcurrentHashMap byType = (ConcurrentHashMap) controller.pendingByChat.get(chatId);
                        if (byType != null) {
                            ArrayList typeKeys = new ArrayList(byType.keySet());
                            for (int i8 = 0; i8 < typeKeys.size(); i8++) {
                                Integer type = (Integer) typeKeys.get(i8);
                                ArrayList updates = (ArrayList) byType.get(type);
                                if (updates != null) {
                                    for (int i9 = 0; i9 < updates.size(); i9++) {
                                        PendingUpdate pendingUpdate = (PendingUpdate) updates.get(i9);
                                        // An update older than 5900 ms is dropped: time 1000 with
                                        // now 7000 gives 6900 < 7000, so it goes.
                                        if (pendingUpdate.time + 5900 < currentTimeMillis) {
                                            updates.remove(pendingUpdate);
                                            i9--;
                                            removedAny = true;
                                        }
                                    }
                                }
                                // Empty or null type lists are removed, then chats left with no
                                // types, so no empty containers remain.
                                if (updates == null || updates.isEmpty()) {
                                    byType.remove(type);
                                    typeKeys.remove(i8);
                                    i8--;
                                }
                            }
                        }
                        if (byType == null || byType.isEmpty()) {
                            controller.pendingByChat.remove(chatId);
                            chatIds.remove(i7);
                            i7--;
                        }
                    }
                    controller.flushPending();
                    // flushPending runs on every pass through this block, but the UI task is
                    // posted only if some update expired.
                    if (removedAny) {
                        AndroidUtilities.runOnUiThread(new ControllerTask(controller, 17));
                    }
                }
                // Runs only in ThemeColors mode 1, once at least 60 ms of wall-clock time separate
                // now from lastSyncTime, a static field and so shared by every controller.
                if (ThemeColors.mode == 1 && Math.abs(currentTimeMillis - MessagesController.lastSyncTime) >= 60) {
                    AndroidUtilities.runOnUiThread(controller.onFlush);
                    MessagesController.lastSyncTime = currentTimeMillis;
                }
                controller.getConfig();
                // Requires lastActivity to be set and 10800000 ms (three hours) of elapsed
                // realtime since it.
                if (controller.lastActivity != 0 && Math.abs(SystemClock.elapsedRealtime() - controller.lastActivity) >= 10800000) {
                    PushDispatcher.instance.schedule(SharedConfig.primary, SharedConfig.secondary);
                }
                DeviceInfo.forAccount(((AccountInstance) controller.owner).accountId).sync();
                // retryScheduled is set before sending, so later passes skip this while it stays
                // set; the request goes out only once native time reaches retryAt for an
                // authorized account.
                if (controller.retryAt <= ConnectionsManagerJni.nativeGetCurrentTime(controller.connection().instanceId) && !controller.retryScheduled && controller.getConfig().isAuthorized()) {
                    controller.retryScheduled = true;
                    controller.connection().sendRequest(GetTermsOfServiceUpdate.INSTANCE, new ControllerCallback(controller, 23), 0);
                    return;
                }
                return;
            default:
                int accountId = ((AccountInstance) this.accounts.owner).accountId;
                // Saving and the dialog reset happen only when the account has a non-zero client
                // user id; otherwise nothing is done.
                if (UserConfig.getInstance(accountId).getClientUserId() != 0) {
                    UserConfig.getInstance(accountId).saveConfig();
                    MessagesController.getInstance(accountId).resetDialogs(0);
                    return;
                }
                return;
        }
    }
}
