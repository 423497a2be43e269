/*
 * Pairs a keyword string with a list of emoticon strings. writeBody writes the keyword and then a
 * vector of strings. getSize walks the same structure, giving each string a length prefix and
 * padding it to a 4-byte boundary. equals is null-safe, but hashCode and getSize dereference both
 * fields, so both must be set before those calls.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import java.util.ArrayList;
import java.util.Iterator;

public final class EmojiKeywordItem implements EmojiKeyword {
	public static final ObjectFactory4 CREATOR = new ObjectFactory4(6);
	public String keyword;
    /**
     * Holds Strings, and every element is cast to String when writing.
     */
    public ArrayList emoticons;

	@Override
	public final void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.keyword);
        // The Serializer starts the vector and yields the elements to write one by one.
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.emoticons);

        while (iterator.hasNext()) {
            stream.writeString((String) iterator.next());
        }
    }

	@Override
	public final int getConstructorId() {
		return -709641735;
	}

	public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmojiKeywordItem)) {
            return false;
        }
        EmojiKeywordItem that = (EmojiKeywordItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.keyword, that.keyword)) {
            return false;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.emoticons, that.emoticons)) {
            return true;
        } else {
            return false;
        }
    }

	public final int hashCode() {
        byte multiplier = 31;
        int keywordHash = this.keyword.hashCode();
        return this.emoticons.hashCode() + keywordHash * multiplier;
    }

	@Override
	public final void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public final String toString() {

        String text = "EmojiKeywordItem(keyword=" + this.keyword + ", emoticons=" + this.emoticons + ')';

        return text;
    }

	@Override
	public final int getSize() {
        // Each string takes a 1-byte length prefix below 254 bytes, else 4 bytes, and is padded to 4 bytes.
        int keywordLength = Utf8Utils.utf8Length(this.keyword);
        if (keywordLength < 254) {
            keywordLength += 1;
        } else {
            keywordLength += 4;
        }

        int keywordPadding = keywordLength & 3;
        // The trailing 4 is the constructor id; a 2-byte keyword becomes 3, is padded by 1 to 4,
        // and reaches 8 in total.
        int size = keywordLength + (keywordPadding == 0 ? 0 : 4 - keywordPadding) + 4;

        // Starts at 8 for the vector header before any elements are added.
        int vectorSize = 8;
        for (Object item : this.emoticons) {
            String emoticon = (String) item;
            int emoticonSize;
            // A null element counts as 0 bytes here.
            if (emoticon == null) {
                emoticonSize = 0;
            } else {
                int length = Utf8Utils.utf8Length(emoticon);
                if (length < 254) {
                    length += 1;
                } else {
                    length += 4;
                }

                int padding = length & 3;
                emoticonSize = length + (padding == 0 ? 0 : 4 - padding);
            }

            vectorSize += emoticonSize;
        }

        // Two 4-byte emoticons each become 5 and are padded to 8, so the vector is 8 + 16 = 24 and
        // the total is 8 + 24 = 32.
        return size + vectorSize;
    }
}
