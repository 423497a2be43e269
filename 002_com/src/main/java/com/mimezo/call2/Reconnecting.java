/*
 * Call item marking that a call is reconnecting, holding only whether the call is outgoing.
 * Equality and hashing depend on that flag alone.
 */
package com.mimezo.call2;

import com.mimezo.core4.ToStringHelper;

public final class Reconnecting implements ActiveCallItem {
    public final boolean isOutgoing;

    public Reconnecting(boolean isOutgoing) {
        this.isOutgoing = isOutgoing;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Reconnecting) {
                Reconnecting reconnecting = (Reconnecting)other;
                // Two instances are equal exactly when their isOutgoing flags match.
                return this.isOutgoing == reconnecting.isOutgoing;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Same values Boolean.hashCode returns, so true gives 1231 and false gives 1237.
        return this.isOutgoing ? 1231 : 1237;
    }

    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Reconnecting(isOutgoing="), this.isOutgoing, ')');
    }
}
