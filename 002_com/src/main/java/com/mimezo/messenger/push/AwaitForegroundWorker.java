/*
 * WorkManager worker that resumes the network of the account given in its ACCOUNT input. It
 * succeeds at once if the app is already in the foreground. Otherwise it schedules an
 * IndexedRunnable for 40 seconds later, keeps the promise and that future in pendingWork, and adds
 * itself to the foreground detector's onPauseQueue. onStopped removes it from that queue and
 * pauses the network, unless this is the selected account and the app is in the background.
 */
package com.mimezo.messenger.push;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.IndexedRunnable;
import com.mimezo.push.ScheduleState;
import com.mimezo.push.RunningTask;
import com.mimezo.push.IdleScheduleState;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.ForegroundDetector;
import com.mimezo.tasks2.UserConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class AwaitForegroundWorker extends ListenableWorker implements TaggedLogging {

    public final int currentAccount;
    public final ScheduledExecutorService scheduler;
    public ScheduleState pendingWork;
    public final String tag = "AwaitForegroundWorker";

    public AwaitForegroundWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Object obj = workerParams.getInputData().getKeyValueMap().get("ACCOUNT");
        // ACCOUNT must be an Integer; any other type or a missing key falls back to account 0.
        this.currentAccount = ((Number) (obj instanceof Integer ? obj : 0)).intValue();
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // Starts idle; startWork replaces it only on the background path.
        this.pendingWork = IdleScheduleState.INSTANCE;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final void onStopped() {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("Stopping await foreground work");
        }
        ForegroundDetector.forgroundApp.onPauseQueue.remove(this);
        // The network is left running only when this worker's account is the selected one and the
        // app is in the background.
        if (UserConfig.selectedAccount != currentAccount || ForegroundDetector.forgroundApp.isForeground()) {
            ConnectionsManager.getInstance(this.currentAccount).pauseNetwork(true, false);
        }
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        // The resume happens before the foreground check, so the early-success path also resumes
        // the network.
        ConnectionsManager.getInstance(this.currentAccount).resumeNetwork();
        SettableFuture<Result> promise = SettableFuture.create();
        if (ForegroundDetector.forgroundApp.isForeground()) {
            promise.set(Result.success());
            return promise;
        }
        // The job gets the promise and this worker; it runs on the worker's own single-thread
        // scheduler.
        IndexedRunnable timeoutJob = new IndexedRunnable(promise, 1, this);
        java.util.concurrent.TimeUnit timeUnit = java.util.concurrent.TimeUnit.SECONDS;
        // Runs once, 40 seconds after startWork.
        ScheduledFuture<?> task = scheduler.schedule(timeoutJob, 40L, timeUnit);
        this.pendingWork = new RunningTask(promise, task);
        ForegroundDetector.forgroundApp.onPauseQueue.add(this);
        return promise;
    }

    @Override
    public final String getTag() {
        return tag;
    }
}
