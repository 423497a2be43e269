/*
 * Represents a field-less PushKind as the singleton INSTANCE, which also serves as its own factory
 * through BareFactory. The encoded form is 4 bytes in total: getSize returns 4 and writeBody emits
 * nothing of its own. read ignores the stream's contents and returns INSTANCE. create, readPartial
 * and createPartial forward to Serializer with this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChannelMessageFwds implements PushKind, BareFactory {
    public static final PushKindChannelMessageFwds INSTANCE = new PushKindChannelMessageFwds();

    @Override
    public final String toString() {
        return "PushKindChannelMessageFwds";
    }

    @Override
    public final int getConstructorId() {
        return 210259544;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any object of this class counts as equal, so copies made with the default constructor
        // still match INSTANCE.
        if (!(object instanceof PushKindChannelMessageFwds)) {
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
        // Only the non-null check runs here. The empty body is what keeps the total at 4 bytes.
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
        return 1904791878;
    }
}
