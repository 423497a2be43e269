/*
 * A PushKind constant with no fields: writeBody is empty and getSize always reports 4. The class
 * also acts as its own BareFactory, returning the shared INSTANCE from read and sending create,
 * createPartial and readPartial through Serializer helpers whose result is cast to this class.
 * equals accepts any instance of it and hashCode is constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindReadHistory implements PushKind, BareFactory {
    public static final PushKindReadHistory INSTANCE = new PushKindReadHistory();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public String toString() {
        return "PushKindReadHistory";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return -1563343206;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is not read from, since there are no fields.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        // exception is passed on untouched; a result of another class makes the cast throw
        // ClassCastException.
        return (PushKindReadHistory) Serializer.deserializeConstant(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindReadHistory) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindReadHistory) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindReadHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash fits equals, which treats every instance of the class as the same value.
        return -292034596;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
