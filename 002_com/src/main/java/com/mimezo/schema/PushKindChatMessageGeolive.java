/*
 * Field-less PushKind singleton that doubles as the BareFactory decoding it. Serialization writes
 * nothing after the constructor id, so getSize is 4, and read returns the shared INSTANCE without
 * touching the stream. The three factory methods route through Serializer.createObject or
 * createPartialObject and cast back. Any two instances are equal and hash to the same constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageGeolive implements PushKind, BareFactory {
    public static final PushKindChatMessageGeolive INSTANCE = new PushKindChatMessageGeolive();

    @Override
    public final void writeBody(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); }

    /**
     * The stream is only checked for null, because no bytes belong to this type's body.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); return INSTANCE; }

    @Override
    public final int getConstructorId() {
        return -894019117;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) { return (PushKindChatMessageGeolive) Serializer.createObject(this, i, stream, z); }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) { return (PushKindChatMessageGeolive) Serializer.createPartialObject(this, i, stream); }

    /**
     * Makes the same Serializer call as createPartial with the same arguments.
     */
    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) { return (PushKindChatMessageGeolive) Serializer.createPartialObject(this, constructorId, stream); }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        return "PushKindChatMessageGeolive";
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PushKindChatMessageGeolive;
    }

    @Override
    public final int hashCode() {
        return -368362576;
    }
}
