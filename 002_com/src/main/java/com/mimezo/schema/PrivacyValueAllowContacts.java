/*
 * Field-free singleton privacy value that is also its own BareFactory. Its wire form is only the
 * 4-byte constructor id, so writeBody is empty and getSize returns 4. read returns INSTANCE and
 * leaves the stream untouched. create, createPartial and readPartial give this and the constructor
 * to Serializer helpers and cast the result back. Every instance equals every other, and all share
 * one constant hash code.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyValueAllowContacts implements TypedObject2, BareFactory {

    public static final PrivacyValueAllowContacts INSTANCE = new PrivacyValueAllowContacts();

    @Override
    public int getConstructorId() {
        return -123988;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    public int hashCode() {
        return -1668474401;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PrivacyValueAllowContacts;
    }

    /**
     * Nothing follows the constructor id, so reading reuses the shared instance rather than
     * creating one.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        return (PrivacyValueAllowContacts) Serializer.deserializeChecked(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (PrivacyValueAllowContacts) Serializer.readIfMatches(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (PrivacyValueAllowContacts) Serializer.readIfMatches(this, constructor, stream);
    }

    public String toString() {
        return "PrivacyValueAllowContacts";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
