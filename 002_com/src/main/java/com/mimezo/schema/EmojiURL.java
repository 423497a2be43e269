/*
 * Holds a single URL string and serializes it as one length-prefixed, padded string. getSize
 * counts that string plus 4 bytes of overhead. equals, hashCode and toString depend only on url.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class EmojiURL implements TlSerializable, TlObject {
    public static final ObjectFactory4 CREATOR = new ObjectFactory4(9);
    /**
     * Unset until assigned. hashCode dereferences it directly, so it must be set before hashing.
     */
    public String url;

    @Override
    public final int getConstructorId() {
        return -1519029347;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.url);
    }

    @Override
    public final int getSize() {
        // Example: a 20-byte URL gives 21, padded by 3 to 24, so the size is 28. At 254 bytes or
        // more the length prefix takes 4 bytes instead of 1.
        int length = Utf8Utils.utf8Length(this.url);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int i = length & 3;
        if (i == 0) {
            i = 0;
        } else {
            i = 4 - i;
        }
        return (i + length) + 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmojiURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((EmojiURL) other).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("EmojiURL(url="), this.url, ')');
    }
}
