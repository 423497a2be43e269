/*
 * Wraps one Throwable and returns it unchanged from apply, call and get. apply ignores its input,
 * so every path yields the same stored value.
 */
package com.mimezo.result4;

import com.mimezo.functional.b;
import com.mimezo.functional.c;

import java.util.concurrent.Callable;

public final class ThrowableHolder implements Callable, c, b {
    public final Object value;

    public ThrowableHolder(Throwable throwable) {
        this.value = throwable;
    }

    @Override
    public final Object apply(Object input) {
        return this.value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
