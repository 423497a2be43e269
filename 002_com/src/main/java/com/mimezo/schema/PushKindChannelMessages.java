/*
 * Models a field-less push kind as a single shared instance. Reading only checks the stream for
 * null and returns INSTANCE, and writing delegates to Serializer.write. Since writeBody emits no
 * bytes, getSize reports just the 4-byte constructor id. Because the object carries no state,
 * every instance compares equal and hashCode is constant.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChannelMessages implements PushKind, BareFactory {
    public static final PushKindChannelMessages INSTANCE;

    static {
        INSTANCE = new PushKindChannelMessages();
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // Null check only; the body is empty.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData tlStream, boolean strict) {
        return (PushKindChannelMessages)Serializer.create(this, constructorId, tlStream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindChannelMessages)Serializer.createPartial(this, constructorId, tlStream);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PushKindChannelMessages)) {
            return false;
        }
        return true;
    }

    @Override
    public int getConstructorId() {
        return -899296818;
    }

    @Override
    public int getSize() {
        // Only the constructor id, since there is no body.
        return 4;
    }

    public final int hashCode() {
        return -1790526931;
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Nothing follows the constructor id, so the shared instance is returned and the stream is
        // left untouched.
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindChannelMessages)Serializer.createPartial(this, constructorId, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    public final String toString() {
        return "PushKindChannelMessages";
    }
}
