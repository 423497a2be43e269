/*
 * Immutable value carrying phone, codeHash, syncContacts and an optional uaePassTxHash, compared
 * field by field in equals and hashCode.
 */
package com.mimezo.login;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginParams {
    public final String codeHash;
    public final String phone;
    public final boolean syncContacts;
    public final Long uaePassTxHash;

    public LoginParams(String phone, String codeHash, boolean syncContacts, Long uaePassTxHash) {
        // Only phone is checked for null; codeHash and uaePassTxHash may be null.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
        this.codeHash = codeHash;
        this.syncContacts = syncContacts;
        this.uaePassTxHash = uaePassTxHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginParams)) {
            return false;
        }
        LoginParams loginParams = (LoginParams) other;
        // Intrinsics.areEqual handles null, so two null codeHash or uaePassTxHash values count as
        // equal.
        if (!Intrinsics.areEqual(this.phone, loginParams.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeHash, loginParams.codeHash)) {
            return false;
        }
        if (this.syncContacts != loginParams.syncContacts) {
            return false;
        }
        return Intrinsics.areEqual(this.uaePassTxHash, loginParams.uaePassTxHash);
    }

    @Override
    public final int hashCode() {
        int hash = Serializer.hashWith(this.phone.hashCode() * 31, 31, this.codeHash);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // contributes as a boxed Boolean would.
        int contactsHash = this.syncContacts ? 1231 : 1237;
        int result = (hash + contactsHash) * 31;
        Long txHash = this.uaePassTxHash;
        // A null uaePassTxHash adds nothing: with a combined hash of 10 and syncContacts false,
        // the result is (10 + 1237) * 31 = 38657.
        if (txHash == null) {
            return result;
        }
        return result + txHash.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(phone=" + this.phone + ", codeHash=" + this.codeHash + ", syncContacts=" + this.syncContacts + ", uaePassTxHash=" + this.uaePassTxHash + ")";
    }
}
