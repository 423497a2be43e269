/*
 * Stateless singleton variant of Contacts with an empty body: writeBody writes nothing, and
 * getSize is a fixed 4 bytes. The class also acts as its own BareFactory, so every read returns
 * the shared INSTANCE instead of building a new object.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class ContactsNotModified implements Contacts, BareFactory {

    public static final ContactsNotModified INSTANCE = new ContactsNotModified();

    @Override
    public final int getConstructorId() {
        return -1219778094;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any ContactsNotModified equals any other, which is why hashCode can return a constant.
        if (this == obj) return true;
        if (!(obj instanceof ContactsNotModified)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -861102302;
    }

    @Override
    public final java.lang.String toString() {
        return "ContactsNotModified";
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean honorPredicate) {
        // create delegates to Serializer.readChecked and passes honorPredicate through. The two
        // partial variants both use Serializer.readBare, and every result is cast back to this
        // type.
        return (ContactsNotModified) Serializer.readChecked(this, constructorId, stream, honorPredicate);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ContactsNotModified) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ContactsNotModified) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // Nothing is consumed from stream; the check only rejects a null argument before the
        // singleton is returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }
}
