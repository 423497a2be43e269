/*
 * Holds a PushKind variant without fields as one shared INSTANCE that also reads itself back
 * through BareFactory. Its serialized size is a fixed 4 bytes, and writeBody writes nothing beyond
 * its stream check. read returns INSTANCE without consuming input. create, readPartial and
 * createPartial each delegate to Serializer with this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindPinnedDoc implements PushKind, BareFactory {
    public static final PushKindPinnedDoc INSTANCE = new PushKindPinnedDoc();

    @Override
    public final String toString() {
        return "PushKindPinnedDoc";
    }

    @Override
    public final int getConstructorId() {
        return -1778289011;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equal to any object of the same class, not only to INSTANCE. The constant hashCode
        // agrees with this.
        if (!(object instanceof PushKindPinnedDoc)) {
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
        // Writing no body is what makes the fixed size of 4 hold.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean flag) {
        // Passes the flag on unchanged, so whatever it controls is decided inside
        // Serializer.createObject.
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
        return 1506687870;
    }
}
