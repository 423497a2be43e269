/*
 * Links an observer to the Broadcaster it subscribed to, using the inherited AtomicBoolean as the
 * disposed flag, so concurrent dispose calls race on compareAndSet and isDisposed simply reads it.
 */
package com.mimezo.subjects;

import com.mimezo.disposables.Disposable;
import com.mimezo.rx.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubscriptionDisposable extends AtomicBoolean implements Disposable {
    public final Observer observer;
    public final Broadcaster parent;

    public SubscriptionDisposable(Observer observer, Broadcaster parent) {
        this.observer = observer;
        this.parent = parent;
    }

    // Only the first call detaches this subscription from the parent
    @Override
    public final void dispose() {
        if (compareAndSet(false, true))
            this.parent.remove(this);
    }
    @Override
    public final boolean isDisposed() {
        return get();
    }
}
