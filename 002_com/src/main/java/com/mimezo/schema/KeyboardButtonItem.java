/*
 * Keyboard button carrying only a text label, serialized as the constructor id followed by the
 * string. getSize predicts the byte count from the UTF-8 length so that it stays in step with
 * writeString.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class KeyboardButtonItem implements TlKeyboardButton {
    public static final ObjectFactory2 FACTORY = new ObjectFactory2(17);
    public String text;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(text);
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public int getConstructorId() {
        return -1560655744;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyboardButtonItem)) return false;
        KeyboardButtonItem other2 = (KeyboardButtonItem) other;
        return Intrinsics.areEqual(this.text, other2.text);
    }

    @Override
    public int hashCode() {
        // Calls text.hashCode() directly, so text must be non-null before hashing, although equals
        // tolerates null.
        return this.text.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);}

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("KeyboardButtonItem(text="), this.text, ')');
    }

    @Override
    public final int getSize() {
        // Serialized string: length prefix (1 or 4 bytes) plus UTF-8 bytes, padded to 4, plus the constructor id
        int strLen = Utf8Utils.utf8Length(this.text);
        // Lengths below 254 take a one-byte prefix; longer ones take four.
        int written = strLen < 254 ? strLen + 1 : strLen + 4;
        int padding = written & 3;
        // Example: "OK" is 2 bytes, so 3 written, padded to 4, plus 4 gives 8. A 254-byte text
        // gives 258, padded to 260, for a total of 264.
        return written + (padding == 0 ? 0 : 4 - padding) + 4;
    }
}
