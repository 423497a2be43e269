/*
 * Mutable call-wide state holding one raise-hand flag, with value equality on it.
 */
package com.mimezo.groupcall4;

import com.mimezo.core4.ToStringHelper;

public final class GlobalState {
    public boolean raiseHand;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalState)) {
            return false;
        }
        return this.raiseHand == ((GlobalState) obj).raiseHand;
    }

    public final int hashCode() {
        // The same constants as Boolean.hashCode, so the hash matches that of the wrapped flag.
        return this.raiseHand ? 1231 : 1237;
    }

    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("GlobalState(isRaiseHand="), this.raiseHand, ')');
    }
}
