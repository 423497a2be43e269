/*
 * Models a TL constructor with no fields through one shared INSTANCE that doubles as its own
 * BareFactory reader. Serializing it produces just the 4 bytes getSize reports, since writeBody
 * writes nothing after checking the stream. Reading returns INSTANCE without touching the stream,
 * and the create and partial-read methods pass this object to Serializer.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyKeyForwards implements PhotoInputType, BareFactory {
    public static final PrivacyKeyForwards INSTANCE = new PrivacyKeyForwards();

    @Override
    public final String toString() {
        return "PrivacyKeyForwards";
    }

    @Override
    public final int getConstructorId() {
        return 1777096355;
    }

    /**
     * Equality holds for every instance of the class rather than by identity. The constant
     * hashCode keeps equal objects hashing alike.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PrivacyKeyForwards)) {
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
        return 4;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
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
        return 64944953;
    }
}
