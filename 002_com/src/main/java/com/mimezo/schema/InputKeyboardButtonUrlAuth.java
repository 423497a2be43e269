/*
 * Keyboard button that carries a label, an optional forwarded label, a URL and a bot reference,
 * and encodes them into a serialized stream. writeBody emits a flags int, then the strings and
 * finally the bot object. getSize must count exactly the same parts in the same order so that the
 * size matches what is written. equals and hashCode cover all five fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class InputKeyboardButtonUrlAuth implements TlKeyboardButton {
    public static final TlObjectFactory2 CONSTRUCTOR = new TlObjectFactory2(2);
    /**
     * Encoded only as bit value 1 of the flags word; it adds no bytes of its own to the body.
     */
    public boolean requestWriteAccess;
    public String text;
    /**
     * Optional; null clears flag bit 2 and leaves the string out of both the body and the size.
     */
    public String fwdText;
    public String url;
    /**
     * Written through its own write method and sized through its own getSize; both calls
     * dereference it.
     */
    public InputPaymentCredentialsBase bot;

    @Override
    public final int getConstructorId() {
        return -802258988;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Read once into a local so the flag bit and the conditional write below both use the same
        // value.
        String fwdText2 = this.fwdText;
        // For example, requestWriteAccess true with fwdText set gives flags 1 | 2 = 3, and false
        // with fwdText null gives 0.
        stream.writeInt32((this.requestWriteAccess ? 1 : 0) | (fwdText2 != null ? 2 : 0));
        stream.writeString(this.text);
        if (fwdText2 != null) {
            stream.writeString(fwdText2);
        }
        stream.writeString(this.url);
        this.bot.write(stream);
    }

    // Strings take a 1-byte length prefix below 254 bytes, else 4 bytes, and are padded to 4 bytes.
    @Override
    public final int getSize() {
        String fwdText2 = this.fwdText;
        int fwdTextSize;
        if (fwdText2 == null) {
            fwdTextSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(fwdText2);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            fwdTextSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The 8 covers the 4-byte flags word plus 4 bytes of overhead, the same 4 bytes that the
        // empty-body types in this package report as their whole size.
        int size = 8 + fwdTextSize;
        int textLength = Utf8Utils.utf8Length(this.text);
        // For example, a 4-byte text becomes 5 with its prefix and is padded to 8; a 300-byte url
        // becomes 304, which is already aligned and gets no padding.
        if (textLength < 254) {
            textLength++;
        } else {
            textLength += 4;
        }
        int textRemainder = textLength & 3;
        size += textLength + (textRemainder == 0 ? 0 : 4 - textRemainder);
        int urlLength = Utf8Utils.utf8Length(this.url);
        if (urlLength < 254) {
            urlLength++;
        } else {
            urlLength += 4;
        }
        int urlRemainder = urlLength & 3;
        size += urlLength + (urlRemainder != 0 ? 4 - urlRemainder : 0);
        return this.bot.getSize() + size;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return "InputKeyboardButtonUrlAuth(requestWriteAccess=" + this.requestWriteAccess + ", text=" + this.text + ", fwdText=" + this.fwdText + ", url=" + this.url + ", bot=" + this.bot + ")";
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the remaining
        // fields are folded in with multiplier 31.
        int hash = Serializer.combineHash((this.requestWriteAccess ? 1231 : 1237) * 31, 31, this.text);
        String fwdText2 = this.fwdText;
        int hash2 = Serializer.combineHash((hash + (fwdText2 == null ? 0 : fwdText2.hashCode())) * 31, 31, this.url);
        return this.bot.hashCode() + hash2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputKeyboardButtonUrlAuth)) {
            return false;
        }
        InputKeyboardButtonUrlAuth inputKeyboardButtonUrlAuth = (InputKeyboardButtonUrlAuth) other;
        if (this.requestWriteAccess != inputKeyboardButtonUrlAuth.requestWriteAccess) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.text, (Object) inputKeyboardButtonUrlAuth.text)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.fwdText, (Object) inputKeyboardButtonUrlAuth.fwdText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.url, (Object) inputKeyboardButtonUrlAuth.url)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bot, (Object) inputKeyboardButtonUrlAuth.bot)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
