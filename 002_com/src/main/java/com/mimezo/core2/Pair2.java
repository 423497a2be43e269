/*
 * Holder of two values in final fields, with value-based equality; either value may be null.
 */
package com.mimezo.core2;

import com.mimezo.schema.ArrayToString;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 that = (Pair2) other;
        return Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        // Null counts as hash 0. For example, hashes 1 and 2 give 1 * 31 + 2 = 33, while swapping
        // them gives 63, so order matters.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return iHashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        // Builds "(first, " and passes the builder, second and ')' to
        // ArrayToString.appendAndFinish for the rest.
        return ArrayToString.appendAndFinish(new StringBuilder("(").append(this.first).append(", "), this.second, ')');
    }
}
