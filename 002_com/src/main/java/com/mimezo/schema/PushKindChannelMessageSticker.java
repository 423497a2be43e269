/*
 * Stateless payload kept as the single INSTANCE, with nothing to write after its constructor id.
 * getSize is therefore 4, and read hands back INSTANCE without touching the stream. create,
 * createPartial and readPartial pass this object to Serializer.readTyped or Serializer.readBare
 * and cast the result to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChannelMessageSticker implements PushKind, BareFactory {

    public static final PushKindChannelMessageSticker INSTANCE = new PushKindChannelMessageSticker();

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    public static final int static_CONSTRUCTOR_ID = -53797296;

    @Override
    public TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // No body exists, so the stream is not advanced and the shared instance is returned.
        return INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindChannelMessageSticker)) return false;
        // Every instance of this class is equal to every other, which is consistent with the fixed
        // hashCode.
        return true;
    }

    @Override
    public TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean verify) {
        // The cast throws ClassCastException if the helper returns a different type.
        return (PushKindChannelMessageSticker) Serializer.readTyped(this, constructorId, stream, verify);
    }

    @Override
    public TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        // Same helper as readPartial, so the two paths give the same result for the same input.
        return (PushKindChannelMessageSticker) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        return -882071721;
    }

    @Override
    public TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (PushKindChannelMessageSticker) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindChannelMessageSticker";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
