/*
 * Fieldless singleton that acts as its own reader. write emits only the constructor id through
 * Serializer.writeBoxed, so getSize is 4. read returns INSTANCE straight away, and the create and
 * partial-read methods pass this object as the factory to Serializer.readObject or
 * Serializer.readBare.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class SendMessageChooseStickerAction implements TypeMarkerAlt, BareFactory {
    public static final SendMessageChooseStickerAction INSTANCE = new SendMessageChooseStickerAction();

    @Override
    public final int getConstructorId() {
        return -1336228175;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No fields follow the constructor id, so only the stream argument is checked.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // All instances compare equal by type, which agrees with the constant hashCode.
        return other instanceof SendMessageChooseStickerAction;
    }

    @Override
    public final int hashCode() {
        return 619225905;
    }

    @Override
    public final String toString() {
        return "SendMessageChooseStickerAction";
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
        // Forwards the constructor id and withId to Serializer.readObject with this object as the
        // factory, then casts the result to this class.
        return (SendMessageChooseStickerAction) Serializer.readObject(this, constructorId, stream, withId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // createPartial and readPartial use the same bare read through Serializer.readBare.
        return (SendMessageChooseStickerAction) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (SendMessageChooseStickerAction) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // With no body to decode, the stream stays untouched and the shared singleton is returned.
        return INSTANCE;
    }
}
