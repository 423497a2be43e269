/*
 * Constant push kind with no payload, shared as INSTANCE; serializing it costs 4 bytes, and
 * reading takes no body bytes because read just returns INSTANCE. Equality is by type and the hash
 * is a fixed number, so any two instances compare equal and hash alike.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessagesDeleted implements PushKind, BareFactory {
    public static final PushKindMessagesDeleted INSTANCE = new PushKindMessagesDeleted();

    @Override
    public final int getConstructorId() {
        return 231865208;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The stream is left untouched, so its position is the same after read as before.
        return INSTANCE;
    }

    public final String toString() {
        return "PushKindMessagesDeleted";
    }

    public final int hashCode() {
        return 712999915;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PushKindMessagesDeleted);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // No fields means no body; only the null check on the stream runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // create, createPartial and readPartial wrap Serializer helpers and narrow the result to
        // this class.
        return (PushKindMessagesDeleted) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (PushKindMessagesDeleted) Serializer.readObject(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (PushKindMessagesDeleted) Serializer.readObject(this, i, tlStream);
    }
}
