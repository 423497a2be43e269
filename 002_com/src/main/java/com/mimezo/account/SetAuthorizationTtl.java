/*
 * Builds a request whose body is a single 32-bit day count, and reads the reply as the BoolTrue or
 * BoolFalse singleton. The count is written as given with no range check. equals and hashCode both
 * use only that count.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SetAuthorizationTtl implements TlMethod {
    private static final int MAGIC = -1081501024;
    public static final TypeReaderFactory FACTORY = new TypeReaderFactory(8);
    /**
     * Any int is accepted, including zero and negatives, and it is sent as-is.
     */
    public int authorizationTtlDays;

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * 8 bytes: 4 for the day count plus 4 outside the body.
     */
    @Override
    public int getSize() {
        return 4 + 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.authorizationTtlDays);
    }

    /**
     * Any id other than BOOL_TRUE or BOOL_FALSE throws UnknownConstructorException with an empty
     * int array.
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
        sb.append("SetAuthorizationTTL(authorizationTtlDays=");
        sb.append(this.authorizationTtlDays);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAuthorizationTtl)) {
            return false;
        }
        SetAuthorizationTtl that = (SetAuthorizationTtl) other;
        return this.authorizationTtlDays == that.authorizationTtlDays;
    }

    /**
     * Returning the count itself keeps equal requests at equal hash codes; for example, 30 days
     * hashes to 30.
     */
    @Override
    public int hashCode() {
        return this.authorizationTtlDays;
    }
}
