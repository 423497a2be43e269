/*
 * Call state holding a call record and a hash but no encryption keys. Equality and hashing cover
 * both fields. Only the record can be changed after construction, and changing it changes equals
 * and hashCode.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class GeneratingDhKeys extends AbstractCallState {
    public LongIdentified phoneCall;
    public final GaHash hash;

    @Override
    public final LongIdentified getPhoneCall() {
        return this.phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified phoneCall) {
        this.phoneCall = phoneCall;
    }

    public GeneratingDhKeys(LongIdentified phoneCall, GaHash hash) {
        // The record must be non-null; the hash is stored as given.
        Intrinsics.checkNotNullParameter(phoneCall, "phoneCall");
        this.phoneCall = phoneCall;
        this.hash = hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof GeneratingDhKeys)) {
                return false;
            } else {
                GeneratingDhKeys other = (GeneratingDhKeys)o;
                if (!Intrinsics.areEqual(this.phoneCall, other.phoneCall)) {
                    return false;
                } else {
                    // !(a ^ true) is simply a, the result of comparing the hashes.
                    return !(Intrinsics.areEqual(this.hash, other.hash) ^ true);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash part comes from Arrays.hashCode of the byte array, so two hashes holding the
        // same bytes contribute the same value.
        return this.phoneCall.hashCode() * 31 + Arrays.hashCode(this.hash.bytes);
    }

    @Override
    public final String toString() {
        return "GeneratingDhKeys(phoneCall=" + this.phoneCall + ", hash=" + this.hash + ")";
    }
}
