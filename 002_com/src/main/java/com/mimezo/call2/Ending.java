/*
 * Non-active call state that records only whether the call was outgoing; equality, hash and text
 * form depend on that flag alone.
 */
package com.mimezo.call2;

import com.mimezo.core4.ToStringHelper;

public final class Ending implements CallItem {
    public final boolean outgoing;

    public Ending(boolean z) {
        this.outgoing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ending)) {
            return false;
        }
        if (this.outgoing != ((Ending) obj).outgoing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, the Boolean.hashCode values, so an outgoing Ending
        // hashes to 1231.
        boolean z = this.outgoing;
        if (z) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Ending(isOutgoing="), this.outgoing, ')');
    }
}
