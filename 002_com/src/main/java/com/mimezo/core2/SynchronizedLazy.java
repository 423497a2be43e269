/*
 * Computes a value once under a lock and caches it; later calls read the volatile field without
 * locking.
 */
package com.mimezo.core2;

import com.mimezo.callbacks2.Action;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Action initializer;
    public volatile Object _value;
    public final Object lock;

    public SynchronizedLazy(Action initializer) {
        this.initializer = initializer;
        this._value = UninitializedValue.INSTANCE;
        // Locks on this instance, so outside code that synchronizes on the same object contends
        // with initialization.
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object typedValue;
        Object _v1 = this._value;
        if (_v1 != UninitializedValue.INSTANCE) {
            return _v1;
        }
        synchronized (this.lock) {
            typedValue = this._value;
            // Rechecked inside the lock, so a thread that waited does not run the initializer a
            // second time.
            if (typedValue == UninitializedValue.INSTANCE) {
                Action action = this.initializer;
                Intrinsics.checkNotNull(action);
                // If run throws, _value stays the sentinel and the initializer is kept, so the
                // next call retries.
                Object thisV = action.run();
                this._value = thisV;
                this.initializer = null;
                typedValue = thisV;
            }
        }
        return typedValue;
    }

    public final String toString() {
        return this._value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
