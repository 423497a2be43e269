/*
 * Stateless singleton for the contacts result that carries no data. writeBody writes nothing, and
 * getSize reports a single 32-bit word. read returns INSTANCE. create, createPartial and
 * readPartial delegate to Serializer helpers, passing this object as the factory. Every
 * ContactsNotModified equals every other and shares one fixed hash code.
 */
package com.mimezo.company;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsNotModified implements ContactsResult, BareFactory {
    public static final ContactsNotModified INSTANCE = new ContactsNotModified();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
       Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes follow for this type, so reading consumes nothing and returns the shared
        // instance.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1636266994;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ContactsNotModified)) {
            return false;
        }

        // With no fields, any two instances are equal. This keeps equals consistent with the
        // constant value from hashCode.
        return true;
    }

    @Override
    public final TlObject create(int cid, AbstractSerializedData stream, boolean readContents) {
        return (ContactsNotModified) Serializer.create(this, cid, stream, readContents);
    }

    @Override
    public final TlObject createPartial(int cid, AbstractSerializedData stream) {
        return (ContactsNotModified) Serializer.createBare(this, cid, stream);
    }

    @Override
    public final int hashCode() {
        return -473702078;
    }

    @Override
    public final TlObject readPartial(int cid, AbstractSerializedData stream) {
        return (ContactsNotModified) Serializer.createBare(this, cid, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ContactsNotModified";
    }

    @Override
    public final int getSize() {
        // Only the one 32-bit word outside the empty body.
        return 4;
    }
}
