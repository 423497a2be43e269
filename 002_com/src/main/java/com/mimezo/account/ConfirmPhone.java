/*
 * Builds a request with two strings, phoneCodeHash then phoneCode, and reads a boolean reply.
 * writeBody writes them in that fixed order. getSize mirrors it by summing each string's
 * length-prefixed, 4-byte-padded size plus a fixed 4 bytes. parseResponse maps the reply to
 * BoolTrue or BoolFalse.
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

public final class ConfirmPhone implements TlMethod {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(6);
    public String phoneCodeHash;
    public String phoneCode;

    @Override
    public final int getConstructorId() {
        return 1596029123;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmPhone)) {
            return false;
        }
        ConfirmPhone confirmPhone = (ConfirmPhone) obj;
        return Intrinsics.areEqual(this.phoneCodeHash, confirmPhone.phoneCodeHash) && Intrinsics.areEqual(this.phoneCode, confirmPhone.phoneCode);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination with phoneCodeHash as the leading term. Both
        // strings are dereferenced, so neither may be null here, though equals accepts nulls.
        return this.phoneCode.hashCode() + (this.phoneCodeHash.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ConfirmPhone(phoneCodeHash=");
        builder.append(this.phoneCodeHash);
        builder.append(", phoneCode=");
        return Serializer.appendStringLast(builder, this.phoneCode, ')');
    }

    @Override
    public final int getSize() {
        // each string: length prefix of 1 byte below 254, otherwise 4, padded to 4 bytes
        int hashLength = Utf8Utils.utf8Length(this.phoneCodeHash);
        if (hashLength < 254) {
            hashLength++;
        } else {
            hashLength += 4;
        }
        int hashRemainder = hashLength & 3;
        // size already holds the padded phoneCodeHash plus the fixed 4 bytes; the phoneCode part
        // is added on the return line.
        int size = hashLength + (hashRemainder == 0 ? 0 : 4 - hashRemainder) + 4;
        int codeLength = Utf8Utils.utf8Length(this.phoneCode);
        if (codeLength < 254) {
            codeLength++;
        } else {
            codeLength += 4;
        }
        int codeRemainder = codeLength & 3;
        // Example: a 10-byte hash gives 11, padded to 12, plus 4 is 16; a 5-byte code gives 6,
        // padded to 8; the total is 24.
        return codeLength + (codeRemainder != 0 ? 4 - codeRemainder : 0) + size;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt32 = nativeByteBuffer.readInt32(true);
        // Only the two boolean constants are accepted; any other 32-bit value throws
        // UnknownConstructorException with that value.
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
        // phoneCodeHash goes first and phoneCode second. Changing this order changes the encoded
        // message, while getSize would still give the same total.
        tlStream.writeString(this.phoneCodeHash);
        tlStream.writeString(this.phoneCode);
    }
}
