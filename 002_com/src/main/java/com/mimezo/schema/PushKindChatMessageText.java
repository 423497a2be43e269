/*
 * Stateless payload with no fields, represented by the single INSTANCE. The body is empty, so
 * getSize counts just the 4-byte constructor id, and read returns INSTANCE without reading any
 * bytes. The create and partial-read methods pass this object to Serializer helpers and cast what
 * they return back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageText implements PushKind, BareFactory {

    public static final PushKindChatMessageText INSTANCE = new PushKindChatMessageText();

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    public static final int static_CONSTRUCTOR_ID = -376982960;

    @Override
    public TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the constructor id, so the shared instance is reused and the stream is
        // left where it was.
        return INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindChatMessageText)) return false;
        // Any two instances compare equal, matching the constant hash value.
        return true;
    }

    @Override
    public TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean verify) {
        // A result of another type makes this cast throw ClassCastException.
        return (PushKindChatMessageText) Serializer.readTyped(this, constructorId, stream, verify);
    }

    @Override
    public TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (PushKindChatMessageText) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        return 576910874;
    }

    @Override
    public TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (PushKindChatMessageText) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindChatMessageText";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
