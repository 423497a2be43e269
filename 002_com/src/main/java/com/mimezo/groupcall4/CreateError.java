/*
 * Value holder for a failure to create a call, wrapping one CallError. Equality, hash and text
 * form all come from that cause, and the text uses the ErrorCreate label.
 */
package com.mimezo.groupcall4;

import kotlin.jvm.internal.Intrinsics;

public final class CreateError {
    public final CallError cause;

    public CreateError(CallError callError) {
        this.cause = callError;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateError)) {
            return false;
        }
        CreateError createError = (CreateError) obj;
        return Intrinsics.areEqual(this.cause, createError.cause);
    }

    public final int hashCode() {
        return this.cause.hashCode();
    }

    public final String toString() {
        return "ErrorCreate(e=" + this.cause + ")";
    }
}
