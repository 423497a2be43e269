/*
 * Serializable value carrying a single emoticon string, which is the whole body; getSize predicts
 * the encoded length from the string's UTF-8 byte count.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputStickerSetDice implements InputDialogPeer {
    public static final ConstructorDescriptorB CREATOR = new ConstructorDescriptorB(19);
    public String emoticon;

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
        aOut.writeString(this.emoticon);
    }

    @Override
    public final int getConstructorId() {
        return -427863538;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other && !(other instanceof InputStickerSetDice)) {
            return false;
        }
        return Intrinsics.areEqual(this.emoticon, ((InputStickerSetDice) other).emoticon);
    }

    @Override
    public final int hashCode() {
        // emoticon must be set before hashing, because a null here throws NullPointerException.
        return this.emoticon.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("InputStickerSetDice(emoticon="), this.emoticon, ')');
    }

    @Override
    public final int getSize() {
        // String length prefix, padded to 4 bytes, plus the constructor id
        int utf8Length = Utf8Utils.utf8Length(this.emoticon);
        // Strings shorter than 254 bytes take a 1-byte length prefix and longer ones 4 bytes, and
        // the total is rounded up to a multiple of 4. For example, 5 bytes gives 6, padded to 8,
        // plus 4 for the id makes 12; 300 bytes gives 304, already aligned, so 308.
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        return (utf8Length & 3) != 0 ? utf8Length + 4 - (utf8Length & 3) + 4 : utf8Length + 4;
    }
}
