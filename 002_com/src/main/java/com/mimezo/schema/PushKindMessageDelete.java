/*
 * Provides a data-free PushKind as the shared INSTANCE, which is also its own BareFactory. Nothing
 * follows the 4 bytes that getSize reports, because writeBody only checks the stream. Reading
 * returns INSTANCE and leaves the stream untouched. create passes its constructor id, stream and
 * flag to Serializer.createObject, and both partial methods call Serializer.readObject.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindMessageDelete implements PushKind, BareFactory {
    public static final PushKindMessageDelete INSTANCE = new PushKindMessageDelete();

    @Override
    public final String toString() {
        return "PushKindMessageDelete";
    }

    @Override
    public final int getConstructorId() {
        return 2001978542;
    }

    /**
     * Instances are interchangeable: equals is true for any object of this class, and hashCode is
     * a constant.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PushKindMessageDelete)) {
            return false;
        }
        return true;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // Stays 4 in every case, since there are no fields to add.
        return 4;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returning the singleton means every decoded value is the same object.
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean flag) {
        return Serializer.createObject(this, constructorId, stream, flag);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readObject(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readObject(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 1005400784;
    }
}
