/*
 * Common base for the active call states; it takes the direction, the native instance and the
 * phone call from a CallParams, and only the phone call can be replaced later through
 * setPhoneCall.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;

public abstract class BaseCallState implements CallState {
    public final boolean isOutgoing;
    public final NativeCallInstance nativeInstance;
    /**
     * Mutable, unlike the other two fields, because setPhoneCall replaces it.
     */
    public LongIdentified phoneCall;

    public BaseCallState(CallParams params) {
        this.nativeInstance = params.nativeInstance;
        this.isOutgoing = params.isOutgoing;
        this.phoneCall = params.phoneCall;
    }

    @Override
    public final boolean isOutgoing() {
        return this.isOutgoing;
    }

    @Override
    public final LongIdentified getPhoneCall() {
        return this.phoneCall;
    }

    @Override
    public final void setPhoneCall(LongIdentified phoneCall) {
        this.phoneCall = phoneCall;
    }
}
