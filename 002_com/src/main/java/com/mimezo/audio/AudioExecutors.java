package com.mimezo.audio;

import com.mimezo.tasks2.LooperThread;

public abstract class AudioExecutors {
    public static final LooperThread audioWorkerQueue = new LooperThread("audioWorker", true);
    /**
     * Uses mode 0, so every task is posted to audioWorkerQueue.
     */
    public static final ModeExecutor workerExecutor = new ModeExecutor(0);
}
