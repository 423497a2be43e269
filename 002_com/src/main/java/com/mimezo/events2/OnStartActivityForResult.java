/*
 * Event carrying an Android Intent, routed under one shared SimpleEventKey. Every receiver
 * subscribed with KEY gets each post, whatever Intent it holds.
 */
package com.mimezo.events2;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class OnStartActivityForResult implements Event {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final Intent intent;

    public OnStartActivityForResult(Intent intent) {
        // The Intent is stored as passed, with no null check.
        this.intent = intent;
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
        if (!(obj instanceof OnStartActivityForResult)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the Intent's own
        // equals.
        return Intrinsics.areEqual(this.intent, ((OnStartActivityForResult) obj).intent);
    }

    @Override
    public int hashCode() {
        // The hash comes from the Intent's own hashCode.
        return this.intent.hashCode();
    }

    @Override
    public String toString() {
        return "OnStartActivityForResult(intent=" + this.intent + ')';
    }
}
