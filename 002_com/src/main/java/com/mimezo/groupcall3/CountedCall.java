/*
 * Builds a request that serializes a group call followed by a 32-bit limit and reads its reply as
 * a GroupCall. Callers go through write, which hands the whole object to Serializer. writeBody
 * supplies the fields, getConstructorId the leading id and getSize a size estimate.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class CountedCall implements TlMethod {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(12);

    public final InputGroupCall call;

    public final int limit;

    public CountedCall(InputGroupCall call, int limit) {
        // Both fields are fixed here and call is rejected when null, so later methods use it
        // without checks. limit accepts any int, including zero or negatives, and writeBody writes
        // it as given.
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
        this.limit = limit;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        InputGroupCall inputCall = call;
        // getClass throws NullPointerException on a null reference, so a null call would fail
        // before any body bytes are written.
        inputCall.getClass();
        Serializer.writeObject(inputCall, stream);
        stream.writeInt32(limit);
    }

    @Override
    public int getConstructorId() {
        return 68699611;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountedCall)) {
            return false;
        }
        CountedCall that = (CountedCall) other;
        if (!Intrinsics.areEqual(call, that.call)) {
            return false;
        }
        return limit == that.limit;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (GroupCall) Serializer.readObject(GroupCall.CREATOR, stream);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals compares them: a call hash of 2 and a limit of 5
        // give 2*31+5 = 67.
        return call.hashCode() * 31 + limit;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetGroupCall(call=" + call + ", limit=" + limit + ')';
    }

    @Override
    public int getSize() {
        int size = 0;
        if (call != null) {
            // A fixed 20 is counted for the call instead of asking it for its size, so the result
            // is 28 with a call and 8 without one.
            size = 20;
        }
        return size + 8;
    }

}
