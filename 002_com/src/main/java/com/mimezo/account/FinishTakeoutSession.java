/*
 * Builds a request with one flag, writes the flag as a single int32 and decodes the reply as a
 * boolean. The success field is the only state, and equals, hashCode and toString all derive from
 * it. getSize stays at a fixed 8 bytes.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class FinishTakeoutSession implements TlMethod {
    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(10);
    public boolean success;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flag goes out as a plain int32 holding 1 or 0, so the body is always exactly 4
        // bytes.
        stream.writeInt32(this.success ? 1 : 0);
    }

    @Override
    public final int getConstructorId() {
        return 489050862;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishTakeoutSession)) {
            return false;
        }
        return this.success == ((FinishTakeoutSession) other).success;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int id = stream.readInt32(true);
        // Only BOOL_TRUE and BOOL_FALSE are accepted and map to the shared BoolTrue and BoolFalse
        // instances. Any other id throws UnknownConstructorException with an empty array of
        // expected ids.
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
        // These are the values Boolean.hashCode uses: 1231 for true and 1237 for false. Two
        // requests that equals treats as the same therefore also hash the same.
        return this.success ? 1231 : 1237;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("FinishTakeoutSession(success="), this.success, ')');
    }

    @Override
    public final int getSize() {
        // The 8 bytes are the 4-byte constructor id plus the 4-byte int32 flag. No field changes
        // the size.
        return 8;
    }
}
