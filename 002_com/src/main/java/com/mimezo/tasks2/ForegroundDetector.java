package com.mimezo.tasks2;

import com.mimezo.messenger.push.AwaitForegroundWorker;
import com.mimezo.push.IdleScheduleState;
import com.mimezo.push.RunningTask;
import com.mimezo.tgnet.ConnectionsManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.work.ListenableWorker;

/**
 * Whether the app is in the foreground (a messenger screen is shown), and the workers that wait for it to be: each
 * one's work ends when the app comes to the foreground.
 */
public final class ForegroundDetector {

    public static final ForegroundDetector forgroundApp = new ForegroundDetector();

    public final Set<AwaitForegroundWorker> onPauseQueue = new CopyOnWriteArraySet<>();

    public boolean isForeground() {
        return !AppContext.mainInterfacePaused;
    }

    /**
     * A messenger screen was shown: the selected account's network, which the background work may have paused, is
     * up again, and the waiting workers' work is done (their timeouts no longer run).
     */
    public void onForeground() {
        ConnectionsManager.getInstance(UserConfig.selectedAccount).resumeNetwork();
        for (AwaitForegroundWorker worker : onPauseQueue) {
            onPauseQueue.remove(worker);
            if (worker.pendingWork instanceof RunningTask) {
                RunningTask running = (RunningTask) worker.pendingWork;
                worker.pendingWork = IdleScheduleState.INSTANCE;
                running.timeout.cancel(false);
                running.future.set(ListenableWorker.Result.success());
            }
        }
    }
}
