/*
 * Body-less push kind kept as a singleton. read never consumes bytes and always yields INSTANCE,
 * writeBody writes nothing, and equality depends only on the class. create, createPartial and
 * readPartial delegate to Serializer and narrow the result to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatVoicechatStart implements PushKind, BareFactory {
    /**
     * Returned by read regardless of stream contents. Any other instance of this class still
     * compares equal to it.
     */
    public static final PushKindChatVoicechatStart INSTANCE = new PushKindChatVoicechatStart();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -727331156;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChatVoicechatStart)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean readData) {
        // Narrowing cast: a result of another class from Serializer raises ClassCastException.
        return (PushKindChatVoicechatStart) Serializer.createObject(this, constructorId, stream, readData);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatVoicechatStart) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        return -1075500814;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Identical to createPartial, so the two entry points cannot diverge.
        return (PushKindChatVoicechatStart) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindChatVoicechatStart";
    }

    @Override
    public int getSize() {
        // A constant 4 bytes, because writeBody adds nothing.
        return 4;
    }
}
