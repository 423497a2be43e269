/*
 * Builds a request that sets or clears a pinned flag for a peer, written as a flags int followed
 * by the peer, and decodes the reply as BoolTrue or BoolFalse. parseResponse reads one int and
 * maps -1720552011 and -1132882121 to those two singletons. Any other id throws
 * UnknownConstructorException. getSize is the peer's size plus eight bytes.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputObject;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code -1489903017}.
 */
public final class ToggleDialogPin implements TlMethod {
    public static final TypeReader FACTORY = new TypeReader(26);

    /** {@code flags:#.pinned:flags.0?true}. */
    public boolean pinned;

    public InputObject peer;

    public ToggleDialogPin(boolean pinned, InputObject peer) {
        this.pinned = pinned;
        this.peer = peer;
    }

    @Override
    public int getConstructorId() {
        return -1489903017;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int id = stream.readInt32(true);
        switch (id) {
            case -1720552011:
                return BoolTrue.INSTANCE;
            case -1132882121:
                return BoolFalse.INSTANCE;
            default:
                throw new UnknownConstructorException(id, new int[0]);
        }
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // pinned travels only as bit 0 of the flags, so unpinning writes a flags value of 0.
        int f1 = 0;
        if (this.pinned) f1 |= 1;
        stream.writeInt32(f1);
        // The peer follows the flags and writes itself, so it must be non-null.
        this.peer.write(stream);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToggleDialogPin)) {
            return false;
        }
        ToggleDialogPin other = (ToggleDialogPin) o;
        if (this.pinned != other.pinned) {
            return false;
        }
        return Intrinsics.areEqual(this.peer, other.peer);
    }

    @Override
    public int hashCode() {
        // peer must be non-null here; 1231 and 1237 are Boolean.hashCode's values for true and
        // false.
        return this.peer.hashCode() + (this.pinned ? 1231 : 1237) * 31;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ToggleDialogPin(pinned=" + this.pinned + ", peer=" + this.peer + ")";
    }

    @Override
    public int getSize() {
        int peerSize = this.peer != null ? this.peer.getSize() : 0;
        // Eight bytes are the flags int plus four bytes beyond the body; a null peer counts as
        // zero.
        return peerSize + 8;
    }
}
