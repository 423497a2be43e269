/*
 * Encrypted call state holding the current phone call, which setPhoneCall can replace, and the
 * timeout task scheduled for this step.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;

public final class ConfirmingState extends EncryptedState {
    public LongIdentified phoneCall;
    public final CallTimeoutTask timeout;

    public ConfirmingState(LongIdentified longIdentified, CallTimeoutTask callTimeoutTask) {
        this.phoneCall = longIdentified;
        this.timeout = callTimeoutTask;
    }

    @Override
    public final LongIdentified getPhoneCall() {
        return this.phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified longIdentified) {
        this.phoneCall = longIdentified;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another ConfirmingState with an equal call and timeout; both fields must
        // be non-null, since equals and hashCode call methods on them.
        return (obj instanceof ConfirmingState) && this.phoneCall.equals(((ConfirmingState) obj).phoneCall) && this.timeout.equals(((ConfirmingState) obj).timeout);
    }

    public final int hashCode() {
        return this.timeout.hashCode() + (this.phoneCall.hashCode() * 31);
    }

    public final String toString() {
        return "Confirming(phoneCall=" + this.phoneCall + ", timeout=" + this.timeout + ")";
    }
}
