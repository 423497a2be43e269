/*
 * Immutable pairing of a peer entity with an int maxId, compared and hashed by both fields.
 */
package com.mimezo.push;

import com.mimezo.schema.MessageEntityBase;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReadHistory implements Update {
    public final MessageEntityBase peer;
    public final int maxId;

    /**
     * Arguments come maxId first, then peer; peer is not checked here, yet hashCode dereferences
     * it, so it must be non-null.
     */
    public ReadHistory(int maxId, MessageEntityBase peer) {
        this.peer = peer;
        this.maxId = maxId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReadHistory)) return false;
        ReadHistory that = (ReadHistory) obj;
        if (!Intrinsics.areEqual(this.peer, that.peer)) return false;
        return this.maxId == that.maxId;
    }

    @Override
    public final int hashCode() {
        // Example: a peer hash of 10 with maxId 4 gives 10*31+4 = 314.
        return this.peer.hashCode() * 31 + this.maxId;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("ReadHistory(peer=").append(this.peer).append(", maxId="), this.maxId, ')');
    }
}
