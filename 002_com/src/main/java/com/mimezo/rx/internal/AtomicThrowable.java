/*
 * Collects errors in one atomic reference until a terminal marker is swapped in. After that, new
 * errors go to ErrorPlugins, and the stored errors are delivered once to an Observer.
 */
package com.mimezo.rx.internal;

import com.mimezo.exceptions.CompositeException;
import com.mimezo.observers.Observer;
import com.mimezo.plugins.ErrorPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference<Throwable> {

    public final boolean addThrowable(Throwable error) {
        TerminatedException terminalHolder = TerminalHolder.TERMINATED;
        // The first error is stored as it is, and later ones are wrapped with the current value in
        // a CompositeException; if another thread changes the value, the outer loop rebuilds from
        // the new one.
        while (true) {
            Throwable current = (Throwable) get();
            if (current == TerminalHolder.TERMINATED) {
                ErrorPlugins.onError(error);
                return false;
            }
            Throwable compositeException;
            if (current == null) {
                compositeException = error;
            } else {
                compositeException = new CompositeException(current, error);
            }
            do {
                if (compareAndSet(current, compositeException)) {
                    return true;
                }
            } while (get() == current);
        }
    }

    public final void tryTerminateConsumer(Observer downstream) {
        TerminatedException terminalHolder = TerminalHolder.TERMINATED;
        Throwable current = (Throwable) get();
        if (current != TerminalHolder.TERMINATED) {
            // getAndSet lets only one caller see the value from before the marker: null means
            // onComplete, an error means onError, and callers that find the marker signal nothing.
            current = (Throwable) getAndSet(TerminalHolder.TERMINATED);
        }
        if (current == null) {
            downstream.onComplete();
        } else if (current != TerminalHolder.TERMINATED) {
            downstream.onError(current);
        }
    }
}
