/*
 * Holds one job as an owner, a kind and an argument, and run() casts owner and argument to
 * whatever the chosen kind expects, so a pair that doesn't match its kind fails with a
 * ClassCastException.
 */
package com.mimezo.tasks;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.huawei.hms.push.RemoteMessage;
import com.mimezo.messenger.push.AwaitForegroundWorker;
import com.mimezo.push.IdleScheduleState;
import com.mimezo.push.PushDispatcher;
import com.mimezo.push.PushProvider;
import com.mimezo.tasks2.ForegroundDetector;

/**
 * The push services' small jobs, picked by kind: 1 an AwaitForegroundWorker's wait timing out (its work ends), 2 and
 * 4 a new Firebase or Huawei push token, 3 a Huawei push message.
 */
public final class IndexedRunnable implements Runnable {

    public final Object owner;
    public final int kind;
    public final Object argument;

    public IndexedRunnable(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Every kind other than 1, 2 and 3 falls to the Huawei token branch, not only kind 4.
        switch (kind) {
            case 1: {
                AwaitForegroundWorker worker = (AwaitForegroundWorker) argument;
                // Removing the worker from the pause queue and setting its idle state both happen
                // before the future is set, so they are done by the time success is reported.
                ForegroundDetector.forgroundApp.onPauseQueue.remove(worker);
                worker.pendingWork = IdleScheduleState.INSTANCE;
                ((SettableFuture<ListenableWorker.Result>) owner).set(ListenableWorker.Result.success());
                break;
            }
            case 2:
                PushDispatcher.instance.setToken(PushProvider.Firebase, (String) argument);
                break;
            case 3: {
                RemoteMessage message = (RemoteMessage) argument;
                // Only the "p" entry of the data map is dispatched, together with the message's
                // sent time; a message without that entry is dropped.
                String data = message.getDataOfMap().get("p");
                if (data != null) {
                    PushDispatcher.processPush(PushProvider.Huawei, data, message.getSentTime(), 0);
                }
                break;
            }
            default:
                PushDispatcher.instance.setToken(PushProvider.Huawei, (String) argument);
        }
    }
}
