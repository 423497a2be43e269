/*
 * Stateless singleton for a message filter constructor with no fields. It encodes to just its
 * constructor id, and read returns the shared INSTANCE rather than a fresh object. Because it is
 * also its own bare factory, create, createPartial and readPartial delegate to Serializer with
 * this object as the target and cast what comes back.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class InputMessagesFilterContacts implements Peer2, BareFactory {

    /**
     * The single shared object that read returns; with no state, separate instances would be
     * indistinguishable.
     */
    public static final InputMessagesFilterContacts INSTANCE = new InputMessagesFilterContacts();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The body is empty; the call only checks that the stream is non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -530392189;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality holds for any instance of the class, which matches the fixed hashCode value.
        return obj instanceof InputMessagesFilterContacts;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData reader, boolean ignoreId) {
        return (InputMessagesFilterContacts) Serializer.readObject(this, id, reader, ignoreId);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData reader) {
        return (InputMessagesFilterContacts) Serializer.readBareObject(this, id, reader);
    }

    @Override
    public int hashCode() {
        return -1286245075;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData reader) {
        return (InputMessagesFilterContacts) Serializer.readBareObject(this, id, reader);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "InputMessagesFilterContacts";
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id, since there is no body.
        return 4;
    }
}
