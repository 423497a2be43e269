/*
 * Holds the call state that pairs a call record with a hash and a set of encryption keys, with
 * value-style equality over all three. Only the record can be replaced after construction, through
 * setPhoneCall. Replacing it changes what equals and hashCode report, so an instance stored in a
 * hash-based collection should not have its record swapped while it is stored there.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class Accepting extends AbstractCallState {
    public LongIdentified phoneCall;
    public final GaHash hash;
    public final EncryptionKeys encryption;

    @Override
    public final LongIdentified getPhoneCall() {
        return this.phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified phoneCall) {
        this.phoneCall = phoneCall;
    }

    public Accepting(LongIdentified phoneCall, GaHash hash, EncryptionKeys encryption) {
        // The record and the keys must be non-null; the hash is stored unchecked.
        Intrinsics.checkNotNullParameter(phoneCall, "phoneCall");
        Intrinsics.checkNotNullParameter(encryption, "encryption");
        this.phoneCall = phoneCall;
        this.hash = hash;
        this.encryption = encryption;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof Accepting)) {
                return false;
            } else {
                Accepting other = (Accepting)o;
                if (!Intrinsics.areEqual(this.phoneCall, other.phoneCall)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.hash, other.hash)) {
                    return false;
                } else {
                    // !(a ^ true) is just a, the result of comparing the keys.
                    return !(Intrinsics.areEqual(this.encryption, other.encryption) ^ true);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example of the mix: with record hash p, byte-array hash b and key hash e, the result is
        // (p*31 + b)*31 + e in wrapping int arithmetic.
        return (this.phoneCall.hashCode() * 31 + Arrays.hashCode(this.hash.bytes)) * 31 + this.encryption.hashCode();
    }

    @Override
    public final String toString() {
        return "Accepting(phoneCall=" + this.phoneCall + ", hash=" + this.hash + ", encryption=" + this.encryption + ")";
    }
}
