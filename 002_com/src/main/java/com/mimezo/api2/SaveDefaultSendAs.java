/*
 * Request carrying two peers, peer and sendAs, written back to back. The reply is a boolean,
 * decoded from a leading constructor int into the shared BoolTrue or BoolFalse instance. equals
 * and hashCode cover both peers, and getSize sums their sizes after the 4-byte lead.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SaveDefaultSendAs implements TlMethod {
    public static final ReaderFactory CREATOR = new ReaderFactory(21);

    public Peer3 peer;
    public Peer3 sendAs;

    public SaveDefaultSendAs() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Both peers must be non-null here, and this order, peer then sendAs, is the wire order.
        peer.write(stream);
        sendAs.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -855777386;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveDefaultSendAs)) return false;

        SaveDefaultSendAs obj = (SaveDefaultSendAs) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, obj.peer)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sendAs, obj.sendAs)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only the two boolean ids are accepted. Because singletons are returned, the result can
        // be compared by identity.
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1720552011:
                //get BoolTrue
                return BoolTrue.INSTANCE;
            case -1132882121:
                //get BoolFalse
                return BoolFalse.INSTANCE;
        }
        // Any other id ends parsing with UnknownConstructorException.
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Requires both peers to be non-null, while equals uses the null-safe areEqual.
        result = result * 31 + peer.hashCode();
        result = result * 31 + sendAs.hashCode();
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SaveDefaultSendAs(");
        sb.append("peer=").append(peer);
        sb.append(", sendAs=").append(sendAs);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int size = 4;
        // Null peers count as 0 here, so getSize works on an unfilled object even though writeBody
        // would not.
        size += peer != null ? peer.getSize() : 0;
        size += sendAs != null ? sendAs.getSize() : 0;
        return size;
    }
}
