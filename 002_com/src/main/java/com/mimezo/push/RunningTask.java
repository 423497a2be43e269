/*
 * Pairs a settable work-result future with the ScheduledFuture used as its timeout, as one
 * ScheduleState value; equality and hashing combine both fields.
 */
package com.mimezo.push;

import java.util.concurrent.ScheduledFuture;

public final class RunningTask implements ScheduleState {
    
    public final androidx.work.impl.utils.futures.SettableFuture<androidx.work.ListenableWorker.Result> future;
    
    public final ScheduledFuture timeout;

    public RunningTask(final androidx.work.impl.utils.futures.SettableFuture<androidx.work.ListenableWorker.Result> future, final ScheduledFuture timeout) {
        this.future = future;
        this.timeout = timeout;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RunningTask)) {
            return false;
        }
        final RunningTask runningTask = (RunningTask)o;
        // Intrinsics.areEqual treats two nulls as equal, so equals itself accepts null fields.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.future, runningTask.future) && kotlin.jvm.internal.Intrinsics.areEqual(this.timeout, runningTask.timeout);
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so both must be non-null here. future's hash is weighted by
        // 31: a future hash of 2 and a timeout hash of 5 give 67.
        return this.timeout.hashCode() + this.future.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Running(future=" + this.future + ", timeout=" + this.timeout + ")";
    }
}
