/*
 * Caches a value computed on the first getValue and lets concurrent first callers race. Each racer
 * may run the initializer, but a compare-and-set on b stores only one result, which every caller
 * gets back.
 */
package com.mimezo.core2;

import com.mimezo.callbacks2.Action;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "b");
    public volatile Action initializer;
    // Named "b" because UPDATER looks the field up by that name.
    public volatile Object b = UninitializedValue.INSTANCE;

    @Override
    public final Object getValue() {
        Object thisV = this.b;
        if (thisV != UninitializedValue.INSTANCE) {
            return thisV;
        }
        Action action = this.initializer;
        if (action != null) {
            Object newValue = action.run();
            // If the CAS fails because another thread stored a value first, the loop ends and that
            // stored value is returned; only the winner clears the initializer.
            do {
                if (UPDATER.compareAndSet(this, UninitializedValue.INSTANCE, newValue)) {
                    this.initializer = null;
                    return newValue;
                }
            } while (UPDATER.get(this) == UninitializedValue.INSTANCE);
        }
        // If initializer is null while b is still the sentinel, the sentinel itself is returned.
        return this.b;
    }

    public final String toString() {
        return this.b != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
