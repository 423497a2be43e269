/*
 * Keeps one lazily created runner whose executor works on a dedicated background looper, and
 * offers a static way to submit a Callable and get its task at once.
 */
package com.mimezo.mlkit.support;

import android.os.HandlerThread;
import android.os.Looper;

import com.mimezo.dispatch.TaskRunnable;
import com.mimezo.os.SignInConfig;
import com.mimezo.tasks.MapMarker;
import com.mimezo.tasks.Task2;

import java.util.concurrent.Callable;

public final class TaskRunner {

    public static final Object LOCK = new Object();
    public static TaskRunner instance;
    public final SignInConfig executor;

    public TaskRunner(Looper looper) {
        this.executor = new SignInConfig(5, looper, false);
        Looper.getMainLooper();
    }

    /**
     * The first caller, under LOCK, starts the MLHandler thread with priority 9 and builds the
     * instance; later callers share it.
     */
    public static TaskRunner getInstance() {
        TaskRunner taskRunner;
        synchronized (LOCK) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new TaskRunner(handlerThread.getLooper());
            }
            taskRunner = instance;
        }
        return taskRunner;
    }

    /**
     * Returns mapMarker's task without waiting; the callable runs through TaskExecutor.
     */
    public static Task2 runOnWorker(Callable callable) {
        MapMarker mapMarker = new MapMarker();
        TaskRunnable runnable = new TaskRunnable(callable, mapMarker, false, 5);
        TaskExecutor.INSTANCE.execute(runnable);
        return mapMarker.result;
    }
}
