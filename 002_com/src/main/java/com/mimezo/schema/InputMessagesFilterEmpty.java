/*
 * Models a field-less constructor as one shared INSTANCE that doubles as its own BareFactory.
 * Writing goes through Serializer.writeObject with an empty body, and read returns INSTANCE
 * without touching the stream. create, createPartial and readPartial route through Serializer and
 * cast the result back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputMessagesFilterEmpty implements Peer2, BareFactory {
    /**
     * Every instance equals every other, so sharing this one is enough; any new instance behaves
     * identically.
     */
    public static final com.mimezo.schema.InputMessagesFilterEmpty INSTANCE = new com.mimezo.schema.InputMessagesFilterEmpty();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is empty, so there is nothing to consume after the constructor id.
        return com.mimezo.schema.InputMessagesFilterEmpty.INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1474492012;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.InputMessagesFilterEmpty)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (com.mimezo.schema.InputMessagesFilterEmpty) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (com.mimezo.schema.InputMessagesFilterEmpty) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which treats all instances as one value.
        return -956551501;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (com.mimezo.schema.InputMessagesFilterEmpty) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "InputMessagesFilterEmpty";
    }

    @Override
    public int getSize() {
        // The size is only the 4-byte constructor id.
        return 4;
    }
}
