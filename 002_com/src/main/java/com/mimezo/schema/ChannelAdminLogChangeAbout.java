/*
 * Records an admin log change as a previous and a new string value and serializes them, prevValue
 * first, as two length-prefixed strings. getSize computes the byte count of that encoding plus 4
 * more bytes, matching the 32-bit id from getConstructorId, which writeBody does not write itself.
 * write hands the whole object to Serializer.write.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelAdminLogChangeAbout implements ChannelAdminLogEventAction {
    public static final ObjectCodec CODEC = new ObjectCodec(23);
    public String newValue;
    public String prevValue;

    @Override
    public final int getSize() {
        int utf8Length = Utf8Utils.utf8Length(this.prevValue);
        // Strings under 254 bytes take a one-byte length prefix and longer ones a four-byte
        // prefix, so 10 bytes becomes 11 here and 300 bytes becomes 304.
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        // Pads to a multiple of 4: 11 has remainder 3, so 1 byte is added, giving 12.
        int remainder = utf8Length & 3;
        if (remainder != 0) {
            utf8Length += 4 - remainder;
        }
        int utf8Length2 = Utf8Utils.utf8Length(this.newValue);
        if (utf8Length2 < 254) {
            utf8Length2++;
        } else {
            utf8Length2 += 4;
        }
        int remainder2 = utf8Length2 & 3;
        // Applies the same prefix and padding to newValue, then adds both totals and 4 for the
        // constructor id.
        return utf8Length2 + (remainder2 == 0 ? 0 : 4 - remainder2) + utf8Length + 4;
    }

    @Override
    public final int getConstructorId() {
        return 1427671598;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.prevValue);
        tlStream.writeString(this.newValue);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelAdminLogChangeAbout)) {
            return false;
        }
        ChannelAdminLogChangeAbout other = (ChannelAdminLogChangeAbout) o;
        if (!Intrinsics.areEqual(this.prevValue, other.prevValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newValue, other.newValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires both strings to be non-null here, although equals compares nulls without
        // failing.
        int hash = this.prevValue.hashCode() * 31;
        return this.newValue.hashCode() + hash;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionChangeAbout(prevValue=" + this.prevValue + ", newValue=" + this.newValue + ')';
    }
}
