/*
 * Identifies a sticker set by its short name, written as one length-prefixed string. getSize
 * reproduces the encoded string's size: a one- or four-byte length header, the UTF-8 bytes, and
 * zero to three padding bytes to reach a multiple of four.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputStickerSetShortName implements InputDialogPeer {

    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(22);

    public final String shortName;

    /**
     * shortName is final and checked non-null here, so an instance never changes after
     * construction.
     */
    public InputStickerSetShortName(String shortName) {
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        this.shortName = shortName;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(shortName);
    }

    @Override
    public int getConstructorId() {
        return -2044933984;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputStickerSetShortName)) {
            return false;
        }
        return Intrinsics.areEqual(shortName, ((InputStickerSetShortName) other).shortName);
    }

    public int hashCode() {
        return shortName.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        return Serializer.appendString(new StringBuilder("InputStickerSetShortName(shortName="), shortName, ')');
    }

    @Override
    public int getSize() {
        int shortNameSize = 0;
        String shortNameValue = shortName;
        if (shortNameValue != null) {
            // length prefix of one byte below 254, else four; the whole is padded to four bytes
            int shortNameLength = Utf8Utils.utf8Length(shortNameValue);
            // Example: a 5-byte name has header 1 and (5 + 1) & 3 = 2, so padding is 2, the string
            // takes 8 bytes and getSize returns 12. A 254-byte name has header 4 and (254 + 4) & 3
            // = 2, so it takes 260 bytes.
            int shortNameHeaderSize = shortNameLength < 254 ? 1 : 4;
            int shortNamePadding = (shortNameLength + shortNameHeaderSize) & 3;
            if (shortNamePadding != 0) {
                shortNameSize = 4 - shortNamePadding;
            }
            shortNameSize = shortNameHeaderSize + shortNameLength + shortNameSize;
        }
        return 4 + shortNameSize;
    }
}
