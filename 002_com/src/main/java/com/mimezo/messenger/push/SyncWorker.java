/*
 * WorkManager worker for the account given in its ACCOUNT input. It succeeds at once when the app
 * is in the foreground. Otherwise it runs a CacheRequest on its scheduler every second, starting
 * one second after startWork. The promise, the periodic future and the start time are stored in
 * syncTasks at the account's index, and the network is then resumed. onStopped pauses the network
 * unless this is the selected account and the app is in the background.
 */
package com.mimezo.messenger.push;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.CacheRequest;
import com.mimezo.push.TimedTaskState;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.ForegroundDetector;
import com.mimezo.tasks2.UserConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class SyncWorker extends ListenableWorker implements TaggedLogging {

    /**
     * One slot per account index, so only indices 0 to 2 fit; a later startWork for the same
     * account overwrites its slot.
     */
    public static final TimedTaskState[] syncTasks = new TimedTaskState[3];
    public final int currentAccount;
    public final ScheduledExecutorService scheduler;
    public final String tag = "SyncWorker";

    public SyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Object obj = workerParams.getInputData().getKeyValueMap().get("ACCOUNT");
        // ACCOUNT must be an Integer; any other type or a missing key falls back to account 0.
        this.currentAccount = ((Number) (obj instanceof Integer ? obj : 0)).intValue();
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final void onStopped() {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("Stopping sync work");
        }
        // The network keeps running only for the selected account while the app is in the
        // background.
        if (UserConfig.selectedAccount != currentAccount || ForegroundDetector.forgroundApp.isForeground()) {
            ConnectionsManager.getInstance(this.currentAccount).pauseNetwork(true, false);
        }
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("Starting sync work...");
        }
        SettableFuture<Result> promise = SettableFuture.create();
        // Unlike AwaitForegroundWorker, this early-success path does not resume the network.
        if (ForegroundDetector.forgroundApp.isForeground()) {
            promise.set(Result.success());
            return promise;
        }

        CacheRequest task = new CacheRequest(22, this);
        java.util.concurrent.TimeUnit timeUnit = java.util.concurrent.TimeUnit.SECONDS;
        // First run after 1 second, then one run every second until the future is cancelled.
        ScheduledFuture<?> task2 = scheduler.scheduleAtFixedRate(task, 1L, 1L, timeUnit);
        long currentTimeMillis = System.currentTimeMillis();
        TimedTaskState timedTaskState = new TimedTaskState(promise, task2, currentTimeMillis);

        // Stored before the network is resumed, so the account's slot already holds this run's
        // state.
        syncTasks[this.currentAccount] = timedTaskState;
        ConnectionsManager.getInstance(this.currentAccount).resumeNetwork();
        return promise;
    }

    @Override
    public final String getTag() {
        return tag;
    }
}
