/*
 * Stateless payload with no fields, used through the single INSTANCE. Its body is empty, so
 * getSize counts only the 4-byte constructor id, and read returns INSTANCE without consuming any
 * bytes. create, createPartial and readPartial pass this object to Serializer helpers and cast the
 * result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class MessageActionHistoryClear implements InputPeerTypeMarker, BareFactory {

    public static final MessageActionHistoryClear INSTANCE = new MessageActionHistoryClear();

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    public static final int static_CONSTRUCTOR_ID = -1615153660;

    @Override
    public TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the constructor id, so no bytes are read and the shared instance is
        // reused.
        return INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageActionHistoryClear)) return false;
        // Any instance equals any other, which matches the constant hashCode below.
        return true;
    }

    @Override
    public TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean verify) {
        // If the helper returns any other type, this cast throws ClassCastException.
        return (MessageActionHistoryClear) Serializer.readTyped(this, constructorId, stream, verify);
    }

    @Override
    public TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (MessageActionHistoryClear) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        return 83883842;
    }

    @Override
    public TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (MessageActionHistoryClear) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "MessageActionHistoryClear";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
