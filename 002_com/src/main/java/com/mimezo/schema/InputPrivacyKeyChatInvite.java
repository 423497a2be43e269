/*
 * A privacy-key value with no fields, used through the single INSTANCE. It implements three
 * interfaces, so the same object can stand wherever any of them is expected. Its body is empty,
 * and read returns INSTANCE without reading the stream. The Serializer-backed factory methods let
 * the object serve as its own reader.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputPrivacyKeyChatInvite implements ReportReason, BareFactory, PrivacyKeyType {
    public static final InputPrivacyKeyChatInvite INSTANCE = new InputPrivacyKeyChatInvite();

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean validateConstructorId) {
        return Serializer.create(this, constructorId, stream, validateConstructorId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1107622874;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Ignores the stream: with no body there is nothing to consume, and returning the
        // singleton keeps every decoded value the same object.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance of the class is equal, which matches the constant hashCode below.
        return this == other || other instanceof InputPrivacyKeyChatInvite;
    }

    @Override
    public final int hashCode() {
        return 2043652078;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputPrivacyKeyChatInvite";
    }
}
