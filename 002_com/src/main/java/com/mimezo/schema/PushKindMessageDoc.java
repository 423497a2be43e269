/*
 * Encodes a push kind with no payload as a single shared object. writeBody emits nothing, so only
 * the constructor id is on the wire, and getSize returns 4. read returns INSTANCE without reading
 * bytes. Serializer drives create, createPartial and readPartial with this object as the factory,
 * and each result is cast to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class PushKindMessageDoc implements PushKind, BareFactory {
    /**
     * Single shared value handed back by read; equality by class makes other instances equivalent
     * to it.
     */
    public static final PushKindMessageDoc INSTANCE = new PushKindMessageDoc();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The body is empty, so only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // With no fields, a matching class is enough for equality.
        if (!(other instanceof PushKindMessageDoc)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0xBB557233;
    }

    @Override
    public String toString() {
        return "PushKindMessageDoc";
    }

    @Override
    public int getConstructorId() {
        return 0x79F9E34F;
    }

    @Override
    public int getSize() {
        // The 4 bytes are the constructor id alone.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Leaves the stream unread, since there is no body.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if Serializer yields an object of a different class.
        return (PushKindMessageDoc) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageDoc) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageDoc) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
