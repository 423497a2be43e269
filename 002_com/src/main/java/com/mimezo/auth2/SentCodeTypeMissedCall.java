/*
 * A SentCodeType variant holding a prefix string and an int length. writeBody writes the string
 * and then the int32. getSize counts the padded string plus 8 bytes for the constructor id and the
 * length, so field order and sizing must stay aligned.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;

public final class SentCodeTypeMissedCall implements SentCodeType {
    public static final ApiObjectFactory CONSTRUCTOR = new ApiObjectFactory(23);

    public String prefix;
    public int length;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SentCodeTypeMissedCall)) {
            return false;
        }
        SentCodeTypeMissedCall sentCodeTypeMissedCall = (SentCodeTypeMissedCall) other;
        // The prefix uses null-tolerant equality and the length is compared by value, so both must
        // match.
        return Intrinsics.areEqual(this.prefix, sentCodeTypeMissedCall.prefix) && this.length == sentCodeTypeMissedCall.length;
    }

    @Override
    public int hashCode() {
        // Multiplies the prefix hash by 31 and adds the length, the same fields equals compares.
        return (this.prefix.hashCode() * 31) + this.length;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("SentCodeTypeMissedCall(prefix=").append(this.prefix).append(", length="),
                this.length, ')');
    }

    @Override
    public int getConstructorId() {
        return -2113903484;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.prefix);
        // Written after the string, so a reader meets the prefix first and the int second.
        stream.writeInt32(this.length);
    }

    @Override
    public int getSize() {
        // TL string: length prefix (1 byte, or 4 from 254 bytes on), padded to a multiple of 4
        int prefixLength = Utf8Utils.utf8Length(this.prefix);
        if (prefixLength < 254) {
            prefixLength++;
        } else {
            prefixLength += 4;
        }
        int remainder = prefixLength & 3;
        // Example: a 4-byte prefix becomes 5 with its prefix byte and is padded by 3 to 8. Adding
        // 8 for the constructor id and the length gives 16.
        return prefixLength + (remainder == 0 ? 0 : 4 - remainder) + 8;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
