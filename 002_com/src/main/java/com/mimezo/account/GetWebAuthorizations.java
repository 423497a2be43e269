/*
 * Defines a request with an empty body, used through the single INSTANCE. Its reply is read by
 * Serializer.parseBoxed with the WebAuthorizations.CONSTRUCTOR reader and cast to
 * WebAuthorizations. It is also its own BareFactory: read returns INSTANCE without consuming
 * input, and create and the partial readers delegate to Serializer and cast the result back to
 * this class. With no state, all instances are equal and share one constant hash code.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetWebAuthorizations implements TlMethod, BareFactory {
    public static final GetWebAuthorizations INSTANCE = new GetWebAuthorizations();
    private static final int MAGIC = 405695855;

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * Only the 4 bytes outside the body, as writeBody writes nothing.
     */
    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * A reply that parses to another class fails the cast with ClassCastException.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (WebAuthorizations) Serializer.parseBoxed(WebAuthorizations.CONSTRUCTOR, stream);
    }

    /**
     * Nothing is read from stream, since the type has no fields.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (GetWebAuthorizations) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetWebAuthorizations) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetWebAuthorizations) Serializer.deserializePartial(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "GetWebAuthorizations";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetWebAuthorizations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1103471885;
    }
}
