/*
 * Request for the emoji keyword changes of one language since a given version. writeBody encodes
 * it as a string followed by an int32, and parseResponse reads the reply as an
 * EmojiKeywordsDifference object. getSize predicts the encoded length and must track writeBody
 * field for field.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.EmojiKeywordsDifference;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class EmojiKeywordsDifferenceRequest implements TlMethod {
    public String langCode;
    public int fromVersion;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
    
    @Override
    public int getConstructorId() { return 352892591; }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // langCode is written unconditionally, so it must be set before writing, even though
        // getSize counts nothing for a null langCode.
        stream.writeString(this.langCode);
        stream.writeInt32(this.fromVersion);
    }

    public static final TlObjectReader CREATOR = new TlObjectReader(9);
    public int getSize() {
        String langCode = this.langCode;
        int size = 0;
        if (langCode != null) {
            // length prefix plus string bytes, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(langCode);
            // Example: "en" is 2 bytes and becomes 3 with its one-byte prefix; a remainder of 3
            // adds 1 padding byte for 4 bytes in all, so getSize returns 12.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                size = 4 - remainder;
            }
            size += length;
        }
        // The 8 covers the 4-byte fromVersion plus 4 more fixed bytes.
        return size + 8;
    }

    public TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (EmojiKeywordsDifference) Serializer.readObject(EmojiKeywordsDifference.CONSTRUCTOR, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetEmojiKeywordsDifference(langCode=");
        sb.append(this.langCode);
        sb.append(", fromVersion=");
        return ToStringHelper.appendIntAndClose(sb, this.fromVersion, ')');
    }

    public int hashCode() {
        // langCode must be non-null here because its hashCode is called directly, whereas equals
        // accepts nulls.
        return this.langCode.hashCode() * 31 + this.fromVersion;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmojiKeywordsDifferenceRequest)) return false;

        EmojiKeywordsDifferenceRequest other2 = (EmojiKeywordsDifferenceRequest) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.langCode, other2.langCode)) return false;
        return this.fromVersion == other2.fromVersion;
    }
}
