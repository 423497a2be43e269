/*
 * Holds one text string and serializes it: getSize predicts the byte count, writeBody emits only
 * the string, and write hands the whole object to Serializer.writeObject. Equality and hashing
 * depend on text alone, so it must be non-null before hashCode is called.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class KeyboardButtonBuy implements TlKeyboardButton {
    public static final TlObjectReader2 FACTORY = new TlObjectReader2(15);
    public String text;

    @Override
    public final int getConstructorId() {
        return -1344716869;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final int getSize() {
        int length = Utf8Utils.utf8Length(this.text);
        // short strings take a 1-byte length prefix, long ones 4 bytes; the total is padded to 4 bytes
        if (length >= 254) {
            length += 4;
        } else {
            length++;
        }
        int i = length & 3;
        // Example: a 5-byte text becomes 6 with its prefix, 6 & 3 is 2 so 2 padding bytes make 8,
        // and the final 4 brings the size to 12, which is 4 bytes more than writeBody itself
        // emits.
        return length + (i == 0 ? 0 : 4 - i) + 4;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.text);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardButtonBuy(text=");
        return Serializer.appendStringAndBuild(sb, this.text, ')');
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardButtonBuy)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, ((KeyboardButtonBuy) obj).text)) {
            return false;
        }
        return true;
    }
}
