/*
 * Field-less singleton push kind. read returns the shared INSTANCE and writeBody emits no bytes.
 * create, createPartial and readPartial pass this object to the Serializer resolvers and cast what
 * comes back.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChannelMessageText implements PushKind, BareFactory {
    public static final PushKindChannelMessageText INSTANCE = new PushKindChannelMessageText();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * Only a null check touches the stream; no bytes are read, so decoding this kind does not
     * advance it.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1033203433;
    }

    /**
     * Equality is by type alone, matching the constant hashCode, so separately created instances
     * still compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChannelMessageText)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int peek, AbstractSerializedData stream, boolean max) {
        return (PushKindChannelMessageText) Serializer.resolveInstance(this, peek, stream, max);
    }

    /**
     * Uses resolveBareInstance with just the peeked value; unlike create, there is no max
     * argument.
     */
    @Override
    public TlObject createPartial(int peek, AbstractSerializedData stream) {
        return (PushKindChannelMessageText) Serializer.resolveBareInstance(this, peek, stream);
    }

    @Override
    public int hashCode() {
        return 1905192275;
    }

    @Override
    public TlObject readPartial(int i, AbstractSerializedData stream) {
        return (PushKindChannelMessageText) Serializer.resolveBareInstance(this, i, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindChannelMessageText";
    }

    /**
     * Reported as 4 bytes though the body itself is empty.
     */
    @Override
    public int getSize() {
        return 4;
    }
}
