/*
 * Event carrying the id of a newly created chat. Although the class also implements EventKey,
 * getKey returns the shared SimpleEventKey, so every receiver subscribed with KEY gets each post,
 * whatever the id.
 */
package com.mimezo.events2;

import com.mimezo.schema.ArrayToString;

public final class OnChatCreated implements Event, EventKey {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final long chatId;

    public OnChatCreated(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChatCreated)) {
            return false;
        }
        return this.chatId == ((OnChatCreated) obj).chatId;
    }

    @Override
    public int hashCode() {
        // This folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode
        // does, so chatId 1L << 32 hashes to 1.
        long j = this.chatId;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public String toString() {
        return ArrayToString.appendLong(new StringBuilder("OnChatCreated(chatId="), this.chatId, ')');
    }
}
