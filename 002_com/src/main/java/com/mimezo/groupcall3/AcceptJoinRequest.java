/*
 * Builds a request that carries a revoke flag, a group-call reference and a peer, and decodes a
 * boolean reply. writeBody emits revoke as a 32-bit 1 or 0, then call through Serializer, then
 * request through its own write. parseResponse reads one id and maps it to BoolTrue or BoolFalse,
 * and throws for any other id. getSize follows the same layout as writeBody.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.InputPeer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptJoinRequest implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(1);

    public final boolean revoke;

    public final InputGroupCall call;

    public final InputPeer request;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.revoke ? 1 : 0);
        Serializer.writeObject(this.call, stream);
        // The constructor's null check keeps request non-null, so it is written by calling its own
        // write directly.
        this.request.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 680975873;
    }

    public AcceptJoinRequest(boolean bl, InputGroupCall inputGroupCall, InputPeer inputPeer) {
        Intrinsics.checkNotNullParameter(inputGroupCall, "call");
        Intrinsics.checkNotNullParameter(inputPeer, "request");
        this.revoke = bl;
        this.call = inputGroupCall;
        this.request = inputPeer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptJoinRequest)) {
            return false;
        }
        AcceptJoinRequest acceptJoinRequest = (AcceptJoinRequest) obj;
        if (this.revoke != acceptJoinRequest.revoke) {
            return false;
        }
        if (!Intrinsics.areEqual(this.call, acceptJoinRequest.call)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.request, acceptJoinRequest.request)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Only -1720552011 and -1132882121 are accepted, giving BoolTrue and BoolFalse; for any
        // other id, the exception carries the id that was read.
        int readInt32 = nativeByteBuffer.readInt32(true);
        if (readInt32 != -1720552011) {
            if (readInt32 != -1132882121) {
                throw new UnknownConstructorException(readInt32, new int[0]);
            }
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // This expands to revoke*961 + call*31 + request, with revoke counted as 1231 for true or
        // 1237 for false, the same values Boolean.hashCode uses.
        return this.request.hashCode() + ((this.call.hashCode() + ((this.revoke ? 1231 : 1237) * 31)) * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "AcceptJoinRequest(revoke=" + this.revoke + ", call=" + this.call + ", request=" + this.request + ")";
    }

    @Override
    public final int getSize() {
        InputGroupCall inputGroupCall = this.call;
        // call counts as a fixed 20 bytes; the 8 covers the 4-byte revoke int plus 4 bytes added
        // unconditionally.
        int size = inputGroupCall != null ? 20 : 0;
        int size2 = size + 8;
        TlObject inputPeer = this.request;
        return size2 + (inputPeer != null ? inputPeer.getSize() : 0);
    }
}
