/*
 * Acts as a field-less filter value shared through the single INSTANCE. Writing it adds no body
 * bytes, and reading it returns that instance without consuming the stream. create and
 * createPartial route through Serializer with this object as the reader, and readPartial does the
 * same as createPartial. equals holds for any instance of the class and hashCode is a fixed
 * constant, so all instances behave as one value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputMessagesFilterDocument implements Peer2, BareFactory {
    public static final InputMessagesFilterDocument INSTANCE = new InputMessagesFilterDocument();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean validateConstructorId) {
        return Serializer.create(this, constructorId, stream, validateConstructorId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1629621880;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There is no payload, so the stream is left unread and the shared instance is returned.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        // Always 4, since writeBody writes nothing.
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof InputMessagesFilterDocument;
    }

    @Override
    public final int hashCode() {
        return 142927349;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputMessagesFilterDocument";
    }
}
