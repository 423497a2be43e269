/*
 * Parse result holding the finished action built by AsyncLinkProcessor.createSuccess. equals
 * compares actions null-safely through areEqual, while hashCode calls action.hashCode directly and
 * so needs a non-null action.
 */
package com.mimezo.invitelink;

import com.mimezo.credential.CanvasListener;

public final class Success implements ParseResult {
    public final CanvasListener action;

    public Success(CanvasListener canvasListener) {
        this.action = canvasListener;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.action, ((Success) obj).action);
    }

    public final int hashCode() {
        return this.action.hashCode();
    }

    public final String toString() {
        return "Success(action=" + this.action + ")";
    }
}
