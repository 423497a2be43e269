/*
 * A field-less value held as the shared INSTANCE: read ignores the stream and returns INSTANCE,
 * writeBody adds nothing, and getSize is the fixed 4 bytes. The create, createPartial and
 * readPartial hooks hand off to Serializer helpers and cast the result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class NotifyUsers implements MessageMediaMarker, BareFactory, NotifyPeer {
    public static final NotifyUsers INSTANCE = new NotifyUsers();

    @Override
    public final int getConstructorId() {
        return -1261946036;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    public final String toString() {
        return "NotifyUsers";
    }

    public final int hashCode() {
        return -1565976405;
    }

    public final boolean equals(Object obj) {
        // The constructor is the default public one, so other instances can exist; matching by
        // type keeps them equal to INSTANCE, in line with the constant hashCode.
        return this == obj || (obj instanceof NotifyUsers);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        return (NotifyUsers) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        // createPartial and readPartial both call Serializer.readObject with the same arguments.
        return (NotifyUsers) Serializer.readObject(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (NotifyUsers) Serializer.readObject(this, i, tlStream);
    }
}
