/*
 * Models a button record with text, an optional fwdText, a url and an int id, and serializes it
 * with a leading flags word that marks whether fwdText is present. getSize mirrors writeBody byte
 * for byte, including the length prefix and 4-byte padding each string gets, and write routes
 * through Serializer.writeObject. equals and toString cover all four fields, while hashCode treats
 * only fwdText as nullable.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class KeyboardButtonUrlAuth implements TlKeyboardButton {
    public static final TlObjectReader2 CONSTRUCTOR = new TlObjectReader2(24);
    public String text;
    public String fwdText;
    public String url;
    public int buttonId;

    public KeyboardButtonUrlAuth(String text, String fwdText, String url, int buttonId) {
        this.text = text;
        this.fwdText = fwdText;
        this.url = url;
        this.buttonId = buttonId;
    }

    @Override
    public int getConstructorId() {
        return 280464681;
    }

    @Override
    public int getSize() {
        // each string: length prefix (1 or 4 bytes) plus padding to a multiple of 4
        int size = 8;
        // The starting 8 covers the flags word and 4 bytes outside the body. fwdText counts only
        // when non-null, matching the flag bit that writeBody sets.
        String fwd = this.fwdText;
        if (fwd != null) {
            int fwdLength = Utf8Utils.utf8Length(fwd);
            fwdLength += fwdLength < 254 ? 1 : 4;
            // Worked example: a 4-byte string becomes 5 with its prefix; 5 & 3 is 1, so 3 padding
            // bytes bring it to 8. A 300-byte string becomes 304 with a 4-byte prefix and needs no
            // padding.
            size += fwdLength + ((fwdLength & 3) == 0 ? 0 : 4 - (fwdLength & 3));
        }
        String textValue = this.text;
        if (textValue != null) {
            int textLength = Utf8Utils.utf8Length(textValue);
            textLength += textLength < 254 ? 1 : 4;
            size += textLength + ((textLength & 3) == 0 ? 0 : 4 - (textLength & 3));
        }
        String urlValue = this.url;
        if (urlValue != null) {
            int urlLength = Utf8Utils.utf8Length(urlValue);
            urlLength += urlLength < 254 ? 1 : 4;
            size += urlLength + ((urlLength & 3) == 0 ? 0 : 4 - (urlLength & 3));
        }
        size += 4;
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = 0;
        int hasFwdText = 0;
        if (this.fwdText != null) {
            // Bit 0 is the only flag. hasFwdText holds the flags value so that writing fwdText
            // below follows the same decision that set bit 0.
            flags = hasFwdText = flags | 1;
        }
        stream.writeInt32(flags);
        // Order on the wire is flags, text, optional fwdText, url, buttonId. getSize sums the same
        // pieces in a different order, which works because only the total matters.
        stream.writeString(this.text);
        if (hasFwdText != 0) {
            String fwd = this.fwdText;
            Intrinsics.checkNotNull(fwd);
            stream.writeString(fwd);
        }
        stream.writeString(this.url);
        stream.writeInt32(this.buttonId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KeyboardButtonUrlAuth(text=");
        sb.append(this.text);
        sb.append(", fwdText=");
        sb.append(this.fwdText);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", buttonId=");
        sb.append(this.buttonId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // text and url are dereferenced directly, so hashing needs both non-null; fwdText
        // contributes 0 when null.
        result = result * 31 + this.text.hashCode();
        result = result * 31 + (this.fwdText == null ? 0 : this.fwdText.hashCode());
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.buttonId;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyboardButtonUrlAuth)) return false;
        KeyboardButtonUrlAuth that = (KeyboardButtonUrlAuth) other;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.fwdText, that.fwdText)) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (this.buttonId != that.buttonId) return false;
        return true;
    }

    @Override
    public String getText() {
        return this.text;
    }

}
