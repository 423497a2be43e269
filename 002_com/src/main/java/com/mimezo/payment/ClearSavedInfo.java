/*
 * TlMethod carrying two flags packed into a single int32 body. The static FACTORY, built with kind
 * 1, reads that int32 back, and parseResponse turns the reply into one of the two boolean
 * singletons.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSavedInfo implements TlMethod {
    public static final SchemaFactory FACTORY = new SchemaFactory(1);
    public boolean credentials;
    public boolean info;

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Bit 1 holds credentials and bit 2 holds info, so both set writes 3 and neither writes 0.
        // SchemaFactory kind 1 decodes the same bits.
        tlStream.writeInt32((this.credentials ? 1 : 0) | (this.info ? 2 : 0));
    }

    @Override
    public final int getSize() {
        // Fixed at 8, four bytes more than the single int32 that writeBody emits.
        return 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearSavedInfo)) {
            return false;
        }
        ClearSavedInfo clearSavedInfo = (ClearSavedInfo) obj;
        return this.credentials == clearSavedInfo.credentials && this.info == clearSavedInfo.info;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode values 1231 and 1237 with multiplier 31. For example, both
        // false gives 1237*31+1237 = 39584.
        return ((this.credentials ? 1231 : 1237) * 31) + (this.info ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("ClearSavedInfo(credentials=").append(this.credentials).append(", info="), this.info, ')');
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject result;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The reply carries only a constructor id. It is matched against the two boolean ids, and
        // any other value throws UnknownConstructorException with an empty expected-id array.
        int constructor = nativeByteBuffer.readInt32(true);
        if (constructor == -1720552011) {
            result = BoolTrue.INSTANCE;
        } else if (constructor == -1132882121) {
            result = BoolFalse.INSTANCE;
        } else {
            throw new UnknownConstructorException(constructor, new int[0]);
        }
        return result;
    }

    @Override
    public final int getConstructorId() {
        return -667062079;
    }
}
