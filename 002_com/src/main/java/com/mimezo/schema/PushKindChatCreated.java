/*
 * Fieldless singleton marking the chat-created push kind. Decoding goes through Serializer with
 * this instance as the factory, and read just returns INSTANCE. Writing emits an empty body, and
 * the reported size is always 4 bytes.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatCreated implements PushKind, BareFactory {
    /**
     * The single shared value; equals treats any instance of this class as equal to it.
     */
    public static final PushKindChatCreated INSTANCE = new PushKindChatCreated();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isVector) {
        return (PushKindChatCreated) Serializer.deserialize(this, constructorId, stream, isVector);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatCreated) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        
        Intrinsics.checkNotNullParameter(stream, "stream");
        
        // The stream is only null-checked; no bytes are read because the kind carries no data.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindChatCreated) Serializer.deserializePartial(this, id, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        // Empty body: nothing is written after the null check.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 1217076964;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof PushKindChatCreated;
    }

    @Override
    public final int hashCode() {
        // Fixed hash matching equals, which considers all instances equal.
        return -1775293906;
    }

    @Override
    public final String toString() {
        return "PushKindChatCreated";
    }

    @Override 
    public final int getSize() {
        // All 4 bytes lie outside the body, since writeBody emits none.
        return 4;
    }
}
