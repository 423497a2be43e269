/*
 * Field-less singleton of the Update type, carried as its constructor id alone. read returns
 * INSTANCE without touching the stream. create, createPartial and readPartial delegate to
 * Serializer.decode or decodePartial and cast the result back, so a decoded object of another type
 * causes ClassCastException.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UrlAuthResultDefault implements Update, BareFactory {
    public static final UrlAuthResultDefault INSTANCE = new UrlAuthResultDefault();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Empty body; after the null check nothing is written here.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        return UrlAuthResultDefault.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1445536993;
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance of the class equals any other, which keeps the constant hashCode
        // consistent.
        return this == other || (other instanceof UrlAuthResultDefault);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean readSource) {
        return (UrlAuthResultDefault) Serializer.decode(this, constructorId, stream, readSource);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (UrlAuthResultDefault) Serializer.decodePartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return -1326255615;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (UrlAuthResultDefault) Serializer.decodePartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        // Fixed name, since there are no fields to print.
        return "UrlAuthResultDefault";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id.
        return 4;
    }
}
