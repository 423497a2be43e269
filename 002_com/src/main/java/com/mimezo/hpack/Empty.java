/*
 * Stateless marker class exposing a shared INSTANCE; it has no fields.
 */
package com.mimezo.hpack;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
