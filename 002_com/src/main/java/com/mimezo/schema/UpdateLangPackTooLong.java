/*
 * Carries a single string and writes it as the whole body with writeString. getSize applies the
 * same prefix-and-padding rule used for strings elsewhere, plus 4 bytes of overhead. The getter
 * returns the field as stored.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

import java.util.Objects;

public final class UpdateLangPackTooLong implements TlUpdate {
    public static final UpdateConstructorHolder CREATOR = new UpdateConstructorHolder(25);
    public String langCode;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.langCode);
    }

    public final String getLangCode() {
        return this.langCode;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // length prefix (1 byte below 254, else 4) plus padding to 4 bytes
        int length = Utf8Utils.utf8Length(this.langCode);
        // Example: a 2-byte code becomes 3 with its prefix, remainder 3 adds 1 padding byte for 4,
        // so getSize returns 8.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public final int getConstructorId() {
        return 1180041828;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateLangPackTooLong) || !Objects.equals(this.langCode, ((UpdateLangPackTooLong) other).langCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // langCode.hashCode is called directly, so langCode must be non-null before hashing, while
        // equals compares it with Objects.equals.
        return this.langCode.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndChar(new StringBuilder("UpdateLangPackTooLong(langCode="), this.langCode, ')');
    }
}
