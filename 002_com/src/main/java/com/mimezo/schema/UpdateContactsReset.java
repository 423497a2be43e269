/*
 * Represents an update that carries no fields: only its constructor id is sent, so writeBody
 * writes nothing and getSize is 4. read returns a single shared INSTANCE. equals treats any object
 * of this class as equal, which is consistent with the constant hashCode. The class also acts as
 * its own bare factory, passing create and the partial-read calls through to Serializer.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateContactsReset implements TlUpdate, BareFactory {
    public static final UpdateContactsReset INSTANCE = new UpdateContactsReset();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is not consumed, because the body is empty.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1887741886;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UpdateContactsReset);
    }

    @Override
    public final int hashCode() {
        return -1331097889;
    }

    @Override
    public final TlObject create(int id, AbstractSerializedData stream, boolean checked) {
        return Serializer.createObject(this, id, stream, checked);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final TlObject createPartial(int id, AbstractSerializedData stream) {
        return Serializer.createBare(this, id, stream);
    }

    @Override
    public final String toString() {
        return "UpdateContactsReset";
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData stream) {
        return Serializer.createBare(this, id, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
