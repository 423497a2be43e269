/*
 * Singleton video state that holds no capturer; it is compared by identity, since equals is not
 * overridden.
 */
package com.mimezo.call;

public final class IdleState implements CallStateMarker {
    public static final IdleState INSTANCE = new IdleState();
}
