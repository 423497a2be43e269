/*
 * Outgoing key-exchange state holding the phone call object, the local DH key pair and a
 * CallTimeoutTask. The phone call can be replaced through setPhoneCall, while the keys and timeout
 * stay fixed. Equality and hash use all three fields, so replacing the phone call changes both,
 * and an instance already used as a hash key can no longer be found.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;

public final class RequestedState2 extends EncryptedState {
    public LongIdentified phoneCall;
    public final EncryptionKeys encryption;
    public final CallTimeoutTask timeout;

    public RequestedState2(LongIdentified phoneCall, EncryptionKeys encryption, CallTimeoutTask timeout) {
        super();

        this.phoneCall = phoneCall;
        this.encryption = encryption;
        this.timeout = timeout;
    }

    @Override
    public final LongIdentified getPhoneCall() {
        return this.phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified phoneCall) {
        this.phoneCall = phoneCall;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof RequestedState2) {
                RequestedState2 other = (RequestedState2) that;
                // Only encryption is compared null-tolerantly, yet hashCode still needs all three
                // fields to be non-null.
                if (this.phoneCall.equals(other.phoneCall) && kotlin.jvm.internal.Intrinsics.areEqual(this.encryption, other.encryption) && this.timeout.equals(other.timeout)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (this.phoneCall.hashCode() * 31 + this.encryption.hashCode()) * 31 + this.timeout.hashCode();
    }

    @Override
    public final String toString() {
        // The keys print through EncryptionKeys.toString, which hides both arrays.
        return "Requested(phoneCall=" + this.phoneCall + ", encryption=" + this.encryption + ", timeout=" + this.timeout + ")";
    }
}
