/*
 * Field-less push kind: the object carries nothing but its type, so its serialized form is 4 bytes
 * and writeBody emits no data. read, create and the partial hooks all return this type, with read
 * giving back the shared INSTANCE without touching the stream.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageAudio implements PushKind, BareFactory {
    /**
     * Shared instance that read returns; type-based equality means it also matches any separately
     * constructed instance.
     */
    public static final PushKindChatMessageAudio INSTANCE = new PushKindChatMessageAudio();

    @Override
    public final int getConstructorId() {
        return 1508148310;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    public final String toString() {
        return "PushKindChatMessageAudio";
    }

    public final int hashCode() {
        // Constant, because equals makes all instances equal.
        return 687278217;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PushKindChatMessageAudio);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // The null check is the whole body; with no fields, nothing is written here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        return (PushKindChatMessageAudio) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        // Same call as readPartial; both read through Serializer.readObject and cast the result.
        return (PushKindChatMessageAudio) Serializer.readObject(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (PushKindChatMessageAudio) Serializer.readObject(this, i, tlStream);
    }
}
