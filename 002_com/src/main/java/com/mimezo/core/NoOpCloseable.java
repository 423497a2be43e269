/*
 * A single shared Closeable whose close does nothing, for callers that always need something to
 * close.
 */
package com.mimezo.core;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    public static final NoOpCloseable instance = new NoOpCloseable();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
