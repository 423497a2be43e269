/*
 * Keyboard button value with a samePeer flag and two strings, text and query. writeBody emits the
 * flag as a 32-bit word followed by text and then query. getSize adds the padded size of each
 * string to 8 bytes for that word and the constructor id, and getText exposes text through the
 * TlKeyboardButton interface.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardButtonSwitchInline implements TlKeyboardButton {
    public static final ConstructorHolderTwentyOne CREATOR = new ConstructorHolderTwentyOne(22);
    public String query;
    public boolean samePeer;
    public String text;

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
        // samePeer occupies bit 0 of the flags word, and no other bits are ever set.
        aOut.writeInt32(this.samePeer ? 1 : 0);
        aOut.writeString(this.text);
        aOut.writeString(this.query);
    }

    @Override
    public final int getConstructorId() {
        return 90744648;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardButtonSwitchInline)) {
            return false;
        }
        KeyboardButtonSwitchInline keyboardButtonSwitchInline = (KeyboardButtonSwitchInline) other;
        return this.samePeer == keyboardButtonSwitchInline.samePeer
                && Intrinsics.areEqual(this.text, keyboardButtonSwitchInline.text)
                && Intrinsics.areEqual(this.query, keyboardButtonSwitchInline.query);
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        // The boolean contributes 1231 or 1237, the values Boolean.hashCode uses, before text and
        // query are mixed in; query must be non-null here.
        return Serializer.hashWith((this.samePeer ? 1231 : 1237) * 31, 31, this.text) + this.query.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardButtonSwitchInline(samePeer=");
        sb.append(this.samePeer);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", query=");
        return Serializer.appendAndClose(sb, this.query, ')');
    }

    @Override
    public final int getSize() {
        int i;
        int utf8Length = Utf8Utils.utf8Length(this.text);
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int i2 = utf8Length & 3;
        // i7 is the padded text size plus 8 for the flags word and constructor id. For example,
        // text "Go" is 2 bytes, 3 with its prefix and 4 after padding, giving 12; an empty query
        // adds 1, padded to 4, so the result is 16.
        int i7 = utf8Length + (i2 == 0 ? 0 : 4 - i2) + 8;
        int utf8Length2 = Utf8Utils.utf8Length(this.query);
        if (utf8Length2 < 254) {
            i = utf8Length2 + 1;
        } else {
            i = utf8Length2 + 4;
        }
        int i8 = i & 3;
        return i + (i8 == 0 ? 0 : 4 - i8) + i7;
    }
}
