/*
 * A value with no fields, represented by the single shared INSTANCE. writeBody writes nothing
 * after its null check, and read returns INSTANCE without consuming bytes. create, readPartial and
 * createPartial pass this factory and the incoming id to Serializer and cast what comes back. The
 * encoded form is just the 4-byte constructor id, which getSize reports.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyKeyAddedByPhone implements PhotoInputType, BareFactory {
    public static final PrivacyKeyAddedByPhone INSTANCE = new PrivacyKeyAddedByPhone();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        // The boolean flag goes straight through to Serializer.readObject; this class does not
        // interpret it, and a result of another type would fail at the cast.
        return (PrivacyKeyAddedByPhone) Serializer.readObject(this, id, tlStream, flag);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PrivacyKeyAddedByPhone) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (PrivacyKeyAddedByPhone) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public int getConstructorId() {
        return 1124062251;
    }

    public String toString() {
        return "PrivacyKeyAddedByPhone";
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
        return obj instanceof PrivacyKeyAddedByPhone;
    }

    public int hashCode() {
        // Constant because equals makes every instance of this type equal, so all instances must
        // share one hash.
        return -763445854;
    }
}
