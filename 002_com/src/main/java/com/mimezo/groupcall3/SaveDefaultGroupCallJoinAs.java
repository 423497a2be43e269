/*
 * Builds a request of two Peer3 values, the target peer and then the joinAs peer, each writing
 * itself, and decodes a yes/no reply into BoolTrue or BoolFalse. Both fields are public and set
 * after construction. writeBody and hashCode dereference them, so both must be assigned first,
 * while equals and getSize accept nulls.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SaveDefaultGroupCallJoinAs implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(7);

    public Peer3 peer;

    public Peer3 joinAs;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // peer is written before joinAs, and both have the same type, so swapping them would still
        // serialize but exchange their roles.
        peer.write(stream);
        joinAs.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 1465786252;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveDefaultGroupCallJoinAs)) {
            return false;
        }
        SaveDefaultGroupCallJoinAs that = (SaveDefaultGroupCallJoinAs) other;
        if (!Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
        return Intrinsics.areEqual(joinAs, that.joinAs);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream)
            throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        TlObject result;
        // Any id other than the two matched here throws UnknownConstructorException, so an
        // unexpected reply never becomes a Bool.
        if (constructorId != -1720552011) {
            if (constructorId != -1132882121) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        } else {
            result = BoolTrue.INSTANCE;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A peer hash of 5 and a joinAs hash of 2 give 5*31+2 = 157.
        return peer.hashCode() * 31 + joinAs.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "SaveDefaultGroupCallJoinAs(peer=" + peer + ", joinAs=" + joinAs + ')';
    }

    @Override
    public int getSize() {
        TlObject peerValue = peer;
        int size = 0;
        // Each peer reports its own size: sizes of 12 and 8 give 12+4+8 = 24, and with both unset
        // the result is 4.
        int i = peerValue != null ? peerValue.getSize() : 0;
        int size2 = i + 4;
        TlObject joinAsValue = joinAs;
        if (joinAsValue != null) {
            size = joinAsValue.getSize();
        }
        return size2 + size;
    }

}
