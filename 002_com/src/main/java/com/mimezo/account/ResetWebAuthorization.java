/*
 * A request holding one 64-bit hash. Its body is just that long, so the size is a fixed 12 bytes:
 * 4 for the id and 8 for the hash. The reply is a boolean. parseResponse reads a constructor id
 * and maps the two bool ids to the BoolTrue or BoolFalse singletons, throwing
 * UnknownConstructorException for anything else.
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

public final class ResetWebAuthorization implements TlMethod {

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(0);

    public long hash;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The hash is always written and occupies exactly 8 bytes, which the constant in getSize
        // depends on.
        stream.writeInt64(hash);
    }

    @Override
    public int getConstructorId() {
        return 755087855;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetWebAuthorization)) {
            return false;
        }
        ResetWebAuthorization other = (ResetWebAuthorization) obj;
        return this.hash == other.hash;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        int constructorId = buffer.readInt32(true);
        // Only the two bool constructor ids are accepted. The id read here is the whole reply, so
        // no further bytes are consumed.
        switch (constructorId) {
            case AbstractSerializedData.BOOL_TRUE:
                return BoolTrue.INSTANCE;
            case AbstractSerializedData.BOOL_FALSE:
                return BoolFalse.INSTANCE;
            default:
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    @Override
    public int hashCode() {
        long hash = this.hash;
        // This folds the long the same way Long.hashCode does by XOR-ing its high and low halves.
        // For example, (1L << 32) | 1 gives 1 ^ 1 = 0.
        return (int) (hash ^ (hash >>> 32));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ResetWebAuthorization(hash=");
        return ToStringAndHash.appendLong(sb, this.hash, ')');
    }

    @Override
    public int getSize() {
        return 12;
    }
}
