/*
 * This request carries only a group call. writeBody emits the call after the constructor id, which
 * is what CallObjectFactory type 1, held as READER, reads back. The reply is read through
 * TlReader.listReader and cast to UpdateMarker2. Unlike LeaveGroupCall it has no source field, so
 * its size is 4 bytes smaller.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveGroupCallPresentation implements TlMethod {
    public static final CallObjectFactory READER = new CallObjectFactory(1);
    public final InputGroupCall call;

    /**
     * Rejects a null call at construction, so writeBody and hashCode can rely on it.
     */
    public LeaveGroupCallPresentation(InputGroupCall inputGroupCall) {
        Intrinsics.checkNotNullParameter(inputGroupCall, "call");
        this.call = inputGroupCall;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Serializer.write(this.call, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 475058500;
    }

    @Override
    public final int getSize() {
        // Counts 20 bytes for the call plus 4 for the constructor id, giving 24 in all.
        int i;
        InputGroupCall inputGroupCall = this.call;
        if (inputGroupCall != null) {
            i = 20;
        } else {
            i = 0;
        }
        return i + 4;

    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (UpdateMarker2) Serializer.readFromRegistry(TlReader.listReader, nativeByteBuffer);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveGroupCallPresentation)) {
            return false;
        }
        if (Intrinsics.areEqual(this.call, ((LeaveGroupCallPresentation) obj).call)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both the hash and equals depend on call alone.
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        return "LeaveGroupCallPresentation(call=" + this.call + ')';
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
}
