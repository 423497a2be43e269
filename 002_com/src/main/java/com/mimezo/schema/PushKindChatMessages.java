/*
 * Singleton with no fields that doubles as its own deserializer. The encoding is the 4-byte
 * constructor id alone, written via Serializer.writeBoxed. All reads end in the shared INSTANCE:
 * read returns it directly, and the other paths go through Serializer with this object as the
 * factory.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessages implements PushKind, BareFactory {
    public static final PushKindChatMessages INSTANCE = new PushKindChatMessages();

    @Override
    public final int getConstructorId() {
        return 975438270;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The body is empty, and getSize counts only the 4-byte id.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this class equals any other, so equals agrees with the fixed hash.
        return other instanceof PushKindChatMessages;
    }

    @Override
    public final int hashCode() {
        return -1482047802;
    }

    @Override
    public final String toString() {
        return "PushKindChatMessages";
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean withId) {
        // Serializer.readObject gets this object as the factory, along with the constructor id and
        // withId, and the result is cast back to this class.
        return (PushKindChatMessages) Serializer.readObject(this, constructorId, stream, withId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatMessages) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatMessages) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is not read, because there are no fields to restore.
        return INSTANCE;
    }
}
