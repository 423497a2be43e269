/*
 * Non-outgoing call state holding the PhoneCallRequested from the server, a GaHash, and the
 * timeout task for this step.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.PhoneCallRequested;

import java.util.Arrays;

public final class RequestedState extends AbstractCallState {
    public final GaHash hash;
    public final PhoneCallRequested requested;
    public final CallTimeoutTask timeout;

    public RequestedState(PhoneCallRequested phoneCallRequested, GaHash gaHash, CallTimeoutTask callTimeoutTask) {
        this.requested = phoneCallRequested;
        this.hash = gaHash;
        this.timeout = callTimeoutTask;
    }

    @Override
    public final LongIdentified getPhoneCall() {
        return this.requested;
    }

    /**
     * Leaves the state unchanged, so getPhoneCall keeps returning the call given to the
     * constructor.
     */
    @Override
    public final void setPhoneCall(LongIdentified longIdentified) {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RequestedState) && this.requested.equals(((RequestedState) obj).requested) && this.hash.equals(((RequestedState) obj).hash) && this.timeout.equals(((RequestedState) obj).timeout);
    }

    public final int hashCode() {
        // Hashes the content of the hash's bytes rather than the object's identity, combining it
        // with the requested call and the timeout by multiplying by 31.
        int hashCode = (Arrays.hashCode(this.hash.bytes) + (this.requested.hashCode() * 31)) * 31;
        return this.timeout.hashCode() + hashCode;
    }

    public final String toString() {
        return "Requested(requested=" + this.requested + ", hash=" + this.hash + ", timeout=" + this.timeout + ")";
    }
}
