/*
 * Wraps a request that carries one 64-bit value, hash, and reads a boolean reply. The constructor
 * sets hash, writeBody sends it as an int64, and equals, hashCode and toString all depend on that
 * one field. The reply accepts only the two boolean ids and throws on anything else.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ResetAuthorization implements TlMethod {
    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(27);
    public long hash;

    public ResetAuthorization(long hash) {
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        long j = this.hash;
        // The value is written as an 8-byte int64, which sets the body size counted in getSize.
        stream.writeInt64(j);
    }

    @Override
    public final int getConstructorId() {
        return -545786948;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetAuthorization)) {
            return false;
        }
        // Two requests are equal exactly when their hash values match.
        return this.hash == ((ResetAuthorization) other).hash;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // BOOL_TRUE gives BoolTrue and BOOL_FALSE gives BoolFalse. Any other id throws
        // UnknownConstructorException.
        int id = stream.readInt32(true);
        if (id != AbstractSerializedData.BOOL_TRUE) {
            if (id != AbstractSerializedData.BOOL_FALSE) {
                throw new UnknownConstructorException(id, new int[0]);
            }
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        long loaderCallbacksImpl = this.hash;
        // This folds the upper 32 bits into the lower 32 bits, as Long.hashCode does. For example,
        // hash 0x100000002 gives 0x2 XOR 0x1, which is 3.
        return (int) (loaderCallbacksImpl ^ (loaderCallbacksImpl >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("ResetAuthorization(hash="), this.hash, ')');
    }

    @Override
    public final int getSize() {
        // The 12 bytes are the 4-byte constructor id plus the 8-byte int64 hash.
        return 12;
    }
}
