/*
 * Request that carries a list of language codes, written as a vector of strings, whose reply
 * parseResponse decodes into an ObjectList of EmojiLanguage objects. getSize mirrors writeBody by
 * adding a vector header to each padded string. parseResponse reads a vector id, then a count,
 * then exactly that many elements. equals and hashCode depend only on the list.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.EmojiLanguage;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.vectors.ObjectList;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmojiKeywordsLanguagesResult implements TlMethod {
    /**
     * Every element is cast to String when written and sized; the list itself must be non-null for
     * writing, sizing and hashing.
     */
    public ArrayList langCodes;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getConstructorId() { return 1318675378; }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator j = Serializer.writeVectorHeader(stream, 481674261, this.langCodes);
        while (j.hasNext()) {
            // Each code is written as a length-prefixed, padded string, which is the format
            // getSize measures below.
            stream.writeString((String) j.next());
        }
    }

    public static final TlObjectReader CREATOR = new TlObjectReader(10);
    public int getSize() {
        ArrayList langCodes = this.langCodes;
        // i starts at 8 for the vector header; the final + 4 adds the remaining fixed bytes.
        int i = 8;
        Iterator it = langCodes.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            String langCode = (String) obj;
            int stringSize = 0;
            if (langCode != null) {
                // length prefix plus string bytes, padded to a multiple of 4
                int length = Utf8Utils.utf8Length(langCode);
                // Example: the codes "en" and "de" each take 4 bytes, so the result is 8 + 4 + 4 +
                // 4 = 20; a null element adds 0.
                if (length < 254) {
                    length++;
                } else {
                    length += 4;
                }
                int remainder = length & 3;
                if (remainder != 0) {
                    stringSize = 4 - remainder;
                }
                stringSize += length;
            }
            i += stringSize;
        }
        return i + 4;
    }

    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int readInt32 = stream.readInt32(true);
        // The reply must start with the same vector id that writeBody uses; any other id raises
        // UnknownConstructorException carrying the id that was read.
        if (readInt32 != 481674261) {
            throw new UnknownConstructorException(readInt32, new int[0]);
        } else {
            int readInt322 = stream.readInt32(true);
            // The count sizes the list up front; a count of zero or below skips the loop and
            // returns an empty list.
            ObjectList objectList = new ObjectList(readInt322);
            if (readInt322 > 0) {
                int i = 0;
                // i2 is the number of elements read so far, so the loop stops after exactly
                // readInt322 reads.
                while (true) {
                    int i2 = i + 1;
                    objectList.add((EmojiLanguage) Serializer.readObject(EmojiLanguage.CREATOR, stream));
                    if (i2 >= readInt322) {
                        break;
                    }
                    i = i2;
                }
            }
            return objectList;
        }
    }

    public String toString() {
        return ToStringAndHash.appendObjectAndClose(new StringBuilder("GetEmojiKeywordsLanguages(langCodes="), this.langCodes, ')');
    }

    public int hashCode() {
        return this.langCodes.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmojiKeywordsLanguagesResult)) return false;

        EmojiKeywordsLanguagesResult other2 = (EmojiKeywordsLanguagesResult) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.langCodes, other2.langCodes);
    }
}
