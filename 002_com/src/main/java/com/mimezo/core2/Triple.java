/*
 * Holder of three values with value equality. equals and hashCode dereference first and third
 * directly, so both must be non-null; second may be null.
 */
package com.mimezo.core2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Serializable third;

    public Triple(Object first, Object second, Serializable third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple that = (Triple) other;
        return this.first.equals(that.first) && Intrinsics.areEqual(this.second, that.second) && this.third.equals(that.third);
    }

    public final int hashCode() {
        int iHashCode = this.first.hashCode() * 31;
        Object obj = this.second;
        // Example: hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026; a null second counts as 0.
        return ((iHashCode + (obj == null ? 0 : obj.hashCode())) * 31) + this.third.hashCode();
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
