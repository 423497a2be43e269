/*
 * Call state fully described by its parameters. The parameters go to the base class and are also
 * kept in this class's own field, which equality and hashing use.
 */
package com.mimezo.call;

import kotlin.jvm.internal.Intrinsics;

public final class Connecting extends BaseCallState {
    public final CallParams params;

    public Connecting(CallParams params) {
        super(params);
        this.params = params;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof Connecting)) {
                return false;
            } else {
                Connecting other = (Connecting)o;
                // !(a ^ true) equals a, so two Connecting states are equal exactly when their
                // params are equal.
                return !(Intrinsics.areEqual(this.params, other.params) ^ true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Depends only on params, matching equals.
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "Connecting(params=" + this.params + ")";
    }
}
