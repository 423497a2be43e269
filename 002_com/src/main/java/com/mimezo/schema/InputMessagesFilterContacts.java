package com.mimezo.schema;

import com.mimezo.io.TlStream;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.TlObject;
import com.mimezo.tl.helper.Serializer;

/**
 * Constructor with no fields, kept as one shared instance.
 */
public final class InputMessagesFilterContacts implements Peer2, BareFactory {

    public static final InputMessagesFilterContacts INSTANCE = new InputMessagesFilterContacts();

    /**
     * There are no fields, so the body is empty and only the constructor id is written.
     */
    @Override
    public void writeBody(TlStream stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * Reading consumes no bytes and returns the shared instance.
     */
    @Override
    public TlObject read(TlStream reader) {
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
        return obj instanceof InputMessagesFilterContacts;
    }

    @Override
    public TlObject create(int id, TlStream reader, boolean ignoreId) {
        return (InputMessagesFilterContacts) Serializer.readObject(this, id, reader, ignoreId);
    }

    @Override
    public TlObject createPartial(int id, TlStream reader) {
        return (InputMessagesFilterContacts) Serializer.readBareObject(this, id, reader);
    }

    /**
     * The hash is fixed, which is consistent with equals treating every instance as equal.
     */
    @Override
    public int hashCode() {
        return -1286245075;
    }

    @Override
    public TlObject readPartial(int id, TlStream reader) {
        return (InputMessagesFilterContacts) Serializer.readBareObject(this, id, reader);
    }

    @Override
    public void write(TlStream tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "InputMessagesFilterContacts";
    }

    /**
     * Only the 4-byte constructor id.
     */
    @Override
    public int getSize() {
        return 4;
    }
}
