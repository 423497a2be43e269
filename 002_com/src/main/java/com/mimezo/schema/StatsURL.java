/*
 * Wraps a single URL string and writes it as one length-prefixed string; getSize returns the
 * padded size of that encoding plus a fixed 4 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class StatsURL implements TlSerializable, TlObject {
    public String url;
    public static final ObjectDecoder factory = new ObjectDecoder(22);

    @Override
    public int getConstructorId() {
        return 1202287072;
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
        // Example: a 20-byte URL becomes 21, 21 & 3 = 1, so 3 padding bytes make 24, and adding 4
        // gives 28; those 4 bytes are not written by writeBody.
        return iUtf8Length + (i == 0 ? 0 : 4 - i) + 4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof StatsURL) && Intrinsics.areEqual(this.url, ((StatsURL) other).url);
    }

    @Override
    public int hashCode() {
        // url must be non-null here, while equals compares it in a null-safe way.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return Serializer.appendField(new StringBuilder("StatsURL(url="), this.url, ')');
    }
}
