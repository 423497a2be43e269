package com.mimezo.audio;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 queues work on the shared audioWorker looper. Mode 1 runs it synchronously on the
        // calling thread. Any other value hands it to the androidx arch IO thread pool.
        switch (this.mode) {
            case 0:
                AudioExecutors.audioWorkerQueue.post(runnable);
                return;
            case 1:
                runnable.run();
                return;
            default:
                ArchTaskExecutor.getIOThreadExecutor().execute(runnable);
                return;
        }
    }
}
