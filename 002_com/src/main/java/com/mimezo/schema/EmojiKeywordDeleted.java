/*
 * Holds a keyword and its list of emoticon strings, and writes them to an AbstractSerializedData
 * stream as one string followed by a list of strings. writeBody emits the fields in that order,
 * and getSize predicts the byte count of the same layout. equals and hashCode compare both fields
 * by value. write hands the whole object to Serializer.serialize.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmojiKeywordDeleted implements EmojiKeyword {
    public String keyword;
    public ArrayList emoticons;
    public static final ObjectFactory4 FACTORY = new ObjectFactory4(5);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(keyword);
        // Serializer.startVector receives the list along with a fixed int and returns an iterator
        // over its items. Each item is cast to String, so a non-String element throws
        // ClassCastException.
        Iterator iterator = Serializer.startVector(stream, 481674261, emoticons);
        while (iterator.hasNext()) {
            stream.writeString((String) iterator.next());
        }
    }

    @Override
    public final int getConstructorId() {
        return 594408994;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmojiKeywordDeleted)) {
            return false;
        }
        EmojiKeywordDeleted emojiKeywordDeleted = (EmojiKeywordDeleted) obj;
        if (!Intrinsics.areEqual(keyword, emojiKeywordDeleted.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(emoticons, emojiKeywordDeleted.emoticons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if keyword or emoticons is null, unlike equals, which
        // compares through Intrinsics.areEqual.
        return emoticons.hashCode() + (keyword.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmojiKeywordDeleted(keyword=");
        sb.append(keyword);
        sb.append(", emoticons=");
        return ArrayToString.appendListAndClose(sb, emoticons, ')');
    }

    @Override
    public final int getSize() {
        int padding;
        // TL string: length prefix (1 or 4 bytes) plus padding to a multiple of 4
        int keywordLength = Utf8Utils.utf8Length(keyword);
        if (keywordLength < 254) {
            keywordLength++;
        } else {
            keywordLength += 4;
        }
        // Example: a 3-byte keyword becomes 4 with its prefix, remainder 0, no padding. A 6-byte
        // keyword becomes 7, remainder 3, padding 1.
        int remainder = keywordLength & 3;
        int vectorSize = 8;
        if (remainder == 0) {
            padding = 0;
        } else {
            padding = 4 - remainder;
        }
        // The extra 4 is counted once on top of the padded keyword, so the keyword part for "abc"
        // is 4 + 0 + 4 = 8.
        int keywordSize = keywordLength + padding + 4;
        for (String emoticon : (ArrayList<String>) emoticons) {
            int emoticonSize = 0;
            // A null emoticon adds nothing to the total. The loop itself throws
            // NullPointerException if emoticons is null.
            if (emoticon != null) {
                int emoticonLength = Utf8Utils.utf8Length(emoticon);
                if (emoticonLength < 254) {
                    emoticonLength++;
                } else {
                    emoticonLength += 4;
                }
                int emoticonRemainder = emoticonLength & 3;
                if (emoticonRemainder == 0) {
                    emoticonSize = 0;
                } else {
                    emoticonSize = 4 - emoticonRemainder;
                }
                emoticonSize += emoticonLength;
            }
            vectorSize += emoticonSize;
        }
        return keywordSize + vectorSize;
    }
}
