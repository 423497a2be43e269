/*
 * Call state that records a call's direction and its call record. The direction is fixed at
 * construction, while the record can be replaced through setPhoneCall, which also changes equality
 * and the hash code.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;
import kotlin.jvm.internal.Intrinsics;

public final class Ended implements CallState {
    public final boolean isOutgoing;
    public LongIdentified phoneCall;

    public Ended(boolean isOutgoing, LongIdentified phoneCall) {
        // The record must be non-null; the direction is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(phoneCall, "phoneCall");
        this.isOutgoing = isOutgoing;
        this.phoneCall = phoneCall;
    }

    @Override
    public final boolean isOutgoing() {
        return this.isOutgoing;
    }

    @Override
    public final LongIdentified getPhoneCall() {
        return this.phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified phoneCall) {
        this.phoneCall = phoneCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof Ended)) {
                return false;
            } else {
                Ended other = (Ended)o;
                if (this.isOutgoing != other.isOutgoing) {
                    return false;
                } else {
                    // Reached only when both directions match; !(a ^ true) is a, so the result is
                    // whether the records are equal.
                    return !(Intrinsics.areEqual(this.phoneCall, other.phoneCall) ^ true);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For an outgoing
        // call this is 31*1231 = 38161 plus the record's hash.
        return 31 * (this.isOutgoing ? 1231 : 1237) + this.phoneCall.hashCode();
    }

    @Override
    public final String toString() {
        return "Ended(isOutgoing=" + this.isOutgoing + ", phoneCall=" + this.phoneCall + ")";
    }
}
