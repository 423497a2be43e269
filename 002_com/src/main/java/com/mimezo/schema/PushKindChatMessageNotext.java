/*
 * Provides a PushKind value that carries no data, with INSTANCE serving both as the value and as
 * its BareFactory. writeBody emits nothing, so the 4 bytes from getSize are all it counts, and
 * read hands back INSTANCE without reading. Factory calls go through Serializer.readConstructor or
 * Serializer.readById and are cast to this class.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageNotext implements PushKind, BareFactory {
    public static final PushKindChatMessageNotext INSTANCE = new PushKindChatMessageNotext();

    @Override
    public int getConstructorId() {
        return -650640126;
    }

    @Override
    public int getSize() {
        return 4;
    }


    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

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
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // Only this path passes strict on. createPartial and readPartial both use readById, and
        // each cast throws ClassCastException if another type returns.
        return (PushKindChatMessageNotext) Serializer.readConstructor(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatMessageNotext) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatMessageNotext) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "PushKindChatMessageNotext";
    }

    @Override
    public int hashCode() {
        // Stays fixed so it agrees with equals, under which any two instances of this class match.
        return 197899291;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindChatMessageNotext)) return false;
        return true;
    }

}
