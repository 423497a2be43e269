/*
 * Call failure carrying the RpcError the server returned; two instances are equal when their
 * errors are equal, and the hash is the error's hash.
 */
package com.mimezo.groupcall4;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.RpcError;

public final class ServerError2 implements CallFailure {
    public final RpcError error;

    public ServerError2(RpcError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerError2)) {
            return false;
        }
        ServerError2 other = (ServerError2) o;
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null error.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads ServerError, not the class name.
        return "ServerError(error=" + this.error + ")";
    }
}
