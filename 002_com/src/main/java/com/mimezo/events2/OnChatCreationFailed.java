/*
 * Data-free event that serves as its own key, so the single INSTANCE is both posted and used to
 * subscribe.
 */
package com.mimezo.events2;

public final class OnChatCreationFailed implements Event, EventKey {
    public static final OnChatCreationFailed INSTANCE = new OnChatCreationFailed();
    /**
     * Alias of INSTANCE. equals accepts any instance and the hash never varies, so all instances
     * reach the same receivers.
     */
    public static final OnChatCreationFailed KEY = INSTANCE;

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnChatCreationFailed;
    }

    @Override
    public int hashCode() {
        return -765119720;
    }

    @Override
    public String toString() {
        return "OnChatCreationFailed";
    }
}
