/*
 * Immutable value describing a pending email verification: the email, a long txHash and the
 * expected code length. Equality compares all three fields, and hashCode combines them in that
 * order.
 */
package com.mimezo.login;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationParams {
    public final String email;
    public final long txHash;
    public final int length;

    public VerificationParams(long txHash, int length, String email) {
        this.email = email;
        this.txHash = txHash;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerificationParams)) {
            return false;
        }
        VerificationParams that = (VerificationParams) other;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (this.txHash != that.txHash) return false;
        return this.length == that.length;
    }

    @Override
    public final int hashCode() {
        int result = email.hashCode() * 31;
        long hash = this.txHash;
        // The long is folded into an int by XOR-ing its high and low halves; for example, a txHash
        // of 1L << 32 folds to 1. The result is (31 × email hash + folded hash) × 31 + length.
        return (result + (int) (hash ^ (hash >>> 32))) * 31 + this.length;
    }

    @Override
    public final String toString() {
        return "Params(email=" + this.email +
                ", txHash=" + this.txHash +
                ", length=" + this.length +
                ')';
    }
}
