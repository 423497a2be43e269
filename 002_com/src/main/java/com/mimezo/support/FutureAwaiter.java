/*
 * Suspends a coroutine until a ListenableFuture completes and then yields its value. A future that
 * is already done is read at once. Otherwise a cancellable continuation is resumed by a listener
 * registered with DirectExecutor.INSTANCE, and cancelling the caller cancels the future. Any
 * failure is rethrown unchecked.
 */
package com.mimezo.support;

import com.mimezo.cancel.CancelCallback;
import com.mimezo.concurrent.ListenableFuture;
import com.mimezo.core2.NullValueException;
import com.mimezo.coroutines.Continuation;
import com.mimezo.futures.DirectExecutor;
import com.mimezo.futures.FutureResults;
import com.mimezo.intercept.Interception;
import com.mimezo.listeners.ResumeOnDone;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.suspension.CancellableContinuation;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter {
    public static final Object await(ListenableFuture
                                             future, Continuation continuation) {
        try {
            try {
                if (false) {
                    throw (ExecutionException) null;
                }
                if (future.isDone()) {
                    return FutureResults.getDone(future);
                }
            } catch (ExecutionException e) {
                // Unwraps the execution failure so the caller sees the future's own exception;
                // when there is no cause, a NullValueException is thrown instead, its stack trace
                // passed through Intrinsics.sanitizeStackTrace first.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                NullValueException nullValueException =
                        new NullValueException();
                Intrinsics.sanitizeStackTrace(
                        nullValueException,
                        Intrinsics.class
                                .getName());
                throw nullValueException;
            }
            // Suspends until the future completes and cancels the future when the caller is cancelled.
            CancellableContinuation cancellable =
                    new CancellableContinuation(1, Interception.intercepted(continuation));
            future.addListener(new ResumeOnDone(future, cancellable, 1), DirectExecutor.INSTANCE);
            cancellable.invokeOnCancellation(new CancelCallback(1, future));
            return cancellable.getResult();
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unwrapped even though await declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so a checked exception escapes a method that declares
     * none; the RuntimeException return type lets callers write throw before the call so the
     * branch ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
