/*
 * Call error that wraps an RpcError from the server. The constructor rejects a null error, so
 * equality, hash and text form can delegate to it directly.
 */
package com.mimezo.groupcall4;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.RpcError;

public final class ServerError implements CallError {
    public final RpcError error;

    public ServerError(RpcError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerError)) {
            return false;
        }
        ServerError serverError = (ServerError) obj;
        return Intrinsics.areEqual(this.error, serverError.error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "ServerError(error=" + this.error + ")";
    }
}
