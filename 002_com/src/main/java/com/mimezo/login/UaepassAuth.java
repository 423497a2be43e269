/*
 * Login result holding a first name, a last name and a long txHash. AuthAdapter adds the Uaepass
 * text button and clarification rows when the host's result is one of these.
 */
package com.mimezo.login;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;

public final class UaepassAuth implements AuthResult {
    public final String firstName;
    public final String lastName;
    public final long txHash;

    /**
     * The arguments come in the order first name, txHash, last name, which is not the order of the
     * fields.
     */
    public UaepassAuth(String firstName, long txHash, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.txHash = txHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UaepassAuth)) {
                return false;
            }
            UaepassAuth uaepassAuth = (UaepassAuth) obj;
            // The names are compared through Kotlin's null-tolerant areEqual, and txHash must
            // match exactly.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, uaepassAuth.firstName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, uaepassAuth.lastName) || this.txHash != uaepassAuth.txHash) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Serializer.mixHash(this.firstName.hashCode() * 31, 31, this.lastName);
        long j = this.txHash;
        // The long is folded as Long.hashCode does. For example, txHash 0x100000005 gives
        // (int)(0x100000005 ^ 1) = 4.
        return hash + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UaepassAuth(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", txHash=");
        return ToStringAndHash.closeWithLong(sb, this.txHash, ')');
    }
}
