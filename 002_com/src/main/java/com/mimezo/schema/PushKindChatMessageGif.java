/*
 * Models a push kind that carries no data, kept as one shared object. The serialized form is just
 * the constructor id: writeBody writes nothing and getSize counts 4 bytes. read skips the stream
 * and returns INSTANCE. The create and partial hooks route through Serializer with this object as
 * the factory and cast the result.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class PushKindChatMessageGif implements PushKind, BareFactory {
    /**
     * Returned from read so callers normally share one object; equals still treats any instance of
     * the class as the same value.
     */
    public static final PushKindChatMessageGif INSTANCE = new PushKindChatMessageGif();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No fields to write, so the null check is the only step.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // All instances compare equal because there is no state to differ.
        if (!(other instanceof PushKindChatMessageGif)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0x64348D37;
    }

    @Override
    public String toString() {
        return "PushKindChatMessageGif";
    }

    @Override
    public int getConstructorId() {
        return 0x1FE3A590;
    }

    @Override
    public int getSize() {
        // 4 bytes for the constructor id; the empty body adds none.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Consumes nothing from the stream.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // If Serializer returns something other than this class, the cast throws
        // ClassCastException.
        return (PushKindChatMessageGif) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatMessageGif) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatMessageGif) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
