/*
 * Holds one emoticon string and writes it as the whole body. The no-argument constructor starts
 * the emoticon as an empty string, while the int constructor leaves it null. setEmoticon accepts
 * only non-null values. getSize tolerates a null emoticon by counting no body bytes, but hashCode
 * dereferences it, so an instance built with the int constructor needs setEmoticon before hashing.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class InputMediaDice implements InputMedia3 {
    public static final TlObjectFactory2 CONSTRUCTOR = new TlObjectFactory2(8);
    public String emoticon;

    public InputMediaDice() {
        this.emoticon = "";
    }

    // leaves the emoticon unset
    public InputMediaDice(int i) {
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.emoticon);
    }

    public final void setEmoticon(String str) {
        // Rejects null, so once this setter has been called, hashCode cannot fail on the field.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.emoticon = str;
    }

    @Override
    public int getSize() {
        int i = 0;
        String str = this.emoticon;
        // Null is possible only through the int constructor. Example: "abc" takes 1+3 = 4 bytes
        // with no padding, so getSize returns 8, and a null emoticon gives 4.
        if (str != null) {
            int length = Utf8Utils.utf8Length(str);
            i = (length < 254 ? 1 : 4) + length;
            int i2 = i & 3;
            if (i2 != 0) {
                i += 4 - i2;
            }
        }
        return i + 4;
    }

    @Override
    public int getConstructorId() {
        return -428884101;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputMediaDice)) {
            return false;
        }
        InputMediaDice other = (InputMediaDice) o;
        if (!Intrinsics.areEqual(this.emoticon, other.emoticon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the emoticon is still null.
        return this.emoticon.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.finishWithString(new StringBuilder("InputMediaDice(emoticon="), this.emoticon, ')');
    }
}
