/*
 * Computes a value on the first getValue and caches it, with no locking and no volatile field, so
 * nothing coordinates calls from several threads.
 */
package com.mimezo.core2;

import com.mimezo.callbacks2.Action;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UnsafeLazy implements Lazy, Serializable {
    public Action initializer;
    public Object value = UninitializedValue.INSTANCE;

    @Override
    public final Object getValue() {
        if (this.value == UninitializedValue.INSTANCE) {
            Action action = this.initializer;
            // Throws if the initializer was never set; if run throws, value stays the sentinel and
            // the next call retries.
            Intrinsics.checkNotNull(action);
            this.value = action.run();
            this.initializer = null;
        }
        return this.value;
    }

    public final String toString() {
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
