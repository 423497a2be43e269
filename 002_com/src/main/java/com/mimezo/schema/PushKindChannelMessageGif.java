/*
 * Stands for a PushKind value with no fields, exposed as the shared INSTANCE, which doubles as the
 * BareFactory that reads it back. Its body is empty, so getSize stays at 4, and read returns
 * INSTANCE without touching the stream. The create and partial methods pass this factory to
 * Serializer helpers and cast what comes back.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChannelMessageGif implements PushKind, BareFactory {
    public static final PushKindChannelMessageGif INSTANCE = new PushKindChannelMessageGif();

    @Override
    public int getConstructorId() {
        return -1240465677;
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
        // create forwards the strict flag to readConstructor. The two partial variants use
        // readById instead, and any result of another type fails the cast with ClassCastException.
        return (PushKindChannelMessageGif) Serializer.readConstructor(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageGif) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageGif) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "PushKindChannelMessageGif";
    }

    @Override
    public int hashCode() {
        // Constant, because equals below makes every instance of this class equal to every other.
        return 1585466078;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindChannelMessageGif)) return false;
        return true;
    }

}
