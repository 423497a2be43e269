/*
 * Pairs a label with an amount, written as a length-prefixed string followed by a 64-bit amount.
 * The class declares no constructor, so a new object has a null label and amount 0 until the
 * public fields are set. hashCode calls label.hashCode and so needs a non-null label.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class LabeledPrice
implements TlSerializable,TlObject {
    public static final TlObjectReader2 FACTORY = new TlObjectReader2(26);
    public String label;
    public long amount;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.label);
        stream.writeInt64(this.amount);
    }

    @Override
    public int getConstructorId() {
        return -886477832;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof LabeledPrice)) {
                return false;
            }
        } else {
            return true;
        }
        LabeledPrice other = (LabeledPrice)object;
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        return this.amount == other.amount;
    }

    public int hashCode() {
        int result = this.label.hashCode();
        long amount = this.amount;
        return result * 31 + (int)(amount ^ amount >>> 32);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LabeledPrice(label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", amount=");
        return ToStringAndHash.closeWithLong(stringBuilder, this.amount, ')');
    }

    @Override
    public int getSize() {
        // Example: label "Total" is 5 UTF-8 bytes, 6 with the 1-byte prefix, padded to 8. Adding
        // 12 (8 for the amount, 4 for the constructor id) gives 20. Labels of 254 bytes or more
        // take a 4-byte prefix instead.
        int length = Utf8Utils.utf8Length(this.label);
        length = (length < 254 ? 1 : 4) + length;
        boolean aligned = (length & 3) == 0;
        return length + (aligned ? 0 : 4 - (length & 3)) + 12;
    }
}
