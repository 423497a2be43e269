/*
 * Request carrying one language-code string, which writeBody emits as the whole body.
 * parseResponse reads the reply as an EmojiURL through Serializer.readTyped with EmojiURL.CREATOR.
 * getSize measures the string's UTF-8 byte length rather than its char count.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmojiURL;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetEmojiURL implements TlMethod {
    public static final TlObjectReader CREATOR = new TlObjectReader(11);

    public String langCode;

    public GetEmojiURL() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(langCode);
    }

    @Override
    public final int getConstructorId() {
        return -709817306;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetEmojiURL)) return false;

        GetEmojiURL obj = (GetEmojiURL) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(langCode, obj.langCode)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast means a reader that yields another type fails here with ClassCastException.
        return (EmojiURL) Serializer.readTyped(EmojiURL.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // langCode must be non-null here, whereas equals and getSize accept null.
        result = result * 31 + langCode.hashCode();
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.endWithString(new StringBuilder("GetEmojiURL(langCode="), langCode, ')');
    }

    @Override
    public final int getSize() {
        int size = 4;
        if (langCode != null) {
            // length prefix plus padding to a multiple of 4
            int length = Utf8Utils.utf8Length(langCode);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size += length + (remainder != 0 ? 4 - remainder : 0);
        }
        return size;
    }
}
