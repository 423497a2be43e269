/*
 * Wraps a single group-call reference as a request that ends that group call. Only the reference
 * is written as the body, and the reply is parsed as TlUpdates through TlReader.listReader.
 * equals, hashCode and toString all rest on that one field.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.TlUpdates;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;

public final class DiscardGroupCall implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory DECODER = new TlObjectFactory(7);
    public final InputGroupCall call;

    /**
     * call must not be null, because hashCode dereferences it without a check.
     */
    public DiscardGroupCall(InputGroupCall call) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(call, stream);
    }

    @Override
    public final int getConstructorId() {
        return 2054648117;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiscardGroupCall)) return false;

        DiscardGroupCall that = (DiscardGroupCall) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(call, that.call)) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (TlUpdates) Serializer.parseBoxed(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        // Returns call's own hash, which is consistent with equals comparing only call.
        return this.call.hashCode();
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "DiscardGroupCall(call=" + this.call + ")";
    }

    @Override
    public int getSize() {
        InputGroupCall call = this.call;
        int total = 0;
        if (call != null) {
            // The reference is counted as a fixed 20 bytes plus 4 more, so getSize returns 24 for
            // any non-null call.
            total = 0 + 16 + 4;
        }
        total += 4;
        return total;
    }
}
