/*
 * Represents a request carrying a phone number and a code hash, sent as two length-prefixed
 * strings, whose reply is a boolean. writeBody emits phoneNumber then phoneCodeHash. getSize
 * predicts the byte count of that body plus 4 more bytes. parseResponse turns the reply's leading
 * 32-bit value into one of the two boolean singletons. Instances are immutable, and equality and
 * hashing use both strings.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CancelCode implements TlMethod {
    public static final ObjectReader FACTORY = new ObjectReader(6);
    public final String phoneNumber;
    public final String phoneCodeHash;

    public CancelCode(String phoneNumber, String phoneCodeHash) {
        // Only phoneNumber is checked here; phoneCodeHash may be null, and equals copes with that
        // because Intrinsics.areEqual accepts null on either side.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
        this.phoneCodeHash = phoneCodeHash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order of these two writes is the body layout that getSize measures, so the two
        // methods must change together.
        stream.writeString(this.phoneNumber);
        stream.writeString(this.phoneCodeHash);
    }

    @Override
    public final int getConstructorId() {
        return 520357240;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelCode)) {
            return false;
        }

        CancelCode other = (CancelCode) o;
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneCodeHash, other.phoneCodeHash)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject parseBool;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only the two boolean ids are accepted as the reply's leading 32-bit value; anything else
        // raises UnknownConstructorException with an empty int array.
        int ctor = stream.readInt32(true);
        if (ctor != AbstractSerializedData.BOOL_TRUE) {
            if (ctor != AbstractSerializedData.BOOL_FALSE) {
                throw new UnknownConstructorException(ctor, new int[0]);
            }
            parseBool = BoolFalse.INSTANCE;
        } else {
            parseBool = BoolTrue.INSTANCE;
        }
        return parseBool;
    }

    @Override
    public final int hashCode() {
        int result = this.phoneNumber.hashCode();
        return (result * 31) + this.phoneCodeHash.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendClosing(new StringBuilder("CancelCode(phoneNumber=").append(this.phoneNumber).append(", phoneCodeHash="),
                this.phoneCodeHash, ')');
    }

    @Override
    public final int getSize() {
        // Each string has a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes.
        int phoneNumberSize = 0;
        String phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            int length = Utf8Utils.utf8Length(phoneNumber);
            int counter = length < 254 ? 1 : 4;
            int padding = (length + counter) & 3;
            int i = 4 - padding;
            if (padding == 0) {
                i = 0;
            }
            phoneNumberSize = (length + counter) + i;
        }
        // The extra 4 bytes are beyond what writeBody itself writes. With an 11-byte phone number,
        // 11+1 = 12 needs no padding, so the running total here is 16.
        int i2 = phoneNumberSize + 4;
        // At 254 bytes or more the prefix grows to 4 bytes: 254+4 = 258, 258&3 = 2, so 2 padding
        // bytes give 260. An 18-byte hash gives 18+1 = 19, padding 1, 20, for a total of 36 with
        // the example above.
        int length2 = Utf8Utils.utf8Length(this.phoneCodeHash);
        int counter2 = length2 < 254 ? 1 : 4;
        int padding2 = (length2 + counter2) & 3;
        return ((length2 + counter2) + (padding2 == 0 ? 0 : 4 - padding2)) + i2;
    }
}
