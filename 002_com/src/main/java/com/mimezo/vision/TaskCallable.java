/*
 * Fetches an instance id from an InstanceIdProvider when run. Every type value takes the same
 * path, calling source.getInstanceId(), so type does not change the result.
 */
package com.mimezo.vision;

import com.mimezo.mlkit.support.InstanceIdProvider;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final InstanceIdProvider source;
    public final int type;

    public TaskCallable(InstanceIdProvider source, int type) {
        this.type = type;
        this.source = source;
    }

    /**
     * Runs on whatever thread invokes it; VisionInitializer submits it with type 0 through
     * TaskRunner.runOnWorker.
     */
    public final Object call() {
        switch (this.type) {
            case 1:
                InstanceIdProvider typeOneSource = this.source;
                return typeOneSource.getInstanceId();
            case 2:
                InstanceIdProvider typeTwoSource = this.source;
                return typeTwoSource.getInstanceId();
            default:
                InstanceIdProvider defaultSource = this.source;
                return defaultSource.getInstanceId();
        }
    }
}
