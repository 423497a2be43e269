/*
 * Another stateless push kind with the same shape: a shared INSTANCE, a 4-byte size, an empty
 * body, and read and create hooks that hand back this class. Nothing in it depends on stream
 * content, so adding a field would mean giving writeBody, getSize and read real work together.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindDcUpdate implements PushKind, BareFactory {
    public static final PushKindDcUpdate INSTANCE = new PushKindDcUpdate();

    @Override
    public final int getConstructorId() {
        return 1673771070;
    }

    @Override
    public final int getSize() {
        // Fixed at 4 since writeBody contributes no bytes.
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    public final String toString() {
        return "PushKindDcUpdate";
    }

    public final int hashCode() {
        return 666862890;
    }

    public final boolean equals(Object obj) {
        // instanceof already covers the identity case, so the first test only short-circuits.
        return this == obj || (obj instanceof PushKindDcUpdate);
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
        // Delegates to Serializer.createObject; the cast fails with ClassCastException if another
        // type comes back.
        return (PushKindDcUpdate) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (PushKindDcUpdate) Serializer.readObject(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (PushKindDcUpdate) Serializer.readObject(this, i, tlStream);
    }
}
