/*
 * Gives a PushKind value without fields as the single INSTANCE, which also serves as its own
 * BareFactory. Nothing is written by writeBody, so getSize returns 4, and read yields INSTANCE
 * without consuming input. create and the two partial readers route through Serializer and cast
 * their results.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindPinnedGif implements PushKind, BareFactory {
    public static final PushKindPinnedGif INSTANCE = new PushKindPinnedGif();

    @Override
    public int getConstructorId() {
        return -769197157;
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
        // Passes strict to readConstructor. createPartial and readPartial use readById, and a
        // result of another type fails the cast with ClassCastException.
        return (PushKindPinnedGif) Serializer.readConstructor(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindPinnedGif) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindPinnedGif) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "PushKindPinnedGif";
    }

    @Override
    public int hashCode() {
        // Kept constant since equals treats all instances of this class as the same value.
        return 1506690570;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindPinnedGif)) return false;
        return true;
    }

}
