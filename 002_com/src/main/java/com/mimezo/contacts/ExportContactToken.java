/*
 * Describes a request with no parameters, kept as one shared INSTANCE: writeBody writes nothing,
 * getSize is a fixed 4, and parseResponse decodes the reply as an ExportedContactToken through
 * Serializer.readTyped. The BareFactory methods create, createPartial and readPartial pass this
 * object and their arguments to the Serializer helpers, while read skips the stream and returns
 * INSTANCE.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ExportedContactToken;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class ExportContactToken implements TlMethod, BareFactory {
    public static final ExportContactToken INSTANCE;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The type has no fields to decode, so nothing is read from the stream.
        return ExportContactToken.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -127582169;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportContactToken)) {
            return false;
        }
        // Every ExportContactToken equals every other one, which matches the constant hashCode
        // below.
        return true;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) {
        // The result is cast to ExportContactToken, so Serializer.createBare must return an
        // instance of this type here.
        return (ExportContactToken) Serializer.createBare(this, i, stream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (ExportContactToken) Serializer.createBarePartial(this, i, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (ExportedContactToken) Serializer.readTyped(ExportedContactToken.CONSTRUCTOR, stream);
    }

    @Override
    public final int hashCode() {
        return 1796722100;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData stream) {
        return (ExportContactToken) Serializer.createBarePartial(this, i, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ExportContactToken";
    }

    @Override
    public final int getSize() {
        // The body is empty, so the size stays at the fixed 4.
        return 4;
    }

    static {
        INSTANCE = new ExportContactToken();
    }
}
