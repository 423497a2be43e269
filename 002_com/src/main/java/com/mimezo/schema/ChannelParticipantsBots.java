/*
 * Represents a constructor with no fields as one shared INSTANCE that also acts as its own
 * factory. writeBody writes nothing, read returns INSTANCE without consuming bytes, and getSize is
 * just the 4-byte constructor id. create and the two partial readers hand themselves to Serializer
 * and cast the result back.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class ChannelParticipantsBots implements ObjectType, BareFactory {
    /**
     * Any two instances compare equal, so this single instance is what read returns and what
     * callers can reuse.
     */
    public static final com.mimezo.schema.ChannelParticipantsBots INSTANCE = new com.mimezo.schema.ChannelParticipantsBots();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No body follows the constructor id, so the stream is left untouched.
        return com.mimezo.schema.ChannelParticipantsBots.INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1328445861;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.ChannelParticipantsBots)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if Serializer returns an object of another type.
        return (com.mimezo.schema.ChannelParticipantsBots) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (com.mimezo.schema.ChannelParticipantsBots) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which treats every instance of this class
        // as equal.
        return -240657189;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (com.mimezo.schema.ChannelParticipantsBots) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ChannelParticipantsBots";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
