/*
 * Stateless singleton whose serialized form has an empty body, so getSize counts only the 4 bytes
 * of overhead. read hands back the shared INSTANCE instead of building a new object.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class ChannelParticipantsRecent implements ObjectType, BareFactory {
    public static final ChannelParticipantsRecent INSTANCE = new ChannelParticipantsRecent();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return -566281095;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class counts as equal, since there are no fields to compare. This
        // matches the constant hashCode below.
        return other instanceof ChannelParticipantsRecent;
    }

    @Override
    public final int hashCode() {
        return 1104990186;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelParticipantsRecent";
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean allowPartial) {
        // Delegates to Serializer and casts the result back to this class. A result of any other
        // type fails the cast with ClassCastException.
        return (ChannelParticipantsRecent) Serializer.createObject(this, constructorId, stream, allowPartial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ChannelParticipantsRecent) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Consumes nothing from the stream, because the body is empty, and returns the singleton.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ChannelParticipantsRecent) Serializer.createPartialObject(this, constructorId, stream);
    }
}
