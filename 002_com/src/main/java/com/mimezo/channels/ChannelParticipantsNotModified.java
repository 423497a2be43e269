/*
 * Represents the reply variant that carries no fields, kept as one shared instance. writeBody
 * emits nothing, and read returns that instance without consuming the stream. The create,
 * createPartial and readPartial paths hand this object to Serializer.readChecked or readUnchecked
 * and cast the result back. Because any two instances compare equal by type, hashCode returns one
 * fixed value, which keeps it consistent with equals.
 */
package com.mimezo.channels;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelParticipantsNotModified implements ChannelParticipants, BareFactory {
    /**
     * Single shared instance; read returns it, so callers get this same object each time.
     */
    public static final ChannelParticipantsNotModified instance = new ChannelParticipantsNotModified();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return instance;
    }

    @Override
    public final int getConstructorId() {
        return -266911767;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ChannelParticipantsNotModified);
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean strict) {
        return (ChannelParticipantsNotModified) Serializer.readChecked(this, i, tlStream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (ChannelParticipantsNotModified) Serializer.readUnchecked(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (ChannelParticipantsNotModified) Serializer.readUnchecked(this, i, tlStream);
    }

    @Override
    public final int hashCode() {
        return -1981036797;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelParticipantsNotModified";
    }

    @Override
    public final int getSize() {
        // Only 4 bytes are counted beyond the body, since writeBody adds nothing.
        return 4;
    }
}
