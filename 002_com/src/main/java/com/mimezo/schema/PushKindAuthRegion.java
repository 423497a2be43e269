/*
 * One of several fixed push-kind values with no fields: INSTANCE is the shared object, getSize
 * reports 4 bytes and writeBody writes nothing, so only what write adds through
 * Serializer.writeObject reaches the stream.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindAuthRegion implements PushKind, BareFactory {
    public static final PushKindAuthRegion INSTANCE = new PushKindAuthRegion();

    @Override
    public final int getConstructorId() {
        return -1778283514;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Returning INSTANCE rather than a new object keeps read from allocating and lets callers
        // compare its result against INSTANCE by identity.
        return INSTANCE;
    }

    public final String toString() {
        return "PushKindAuthRegion";
    }

    public final int hashCode() {
        return -1804318402;
    }

    public final boolean equals(Object obj) {
        // Any instance counts as equal, since there is no state that could differ.
        return this == obj || (obj instanceof PushKindAuthRegion);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // The int, stream and boolean arguments pass unchanged to Serializer.createObject.
        return (PushKindAuthRegion) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (PushKindAuthRegion) Serializer.readObject(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (PushKindAuthRegion) Serializer.readObject(this, i, tlStream);
    }
}
