/*
 * Outgoing key-exchange state that holds the local DH key pair and starts with a PhoneCallEmpty of
 * id 0 until setPhoneCall replaces it. Equality and hash depend only on the keys, so replacing the
 * phone call leaves them unchanged.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.PhoneCallEmpty;

public final class RequestingState extends EncryptedState {
    public LongIdentified phoneCall;
    public final EncryptionKeys encryption;

    public RequestingState(EncryptionKeys encryption) {
        super();

        this.encryption = encryption;
        // Set from the start, so getPhoneCall returns null only if setPhoneCall was given null.
        this.phoneCall = new PhoneCallEmpty(0L);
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
            if (that instanceof RequestingState) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.encryption, ((RequestingState) that).encryption)) {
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
        return this.encryption.hashCode();
    }

    @Override
    public final String toString() {
        return "Requesting(encryption=" + this.encryption + ")";
    }
}
