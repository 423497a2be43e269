/*
 * Request holding a single language code string. writeBody writes only that string, and getSize
 * adds its length-prefixed, padded encoding to the four-byte constructor id. The reply is decoded
 * by Serializer.readWithCtor with EmojiKeywordsDifference.CONSTRUCTOR and cast to
 * EmojiKeywordsDifference. Equality and hash depend only on langCode.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.EmojiKeywordsDifference;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class GetEmojiKeywords implements TlMethod {
    public static final TlObjectReader reader = new TlObjectReader(8);
    /**
     * Must be set before writing or hashing, since writeBody and hashCode use it without a null
     * check.
     */
    public String langCode;

    @Override
    public int getConstructorId() {
        return 899735650;
    }

    @Override
    public int getSize() {
        String langCode = this.langCode;
        int size = 0;
        if (langCode != null) {
            // length prefix plus padding to a multiple of 4 bytes
            int length = Utf8Utils.utf8Length(langCode);
            // Example: "en" is 2 bytes, 3 with a 1-byte prefix, and a remainder of 3 pads it by 1
            // to 4, so getSize returns 8. A 300-byte code gets a 4-byte prefix, giving 304, which
            // is already aligned.
            length += length < 254 ? 1 : 4;
            int remainder = length & 3;
            size = length + (remainder != 0 ? 4 - remainder : 0);
        }
        return 4 + size;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        return (EmojiKeywordsDifference) Serializer.readWithCtor(EmojiKeywordsDifference.CONSTRUCTOR, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.langCode);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetEmojiKeywords)) {
            return false;
        }
        GetEmojiKeywords getEmojiKeywords = (GetEmojiKeywords) obj;
        return Intrinsics.areEqual(this.langCode, getEmojiKeywords.langCode);
    }

    public int hashCode() {
        return this.langCode.hashCode();
    }

    public String toString() {
        return Serializer.appendField(new StringBuilder("GetEmojiKeywords(langCode="), this.langCode, ')');
    }
}
