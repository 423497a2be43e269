/*
 * A SentCodeType variant holding one pattern string. writeBody writes it as a TL string, and
 * getSize adds the 4-byte constructor id to the padded string length, so the two methods must
 * change together.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;

public final class SentCodeTypeFlashCall implements SentCodeType {
    public static final ApiObjectFactory CONSTRUCTOR = new ApiObjectFactory(22);

    public String pattern;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null-tolerant comparison of the only field.
        return (other instanceof SentCodeTypeFlashCall) && Intrinsics.areEqual(this.pattern, ((SentCodeTypeFlashCall) other).pattern);
    }

    @Override
    public int hashCode() {
        // The hash is the pattern's own hash, matching equals, which compares only that field.
        return this.pattern.hashCode();
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("SentCodeTypeFlashCall(pattern="), this.pattern, ')');
    }

    @Override
    public int getConstructorId() {
        return -1425815847;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.pattern);
    }

    @Override
    public int getSize() {
        // TL string: length prefix (1 byte, or 4 from 254 bytes on), padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.pattern);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // Example: a 6-byte pattern becomes 7 with its prefix and is padded by 1 to 8. Adding the
        // 4-byte constructor id gives 12.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
