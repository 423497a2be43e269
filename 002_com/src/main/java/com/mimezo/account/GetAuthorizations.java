/*
 * Represents a request with no parameters as a single shared instance whose body writes no bytes.
 * Decoding through read returns INSTANCE without touching the stream, and the create paths cast
 * whatever Serializer builds. The server's answer is a boxed Authorizations read through
 * Authorizations.CONSTRUCTOR.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetAuthorizations implements TlMethod, BareFactory {
    public static final GetAuthorizations INSTANCE = new GetAuthorizations();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is only null-checked, and no bytes are read, because the type has no fields.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -484392616;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAuthorizations)) {
            return false;
        }
        // All instances compare equal, so the fixed hashCode below stays consistent with equals.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        // A ClassCastException follows if Serializer.create yields anything other than this type.
        return (GetAuthorizations) Serializer.create(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetAuthorizations) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply's constructor id and fields are read by Authorizations.CONSTRUCTOR, and the
        // result is cast to Authorizations.
        return (Authorizations) Serializer.readBoxed(Authorizations.CONSTRUCTOR, stream);
    }

    @Override
    public final int hashCode() {
        return 46102011;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetAuthorizations) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "GetAuthorizations";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id is counted, because the body is empty.
        return 4;
    }
}
