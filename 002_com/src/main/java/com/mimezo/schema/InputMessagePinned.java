/*
 * A stateless singleton with an empty body that also acts as its own factory. writeBody writes no
 * bytes, and read consumes nothing and hands back INSTANCE, so every decoded occurrence shares one
 * object. The create and partial-read methods forward to Serializer's deserialize helpers.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputMessagePinned implements Peer, BareFactory {

    public static final InputMessagePinned INSTANCE;


    static {
        INSTANCE = new InputMessagePinned();
    }


    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }


    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields to parse, so the stream is left untouched and the shared instance is
        // returned.
        return InputMessagePinned.INSTANCE;
    }


    @Override
    public final int getConstructorId() {
        return -2037963464;
    }


    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof InputMessagePinned;
    }


    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // Construction from a stream is delegated to Serializer, with this object acting as its
        // own factory.
        return Serializer.deserialize(this, n, tlStream, b);
    }


    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeDefault(this, n, tlStream);
    }


    @Override
    public final int hashCode() {
        // The hash is fixed, which is consistent with equals treating every instance of this class
        // as equal.
        return -1370984151;
    }


    @Override
    public final TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeDefault(this, n, tlStream);
    }


    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }


    @Override
    public final String toString() {
        return "InputMessagePinned";
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes counted beyond the body, since writeBody writes nothing.
        return 4;
    }
}
