/*
 * Encodes a keyboard button that carries only its label text. writeBody writes the text as a
 * length-prefixed string padded to 4 bytes. getSize predicts that length plus the 4-byte
 * constructor id. Equality, hashing and toString depend only on the text.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardButtonRequestGeoLocation implements TlKeyboardButton {
    public String text;

    public static final ConstructorHolderTwentyOne SERIALIZER = new ConstructorHolderTwentyOne(18);

    @Override
    public int getConstructorId() {
        return -59151553;
    }

    @Override
    public int getSize() {
        int iA;
        int i;
        // The size is counted in UTF-8 bytes rather than Java chars, so non-ASCII labels take more
        // than their character count.
        int iUtf8Length = Utf8Utils.utf8Length(this.text);
        // Below 254 bytes the length fits in a 1-byte prefix; from 254 up it takes 4 bytes.
        if (iUtf8Length < 254) {
            iA = iUtf8Length + 1;
        } else {
            iA = iUtf8Length + 4;
        }
        int i2 = iA & 3;
        if (i2 == 0) {
            i = 0;
        } else {
            i = 4 - i2;
        }
        // For example, "Send" is 4 bytes; with a 1-byte prefix that makes 5, padded by 3 to 8, and
        // adding the constructor id gives 12.
        return iA + i + 4;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The text is the whole body, so this must stay in step with the size computed above.
        stream.writeString(this.text);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardButtonRequestGeoLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((KeyboardButtonRequestGeoLocation) obj).text)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("KeyboardButtonRequestGeoLocation(text="), this.text, ')');
    }
}
