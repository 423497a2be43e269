/*
 * Immutable holder of one emoticon string, set once through a null-checked constructor and written
 * as the whole body with writeString. Equality and hashing follow the string, and getSize derives
 * the encoded size from its UTF-8 length, prefix and padding.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class SendMessageEmojiInteractionSeen implements TypeMarkerAlt {
    public static final ObjectDecoder FACTORY = new ObjectDecoder(4);
    /**
     * Final and checked non-null in the constructor, so hashCode can call it directly.
     */
    public final String emoticon;

    public SendMessageEmojiInteractionSeen(String emoticon) {
        Intrinsics.checkNotNullParameter(emoticon, "emoticon");
        this.emoticon = emoticon;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.emoticon);
    }

    @Override
    public final int getConstructorId() {
        return -1234857938;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SendMessageEmojiInteractionSeen)) {
            return false;
        }

        return Intrinsics.areEqual(this.emoticon, ((SendMessageEmojiInteractionSeen) other).emoticon);
    }

    @Override
    public final int hashCode() {
        return this.emoticon.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SendMessageEmojiInteractionSeen(emoticon=");
        return Serializer.appendValue(sb, this.emoticon, ')');
    }

    @Override
    public final int getSize() {
        String str = this.emoticon;
        int bodySize = 0;
        if (str != null) {
            // Counts UTF-8 bytes: a single emoji outside the Basic Multilingual Plane is 2 Java
            // chars but 4 bytes.
            int length = Utf8Utils.utf8Length(str);
            // length prefix is 1 byte below 254, else 4 bytes; the whole is padded to 4 bytes
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                bodySize = 4 - remainder;
            }
            bodySize += length;
        }
        // Example: a 4-byte emoticon gives 4+1 = 5, padded by 3 to 8, plus 4 for the constructor
        // id, for 12.
        return 4 + bodySize;
    }
}
