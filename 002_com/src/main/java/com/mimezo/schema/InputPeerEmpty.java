/*
 * The empty peer value, kept as a single INSTANCE that can stand wherever a Peer3, InputPeer or
 * RequestPeer is expected, and that also serves as its own bare factory. It has no body, so its
 * serialized form is only the 4-byte constructor id written by write. read returns INSTANCE
 * without touching the stream, and the create and partial-read paths go through Serializer and
 * cast back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputPeerEmpty implements Peer3, BareFactory, InputPeer, RequestPeer {
    public static final InputPeerEmpty INSTANCE = new InputPeerEmpty();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read, which matches the empty writeBody.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 2134579434;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputPeerEmpty)) return false;
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
        return (InputPeerEmpty) Serializer.deserialize(this, id, stream, boxed);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (InputPeerEmpty) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public int hashCode() {
        // Constant because equals treats every instance of this class as equal.
        return -901429131;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return (InputPeerEmpty) Serializer.deserializeStrict(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "InputPeerEmpty";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
