/*
 * Models a fieldless constructor as a singleton. writeBody is empty, so a boxed write is just the
 * constructor id, and read yields INSTANCE rather than decoding anything. create, createPartial
 * and readPartial hand this object to Serializer as the factory and cast what it returns. equals,
 * hashCode and toString make every instance interchangeable.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChannelMessageDocs implements PushKind, BareFactory {
    public static final int CONSTRUCTOR_ID = -1936270389;

    /**
     * The object read returns. Extra instances can still be built through the implicit
     * constructor, and equals accepts them by type.
     */
    public static final PushKindChannelMessageDocs INSTANCE = new PushKindChannelMessageDocs();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindChannelMessageDocs)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // A result of any other class makes this cast throw ClassCastException.
        return (PushKindChannelMessageDocs) Serializer.readWithFactory(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageDocs) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // Fixed hash, matching equals, under which all instances are equal.
        return 1904724577;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageDocs) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindChannelMessageDocs";
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads no bytes, because the body is empty.
        return INSTANCE;
    }

    @Override
    public int getSize() {
        // Size is the 4-byte constructor id alone, as writeBody emits nothing.
        return 4;
    }
}
