/*
 * Builds a request whose body is one AccountDaysTTL value, and reads the reply as the BoolTrue or
 * BoolFalse singleton. equals compares ttl, and hashCode uses ttl.days.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.AccountDaysTTL;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class SetAccountTtl implements TlMethod {
    private static final int MAGIC = 608323678;
    public static final TypeReaderFactory FACTORY = new TypeReaderFactory(7);
    /**
     * Public and mutable, with no constructor; getSize counts 8 bytes for it only when it is
     * non-null.
     */
    public AccountDaysTTL ttl;

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * 4 bytes outside the body, plus 8 when ttl is set: 12 with a ttl and 4 without.
     */
    @Override
    public int getSize() {
        int size = 0;
        if (this.ttl != null) {
            size = 8;
        }
        return size + 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * The ttl is passed whole to Serializer.writeObject, so its encoding is decided there and not
     * in this class.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.ttl, stream);
    }

    /**
     * Reads one 32-bit id: BOOL_TRUE and BOOL_FALSE map to their singletons, and anything else
     * throws UnknownConstructorException.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        constructorId = stream.readInt32(true);
        switch (constructorId) {
            case AbstractSerializedData.BOOL_TRUE:  {
                return BoolTrue.INSTANCE;
            }
            case AbstractSerializedData.BOOL_FALSE:  {
                return BoolFalse.INSTANCE;
            }
            default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetAccountTTL(ttl=");
        sb.append(this.ttl);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAccountTtl)) {
            return false;
        }
        SetAccountTtl that = (SetAccountTtl) other;
        // areEqual treats two null ttl values as equal.
        if (!Intrinsics.areEqual(this.ttl, that.ttl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.ttl.days;
    }
}
