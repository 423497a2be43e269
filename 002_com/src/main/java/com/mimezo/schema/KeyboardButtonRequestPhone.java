/*
 * A button object whose only state is its text. writeBody writes that string, getText exposes it,
 * and getSize computes the same string encoding plus the 4-byte constructor ID. equals and
 * hashCode depend on text alone.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class KeyboardButtonRequestPhone implements TlKeyboardButton {
    public static final ConstructorHolderTwentyOne CREATOR = new ConstructorHolderTwentyOne(19);
    public String text;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.text);
    }

    @Override
    public final int getConstructorId() {
        return -1318425559;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardButtonRequestPhone)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((KeyboardButtonRequestPhone) obj).text);
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        // text must be non-null here, since String.hashCode is called on it directly.
        return this.text.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.closeWithString(new StringBuilder("KeyboardButtonRequestPhone(text="), this.text, ')');
    }

    @Override
    public final int getSize() {
        String str = this.text;
        int utf8Length = Utf8Utils.utf8Length(str);
        // Below 254 bytes the length prefix is 1 byte; from 254 up it is 4 bytes, and the sum is
        // then padded to a multiple of 4.
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int paddingLength = utf8Length & 3;
        if (paddingLength != 0) {
            paddingLength = 4 - paddingLength;
        }
        // A 254-byte text takes the 4-byte prefix: 254 + 4 = 258, padding is 2, and with the
        // constructor ID the total is 264.
        return utf8Length + paddingLength + 4;
    }
}
