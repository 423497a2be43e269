/*
 * Value holder for a failure to join a call, wrapping one CallFailure. Equality, hash and text
 * form all come from that error, and the text uses the ErrorJoin label.
 */
package com.mimezo.groupcall4;

import kotlin.jvm.internal.Intrinsics;

public final class JoinError {
    public final CallFailure error;

    public JoinError(CallFailure callFailure) {
        this.error = callFailure;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinError)) {
            return false;
        }
        JoinError joinError = (JoinError) obj;
        return Intrinsics.areEqual(this.error, joinError.error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "ErrorJoin(e=" + this.error + ")";
    }
}
