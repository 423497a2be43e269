/*
 * Builds a request carrying one string, code, and reads its boolean reply. getSize predicts the
 * encoded byte count, write passes the whole object to Serializer.writeObject, and writeBody
 * writes only the string. parseResponse turns the reply's 32-bit value into BoolTrue or BoolFalse.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ConfirmPasswordEmail implements TlMethod {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(5);
    public String code;

    @Override
    public final int getConstructorId() {
        return -1881204448;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmPasswordEmail)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, ((ConfirmPasswordEmail) obj).code);
    }

    @Override
    public final int hashCode() {
        // Dereferences code directly, so code must be set before hashing; equals, by contrast,
        // accepts null through Intrinsics.areEqual.
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendStringLast(new StringBuilder("ConfirmPasswordEmail(code="), this.code, ')');
    }

    @Override
    public final int getSize() {
        // length prefix takes 1 byte below 254, otherwise 4; the result is padded to 4 bytes
        int length = Utf8Utils.utf8Length(this.code);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // Example: a 5-byte code gives 5+1=6, and 6&3=2, so 2 padding bytes make 8, and the fixed
        // 4 makes 12. A 300-byte code gives 304, which is already aligned, so the result is 308.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt32 = nativeByteBuffer.readInt32(true);
        // Any value other than the two boolean constants is rejected with
        // UnknownConstructorException carrying that value, so an unexpected reply fails here
        // instead of being read as false.
        if (readInt32 != AbstractSerializedData.BOOL_TRUE) {
            if (readInt32 == AbstractSerializedData.BOOL_FALSE) {
                tlObject = BoolFalse.INSTANCE;
            } else {
                throw new UnknownConstructorException(readInt32, new int[0]);
            }
        } else {
            tlObject = BoolTrue.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.code);
    }
}
