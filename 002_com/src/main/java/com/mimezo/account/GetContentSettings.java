/*
 * Parameterless request whose reply is a ContentSettings object. A shared INSTANCE represents
 * every request. The empty body means read returns INSTANCE without consuming input and every
 * instance is equal. Factory calls go through Serializer with this object as the factory.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetContentSettings implements TlMethod, BareFactory {
    public static final GetContentSettings INSTANCE = new GetContentSettings();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The body is empty, so nothing is written after the constructor id.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed, which is consistent with the empty body.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1952756306;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetContentSettings)) {
            return false;
        }
        // Instances carry no fields, so any two are equal, in line with the constant hashCode.
        return true;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean strict) {
        return (GetContentSettings) Serializer.create(this, i, stream, strict);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (GetContentSettings) Serializer.createPartial(this, i, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads the reply through ContentSettings.FACTORY. A result of another type fails the cast
        // with ClassCastException.
        return (ContentSettings) Serializer.readObject(ContentSettings.FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        return 1085563131;
    }

    @Override
    public final TlObject readPartial(int contsructor, AbstractSerializedData st) {
        return (GetContentSettings) Serializer.createPartial(this, contsructor, st);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "GetContentSettings";
    }

    @Override
    public final int getSize() {
        // 4 bytes, which is just the constructor id.
        return 4;
    }
}
