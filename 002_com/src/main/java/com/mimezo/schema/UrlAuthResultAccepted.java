/*
 * Holds one URL string, written as the whole body; getSize returns its length-prefixed, padded
 * encoding plus a fixed 4 bytes, the same as for the other single-string records here.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UrlAuthResultAccepted implements Update {
    public String url;
    public static final TlObjectFactory3 factory = new TlObjectFactory3(18);

    @Override
    public int getConstructorId() {
        return -1886646706;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.url);
    }

    @Override
    public int getSize() {
        // length prefix of 1 or 4 bytes, then padding to a multiple of 4
        int iUtf8Length = Utf8Utils.utf8Length(this.url);
        if (iUtf8Length < 254) {
            iUtf8Length++;
        } else {
            iUtf8Length += 4;
        }
        int i = iUtf8Length & 3;
        // Example: a 300-byte URL takes the 4-byte prefix, giving 304, already a multiple of 4, so
        // 308 in total; a 253-byte URL takes the 1-byte prefix, giving 254, padded to 256, then
        // 260.
        return iUtf8Length + (i == 0 ? 0 : 4 - i) + 4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UrlAuthResultAccepted) && Intrinsics.areEqual(this.url, ((UrlAuthResultAccepted) other).url);
    }

    @Override
    public int hashCode() {
        // url must be non-null here, while equals compares it in a null-safe way.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return Serializer.appendField(new StringBuilder("UrlAuthResultAccepted(url="), this.url, ')');
    }
}
