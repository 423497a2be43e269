/*
 * A keyboard button carrying a label text and a url, both sent as strings. getText exposes the
 * label through the TlKeyboardButton interface. getSize adds each string's prefixed, padded length
 * to a fixed 4, matching the two writeString calls in writeBody.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class KeyboardButtonUrl implements TlKeyboardButton {
    public static final ConstructorHolderTwentyOne CONSTRUCTOR = new ConstructorHolderTwentyOne(23);

    public String text;

    public String url;
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyboardButtonUrl)) return false;
        KeyboardButtonUrl keyboardButtonUrl = (KeyboardButtonUrl) o;
        if (Intrinsics.areEqual(this.text, keyboardButtonUrl.text)) return Intrinsics.areEqual(this.url, keyboardButtonUrl.url);
        return false;
    }

    @Override
    public final int getConstructorId() {
        return 629866245;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        // Both strings are dereferenced here, so hashCode requires non-null text and url, whereas
        // equals tolerates nulls through Intrinsics.areEqual.
        return this.url.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final int getSize() {
        // Strings take a 1-byte length prefix below 254 bytes, else 4 bytes, and are padded to 4 bytes
        int textLength = Utf8Utils.utf8Length(this.text);
        if (textLength < 254) {
            textLength++;
        } else {
            textLength += 4;
        }
        int textPadding = textLength & 3;
        // The added 4 is the fixed excess carried by every size in these types, since the body
        // itself is only the two strings.
        int length = textLength + (textPadding == 0 ? 0 : 4 - textPadding) + 4;
        int urlLength = Utf8Utils.utf8Length(this.url);
        if (urlLength < 254) {
            urlLength++;
        } else {
            urlLength += 4;
        }
        int urlPadding = urlLength & 3;
        // Example: text "Open" (4 bytes) takes 5, padded to 8; a 20-byte url takes 21, padded to
        // 24; the total is 8 + 4 + 24 = 36.
        return urlLength + (urlPadding == 0 ? 0 : 4 - urlPadding) + length;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Text goes before url; the sizes add up the same either way, but swapping the order
        // changes the bytes on the wire.
        stream.writeString(this.text);
        stream.writeString(this.url);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardButtonUrl(text=");
        sb.append(this.text);
        sb.append(", url=");
        // The url is appended through appendStringAndClose, which also closes the text with ')'.
        return Serializer.appendStringAndClose(sb, this.url, ')');
    }
}
