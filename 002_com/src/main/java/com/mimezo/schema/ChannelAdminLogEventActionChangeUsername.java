/*
 * Records a previous and a new string value, writes them previous-first with no flags word, and
 * computes their padded byte size. equals compares both strings and tolerates null. hashCode calls
 * hashCode on each string, so both must be non-null before the object is hashed.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelAdminLogEventActionChangeUsername implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 DEFAULT_INSTANCE = new TlObjectFactory4(1);

    public String newValue;
    public String prevValue;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The wire order is prevValue and then newValue; swapping these two lines changes the byte
        // layout.
        stream.writeString(this.prevValue);
        stream.writeString(this.newValue);
    }

    @Override
    public int getConstructorId() {
        return 1783299128;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChannelAdminLogEventActionChangeUsername)) {
            return false;
        } else {
            ChannelAdminLogEventActionChangeUsername action = (ChannelAdminLogEventActionChangeUsername) other;
            if (!Intrinsics.areEqual(this.prevValue, action.prevValue)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.newValue, action.newValue);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.prevValue.hashCode() * 31 + this.newValue.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ChannelAdminLogEventActionChangeUsername(prevValue=" + this.prevValue + ", newValue=" + this.newValue + ")";
    }

    // Serialized size; each string takes a length prefix and is padded to 4 bytes.
    @Override
    public int getSize() {
        // Example: prevValue "abc" is 3 bytes plus a 1-byte prefix, which makes 4 with no padding,
        // and the fixed 4 brings size to 8. newValue "abcd" is 4 + 1 = 5 with remainder 1, padded
        // by 3 to 8, so getSize returns 16.
        int prevLength = Utf8Utils.utf8Length(this.prevValue);
        if (prevLength < 254) {
            prevLength++;
        } else {
            prevLength += 4;
        }

        int prevRemainder = prevLength & 3;
        // The extra 4 bytes are added only once, here, on top of the two padded strings.
        int size = prevLength + (prevRemainder == 0 ? 0 : 4 - prevRemainder) + 4;
        int newLength = Utf8Utils.utf8Length(this.newValue);
        if (newLength < 254) {
            newLength++;
        } else {
            newLength += 4;
        }

        int newRemainder = newLength & 3;
        // Adds the padded new string to the running size; when the length is already a multiple of
        // 4 the ternary adds no padding.
        return newLength + (newRemainder != 0 ? 4 - newRemainder : 0) + size;
    }
}
