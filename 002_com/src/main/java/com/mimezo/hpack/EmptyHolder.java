/*
 * Holds a shared INSTANCE and carries no state or behavior of its own.
 */
package com.mimezo.hpack;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
