/*
 * Tracks a settable work-result future, the ScheduledFuture of a repeating task and a start time,
 * plus a mutable lastUpdateReceivedAt that starts as null. Equality and hashing cover all four
 * fields, including the mutable one.
 */
package com.mimezo.push;

import java.util.concurrent.ScheduledFuture;

public final class TimedTaskState {
    
    public final androidx.work.impl.utils.futures.SettableFuture<androidx.work.ListenableWorker.Result> future;
    
    public final ScheduledFuture repeatedTask;
    
    public final long startedAt;
    
    /**
     * The only non-final field. It is null until assigned after construction, and it feeds both
     * equals and hashCode.
     */
    public Long lastUpdateReceivedAt;

    public TimedTaskState(final androidx.work.impl.utils.futures.SettableFuture<androidx.work.ListenableWorker.Result> future, 
        final ScheduledFuture repeatedTask, final long startedAt) {
        this.future = future;
        this.repeatedTask = repeatedTask;
        this.startedAt = startedAt;
        this.lastUpdateReceivedAt = null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedTaskState)) {
            return false;
        }
        final TimedTaskState state = (TimedTaskState)o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.future, state.future) && kotlin.jvm.internal.Intrinsics.areEqual(this.repeatedTask, state.repeatedTask) && this.startedAt == state.startedAt && kotlin.jvm.internal.Intrinsics.areEqual(this.lastUpdateReceivedAt, state.lastUpdateReceivedAt);
    }

    @Override
    public final int hashCode() {
        // startedAt folds as (int)(x ^ x >>> 32), the same as Long.hashCode, so for startedAt 5
        // that term is 5.
        int repeatedTask = ((this.future.hashCode() * 31 + this.repeatedTask.hashCode()) * 31 + (int)(this.startedAt ^ this.startedAt >>> 32)) * 31;
        Long lastUpdateReceivedAt = this.lastUpdateReceivedAt;
        int hashCode = 0;
        // Changing lastUpdateReceivedAt changes this hash, so an instance used as a key in a
        // hash-based set or map must not be updated while stored there.
        if (lastUpdateReceivedAt != null) {
            hashCode = lastUpdateReceivedAt.hashCode();
        }
        return repeatedTask + hashCode;
    }
    
    @Override
    public final String toString() {
        return "State(future=" + this.future + ", repeatedTask=" + this.repeatedTask + ", startedAt=" + this.startedAt + ", lastUpdateReceivedAt=" + this.lastUpdateReceivedAt + ")";
    }
}
