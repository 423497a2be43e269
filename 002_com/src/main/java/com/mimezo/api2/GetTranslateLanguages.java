/*
 * Parameterless request modeled as a singleton. writeBody writes nothing, so the message is just
 * its constructor id, and parseResponse decodes the reply through TlTypeFactory.FACTORY_9 as
 * TranslateLanguagesResult. As a BareFactory it can also read itself back: read returns INSTANCE
 * without touching the stream, while create, createPartial and readPartial delegate to Serializer.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class GetTranslateLanguages implements TlMethod, BareFactory {
    public static final GetTranslateLanguages INSTANCE = new GetTranslateLanguages();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1840797119;
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance of the class counts as equal, since there is no state to compare. This
        // matches the constant hashCode.
        return this == other || (other instanceof GetTranslateLanguages);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean throwOnUnknown) {
        return (GetTranslateLanguages) Serializer.createChecked(this, constructorId, stream, throwOnUnknown);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetTranslateLanguages) Serializer.createUnchecked(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id, because the body is empty.
        return 4;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (TranslateLanguagesResult) Serializer.deserialize(TlTypeFactory.FACTORY_9, stream);
    }

    @Override
    public final int hashCode() {
        // A fixed value suffices because every instance is equal to every other.
        return 1682247957;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetTranslateLanguages) Serializer.createUnchecked(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "GetTranslateLanguages";
    }
}
