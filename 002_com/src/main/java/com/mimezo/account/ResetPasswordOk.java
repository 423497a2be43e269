/*
 * Field-less payload represented by one shared INSTANCE. The body is empty, so read returns
 * INSTANCE without reading. Every instance is equal and shares a constant hash code. create,
 * createPartial and readPartial delegate to Serializer with this object as the factory and cast
 * the result to this type.
 */
package com.mimezo.account;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordOk implements TlPayload, BareFactory {
    public static final ResetPasswordOk INSTANCE = new ResetPasswordOk();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // There are no fields, so nothing follows the constructor id.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is consumed from the stream because the body is empty.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -383330754;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPasswordOk)) {
            return false;
        }
        // Any two instances are equal, which keeps equals consistent with the constant hashCode.
        return true;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean strict) {
        // Serializer does the construction with this as the factory and strict passed through
        // unchanged.
        return (ResetPasswordOk) Serializer.create(this, i, stream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (ResetPasswordOk) Serializer.createPartial(this, i, stream);
    }

    @Override
    public final int hashCode() {
        return 105997617;
    }

    @Override
    public final TlObject readPartial(int contsructor, AbstractSerializedData st) {
        // Same path as createPartial, with the constructor id given by the caller.
        return (ResetPasswordOk) Serializer.createPartial(this, contsructor, st);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "ResetPasswordOk";
    }

    @Override
    public final int getSize() {
        // 4 bytes for the constructor id alone.
        return 4;
    }
}
