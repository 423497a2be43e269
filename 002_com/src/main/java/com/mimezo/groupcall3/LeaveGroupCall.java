/*
 * This request leaves a group call and carries the call and an int32 source. writeBody emits them
 * in the same order that CallObjectFactory type 0, held here as READER, reads them. The reply is
 * read through TlReader.listReader and cast to UpdateMarker2.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveGroupCall implements TlMethod {
    public static final CallObjectFactory READER = new CallObjectFactory(0);
    public final InputGroupCall call;
    public final int source;

    /**
     * Rejects a null call at construction, so writeBody and hashCode can rely on it.
     */
    public LeaveGroupCall(InputGroupCall inputGroupCall, int source) {
        Intrinsics.checkNotNullParameter(inputGroupCall, "call");
        this.call = inputGroupCall;
        this.source = source;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Serializer.write(this.call, tlStream);
        tlStream.writeInt32(this.source);
    }

    @Override
    public final int getConstructorId() {
        return 1342404601;
    }

    @Override
    public final int getSize() {
        // Counts 20 bytes for the call, 4 for the constructor id and 4 for source, giving 28 in
        // all. A null call would give 8.
        int i;
        InputGroupCall inputGroupCall = this.call;
        if (inputGroupCall != null) {
            i = 20;
        } else {
            i = 0;
        }
        return i + 8;

    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The reply goes through the shared listReader, and the cast fails if it yields anything
        // other than an UpdateMarker2.
        return (UpdateMarker2) Serializer.readFromRegistry(TlReader.listReader, nativeByteBuffer);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveGroupCall)) {
            return false;
        }
        LeaveGroupCall leaveGroupCall = (LeaveGroupCall) obj;
        if (Intrinsics.areEqual(this.call, leaveGroupCall.call) && this.source == leaveGroupCall.source) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The call hash is weighted by 31 and source is added, which matches equals, since equals
        // compares exactly these two fields.
        return (this.call.hashCode() * 31) + this.source;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("LeaveGroupCall(call=").append(this.call).append(", source="), this.source, ')');
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
}
