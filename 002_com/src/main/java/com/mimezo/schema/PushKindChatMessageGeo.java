/*
 * Encodes a PushKind that carries no data. The shared INSTANCE serves both as the value and,
 * through BareFactory, as the reader that yields it. writeBody contributes no bytes, so the whole
 * encoding is the 4 bytes getSize counts. read hands back INSTANCE without reading, and the other
 * factory methods defer to Serializer, passing this object in.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatMessageGeo implements PushKind, BareFactory {
    public static final PushKindChatMessageGeo INSTANCE = new PushKindChatMessageGeo();

    @Override
    public final String toString() {
        return "PushKindChatMessageGeo";
    }

    @Override
    public final int getConstructorId() {
        return 418391802;
    }

    /**
     * Class membership alone decides equality, which matches the fixed value returned by hashCode.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PushKindChatMessageGeo)) {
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

    /**
     * Makes the same Serializer.readObject call, with the same arguments, as readPartial.
     */
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readObject(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 1681165508;
    }
}
