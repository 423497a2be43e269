package com.mimezo.tasks;

import androidx.work.ListenableWorker;

import com.mimezo.messenger.push.SyncWorker;
import com.mimezo.push.TimedTaskState;
import com.mimezo.tasks2.ForegroundDetector;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tgnet.ConnectionsManager;

/**
 * Kind 22: a SyncWorker's check, every second. The sync is done once the server's updates (a difference or pushed
 * ones) came after it started and none came for a second, or after a minute at most; the account's network is
 * then paused again unless the app is in the foreground.
 */
public final class CacheRequest implements Runnable {

    private static final long QUIET_MS = 1000;
    private static final long LONGEST_MS = 60_000;

    public final int kind;
    public final Object owner;

    public CacheRequest(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 22) {
            checkSync();
        }
    }

    private void checkSync() {
        SyncWorker worker = (SyncWorker) owner;
        TimedTaskState state = SyncWorker.syncTasks[worker.currentAccount];
        if (state == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long received = MessagesController.getInstance(worker.currentAccount).lastUpdateTime;
        if (received >= state.startedAt) {
            state.lastUpdateReceivedAt = received;
        }
        if ((state.lastUpdateReceivedAt == null || now - state.lastUpdateReceivedAt < QUIET_MS) && now - state.startedAt < LONGEST_MS) {
            return;
        }
        SyncWorker.syncTasks[worker.currentAccount] = null;
        state.repeatedTask.cancel(false);
        if (!ForegroundDetector.forgroundApp.isForeground()) {
            ConnectionsManager.getInstance(worker.currentAccount).pauseNetwork(true, false);
        }
        state.future.set(ListenableWorker.Result.success());
    }
}
