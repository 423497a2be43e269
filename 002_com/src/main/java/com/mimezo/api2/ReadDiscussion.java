/*
 * Request carrying a peer, a message id and a read-up-to id, which writeBody writes in that order.
 * The reply is a boolean that parseResponse decodes directly from its constructor id into BoolTrue
 * or BoolFalse. The class has no constructor, so callers fill the public fields first, and peer
 * must be set before writeBody or hashCode is called.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

public final class ReadDiscussion implements TlMethod {
    public static final ReaderFactory CONSTRUCTOR = new ReaderFactory(7);
    public Peer3 peer;
    public int msgId;
    public int readMaxId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeInt32(this.msgId);
        stream.writeInt32(this.readMaxId);
    }

    @Override
    public final int getConstructorId() {
        return -147740172;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadDiscussion)) {
            return false;
        }
        ReadDiscussion readDiscussion = (ReadDiscussion) other;
        return Intrinsics.areEqual(this.peer, readDiscussion.peer) && this.msgId == readDiscussion.msgId && this.readMaxId == readDiscussion.readMaxId;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Exactly one int32 is consumed. One known id maps to BoolTrue, another maps to BoolFalse,
        // and any other value raises UnknownConstructorException with an empty int array.
        int constructorId = stream.readInt32(true);
        if (constructorId != -1720552011) {
            if (constructorId == -1132882121) {
                return BoolFalse.INSTANCE;
            }
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // Folds peer, msgId and readMaxId from left to right with multiplier 31, covering the same
        // fields that equals compares.
        return Integer.hashCode(this.readMaxId) + ((this.peer.hashCode() * 31 + this.msgId) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finishWithInt(new StringBuilder("ReadDiscussion(peer=").append(this.peer).append(", msgId=").append(this.msgId)
                .append(", readMaxId="), this.readMaxId, ')');
    }

    @Override
    public final int getSize() {
        // 12 covers msgId, readMaxId and the constructor id at 4 bytes each, so a peer of size 8
        // gives 20.
        return (this.peer != null ? this.peer.getSize() : 0) + 12;
    }
}
