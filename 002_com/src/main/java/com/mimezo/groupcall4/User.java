/*
 * Wraps one peer entity: two Users are equal exactly when their peers are equal, and the hash is
 * the peer's, so the peer must be non-null for hashing.
 */
package com.mimezo.groupcall4;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.MessageEntityBase;

public final class User {
    public final MessageEntityBase peer;

    public User(MessageEntityBase messageEntityBase) {
        this.peer = messageEntityBase;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User that = (User) other;
        return Intrinsics.areEqual(this.peer, that.peer);
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode();
    }

    @Override
    public final String toString() {
        return "User(peer=" + this.peer + ")";
    }
}
