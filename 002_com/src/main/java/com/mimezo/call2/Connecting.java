/*
 * Active-call state for a call still being set up, recording only whether it is outgoing;
 * instances with the same flag are equal and hash alike.
 */
package com.mimezo.call2;

import com.mimezo.core4.ToStringHelper;

public final class Connecting implements ActiveCallItem {
    public final boolean outgoing;

    public Connecting(boolean z) {
        this.outgoing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Connecting)) {
            return false;
        }
        if (this.outgoing != ((Connecting) obj).outgoing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1231 for true and 1237 for false, matching Boolean.hashCode.
        boolean z = this.outgoing;
        if (z) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Connecting(isOutgoing="), this.outgoing, ')');
    }
}
