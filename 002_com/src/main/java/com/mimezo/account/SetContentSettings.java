/*
 * Builds a request carrying a single flag, sensitiveEnabled, and reads a boolean reply. The flag
 * travels as bit 1 of one 32-bit word, so the encoded size is fixed, and unlike ContentSettings
 * there is no sensitiveCanChange bit. parseResponse maps the reply's 32-bit value to BoolTrue or
 * BoolFalse.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SetContentSettings implements TlMethod {
    public static final TypeReaderFactory FACTORY = new TypeReaderFactory(10);
    public boolean sensitiveEnabled;

    @Override
    public final int getConstructorId() {
        return -1250643605;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetContentSettings)) {
            return false;
        }
        return this.sensitiveEnabled == ((SetContentSettings) obj).sensitiveEnabled;
    }

    @Override
    public final int hashCode() {
        // Uses the same values Boolean.hashCode gives, so equal flags hash equally.
        return this.sensitiveEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("SetContentSettings(sensitiveEnabled="), this.sensitiveEnabled, ')');
    }

    @Override
    public final int getSize() {
        // This is 4 fixed bytes plus the flags word from writeBody; no field adds variable length.
        return 8;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt32 = nativeByteBuffer.readInt32(true);
        // The value is matched against BOOL_TRUE and BOOL_FALSE only; any other value throws
        // UnknownConstructorException with the value read.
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
        // Only bit 1 is used: true writes 1 and false writes 0, and all other bits stay clear.
        tlStream.writeInt32(this.sensitiveEnabled ? 1 : 0);
    }
}
