/*
 * Immutable bundle of direction, phone call object, shared AuthKey and native instance. It is
 * passed to BaseCallState and kept by the Connecting, ConnectedState and ReconnectingState states.
 * StateUpdater carries the same bundle from one of these states to the next.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;

public final class CallParams {
    public final AuthKey encryption;
    public final boolean isOutgoing;
    public final NativeCallInstance nativeInstance;
    public final LongIdentified phoneCall;

    public CallParams(boolean isOutgoing, LongIdentified phoneCall, AuthKey encryption, NativeCallInstance nativeInstance) {
        this.isOutgoing = isOutgoing;
        this.phoneCall = phoneCall;
        this.encryption = encryption;
        this.nativeInstance = nativeInstance;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof CallParams)) {
            return false;
        }
        CallParams other = (CallParams) that;
        if (this.isOutgoing != other.isOutgoing) {
            return false;
        }
        // Fields are compared with null-tolerant equality, so two params whose fields are null can
        // still be equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneCall, other.phoneCall)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryption, other.encryption)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nativeInstance, other.nativeInstance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int outgoingHash = this.isOutgoing ? 1231 : 1237;

        // Unlike equals, this calls hashCode on each field directly, so phoneCall, encryption and
        // nativeInstance must be non-null.
        return ((outgoingHash * 31 + this.phoneCall.hashCode()) * 31 + this.encryption.hashCode()) * 31 + this.nativeInstance.hashCode();
    }

    @Override
    public final String toString() {
        // The encryption prints through AuthKey.toString, which hides the key bytes.
        return "Params(isOutgoing=" + this.isOutgoing + ", phoneCall=" + this.phoneCall + ", encryption=" + this.encryption + ", native=" + this.nativeInstance + ")";
    }
}
