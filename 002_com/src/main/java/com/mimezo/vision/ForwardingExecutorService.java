/*
 * Implements ExecutorService by forwarding each method, toString included, to the delegate of
 * SharedThreadPool. Each method casts this to SharedThreadPool, so a subclass of any other type
 * fails with ClassCastException on first use. execute is left to the subclass, and lifecycle state
 * such as shutdown lives entirely in the delegate.
 */
package com.mimezo.vision;

import com.mimezo.mlkit.support.SharedThreadPool;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingExecutorService implements ExecutorService {
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Blocks for as long as the delegate blocks; termination here means the delegate's
        // termination.
        return ((SharedThreadPool) this).delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return ((SharedThreadPool) this).delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return ((SharedThreadPool) this).delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return ((SharedThreadPool) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((SharedThreadPool) this).delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        ((SharedThreadPool) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the delegate's list of tasks that never started.
        return ((SharedThreadPool) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return ((SharedThreadPool) this).delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        // Reports the delegate's description, so logs show the wrapped executor.
        return ((SharedThreadPool) this).delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return ((SharedThreadPool) this).delegate.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((SharedThreadPool) this).delegate.invokeAny(collection, timeout, unit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return ((SharedThreadPool) this).delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return ((SharedThreadPool) this).delegate.submit(callable);
    }
}
