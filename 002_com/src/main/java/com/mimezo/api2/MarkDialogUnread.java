/*
 * Request carrying an unread flag and an InputObject peer. writeBody writes a flags int with bit 0
 * set when unread, then the peer. getSize counts the constructor id and flags (8) plus the peer's
 * size. parseResponse reads one int and maps it to BoolTrue or BoolFalse, throwing
 * UnknownConstructorException for anything else.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputObject;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class MarkDialogUnread implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(27);
    public InputObject peer;
    public boolean unread;

    /**
     * The argument order matches the wire order, unread flag then peer. peer must be non-null
     * before writing or hashing.
     */
    public MarkDialogUnread(boolean unread, InputObject peer) {
        this.unread = unread;
        this.peer = peer;
    }

    @Override
    public int getConstructorId() {
        return -1031349873;
    }

    @Override
    public int getSize() {
        InputObject inputObject = this.peer;
        return 8 + (inputObject != null ? inputObject.getSize() : 0);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        // Only two ids are accepted. The results are the shared INSTANCE objects, so they can be
        // compared by identity.
        int d = stream.readInt32(true);
        if (d == -1720552011) {
            return BoolTrue.INSTANCE;
        }
        if (d == -1132882121) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(d, new int[0]);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeInt32(this.unread ? 1 : 0);
        this.peer.write(stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkDialogUnread)) {
            return false;
        }
        MarkDialogUnread markDialogUnread = (MarkDialogUnread) obj;
        if (this.unread != markDialogUnread.unread) {
            return false;
        }
        return Intrinsics.areEqual(this.peer, markDialogUnread.peer);
    }

    public int hashCode() {
        return ((this.unread ? 1231 : 1237) * 31) + this.peer.hashCode();
    }

    public String toString() {
        return "MarkDialogUnread(unread=" + this.unread + ", peer=" + this.peer + ')';
    }
}
