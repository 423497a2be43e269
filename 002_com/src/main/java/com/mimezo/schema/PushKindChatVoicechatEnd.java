/*
 * Models a push kind that has no fields, kept as one shared instance that acts as its own bare
 * factory. Reading consumes no body bytes and yields INSTANCE. Writing goes through
 * Serializer.writeObject with an empty body.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatVoicechatEnd implements PushKind, BareFactory {
    /**
     * Any instance of this class equals any other, and hashCode is a constant, so a fresh instance
     * behaves like INSTANCE in collections.
     */
    public static final PushKindChatVoicechatEnd INSTANCE = new PushKindChatVoicechatEnd();

    @Override
    public int getConstructorId() {
        return -771898152;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields to read, so the stream is left untouched and the singleton is
        // returned.
        return INSTANCE;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PushKindChatVoicechatEnd;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean partial) {
        return (PushKindChatVoicechatEnd) Serializer.create(this, id, stream, partial);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (PushKindChatVoicechatEnd) Serializer.createPartial(this, id, stream);
    }

    public int hashCode() {
        return 1120653675;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        // Same delegation as createPartial: both pass this object to Serializer and cast the
        // result.
        return (PushKindChatVoicechatEnd) Serializer.createPartial(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "PushKindChatVoicechatEnd";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
