/*
 * One of several field-less push kinds, modelled as the shared INSTANCE. Serializing writes only
 * the constructor id, so writeBody adds nothing and getSize is 4. Reading consumes no body bytes:
 * read returns INSTANCE, while create and the two partial readers hand this factory and the id to
 * Serializer and cast its result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChannelMessageDoc implements PushKind, BareFactory {
    public static final PushKindChannelMessageDoc INSTANCE = new PushKindChannelMessageDoc();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Returning the singleton means a decoded value is both equal to INSTANCE and the same
        // object, so callers may compare either way.
        return INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (PushKindChannelMessageDoc) Serializer.readObject(this, id, tlStream, flag);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindChannelMessageDoc) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindChannelMessageDoc) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public int getConstructorId() {
        return -232229915;
    }

    public String toString() {
        return "PushKindChannelMessageDoc";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PushKindChannelMessageDoc;
    }

    public int hashCode() {
        // A fixed value is consistent with equals, which accepts any instance of this class.
        return 1585463378;
    }
}
