/*
 * Mutable pair of the username check state and the typed username, compared by both fields.
 */
package com.mimezo.createchat;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class PublicState {

    public TextSource usernameState;
    public String username;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PublicState)) return false;
        PublicState publicState = (PublicState) o;
        if (!Intrinsics.areEqual(this.usernameState, publicState.usernameState)) return false;
        return Intrinsics.areEqual(this.username, publicState.username);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. With State's starting values, NoneState and an empty
        // string, the result is -1147859120 × 31 + 0, which wraps to -1223894352.
        int hashCode = this.usernameState.hashCode();
        return this.username.hashCode() + ((hashCode + 0) * 31);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("PublicState(usernameState=").append(this.usernameState).append(", username="), this.username, ')');
    }
}
