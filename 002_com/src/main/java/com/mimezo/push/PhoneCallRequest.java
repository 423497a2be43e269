/*
 * Immutable pairing of a list of updates with an int priority, compared and hashed by both; the
 * list is compared element by element in order.
 */
package com.mimezo.push;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PhoneCallRequest implements Update {
    public final ArrayList updates;
    public final int priority;

    /**
     * Priority comes first in the argument list though updates is the first field; a null updates
     * list is rejected.
     */
    public PhoneCallRequest(int priority, ArrayList updates) {
        Intrinsics.checkNotNullParameter(updates, "updates");
        this.updates = updates;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PhoneCallRequest)) return false;
        PhoneCallRequest that = (PhoneCallRequest) obj;
        if (!Intrinsics.areEqual(this.updates, that.updates)) return false;
        return this.priority == that.priority;
    }

    @Override
    public final int hashCode() {
        // For a list hash of 2 and priority 3 this gives 2*31+3 = 65.
        return this.updates.hashCode() * 31 + this.priority;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("PhoneCallRequest(updates=").append(this.updates).append(", priority="), this.priority, ')');
    }
}
