/*
 * Idle call state whose instances all compare equal. They share one static call record, which
 * starts as an empty call with id 0.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.PhoneCallEmpty;

public final class Idle implements CallState {
    // Shared by all instances: the idle state keeps a single placeholder call.
    public static LongIdentified phoneCall = new PhoneCallEmpty(0L);
    public static final Idle INSTANCE = new Idle();

    @Override
    public final boolean isOutgoing() {
        // The idle state never counts as outgoing.
        return false;
    }

    @Override
    public final LongIdentified getPhoneCall() {
        return phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified phoneCall) {
        // Writes the static field, so the new record is seen through every Idle instance,
        // including INSTANCE.
        Idle.phoneCall = phoneCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return o instanceof Idle;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed value, consistent with equals treating every Idle as equal.
        return 1020833307;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
