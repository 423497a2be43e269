/*
 * Pairs an emoticon string with a list of long ids. writeBody writes the string, then takes an
 * iterator from Serializer.vectorIterator, passing it the stream, a fixed id and the list, and
 * writes each element as an int64. getSize mirrors this: the padded string length, 8 bytes before
 * any element, 8 bytes per element and 4 for the constructor id.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class StickerPack implements TlSerializable, TlObject {
    public static final ObjectDecoder FACTORY = new ObjectDecoder(23);
    public String emoticon;
    public ArrayList documents;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.emoticon);
        // Elements are unboxed through Number, so documents must hold numeric boxes; any other
        // element type throws ClassCastException.
        Iterator iterator = Serializer.vectorIterator(stream, 481674261, this.documents);
        while (iterator.hasNext()) {
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return 313694676;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StickerPack)) {
            return false;
        }

        StickerPack stickerPack = (StickerPack) other;
        return (Intrinsics.areEqual(this.emoticon, stickerPack.emoticon)) && (Intrinsics.areEqual(this.documents, stickerPack.documents));
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashing requires non-null emoticon and documents.
        return this.documents.hashCode() + (this.emoticon.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerPack(emoticon=");
        sb.append(this.emoticon);
        sb.append(", documents=");
        return ToStringAndHash.appendList(sb, this.documents, ')');
    }

    @Override
    public final int getSize() {
        int bodySize = 0;

        String str = this.emoticon;

        if (str != null) {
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

        int vectorSize = 8;
        for (Object document : this.documents) {
            ((Number) document).longValue();
            vectorSize += 8;
        }

        // Example: a 4-byte emoticon (body 8) with 3 documents gives 4 + 8 + (8 + 24) = 44.
        return 4 + bodySize + vectorSize;
    }
}
