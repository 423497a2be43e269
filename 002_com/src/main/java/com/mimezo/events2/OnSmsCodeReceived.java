/*
 * Event carrying a received code string, routed under one shared key, so each post reaches every
 * receiver subscribed with KEY, whatever the code.
 */
package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class OnSmsCodeReceived implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final String code;

    public OnSmsCodeReceived(String code) {
        this.code = code;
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
        if (!(obj instanceof OnSmsCodeReceived)) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses String.equals,
        // comparing contents.
        return Intrinsics.areEqual(this.code, ((OnSmsCodeReceived) obj).code);
    }

    @Override
    public int hashCode() {
        // The hash is String.hashCode, so a code of "1" hashes to 49.
        return this.code.hashCode();
    }

    @Override
    public String toString() {
        return Serializer.appendStringAndChar(new StringBuilder("OnSmsCodeReceived(code="), this.code, ')');
    }
}
