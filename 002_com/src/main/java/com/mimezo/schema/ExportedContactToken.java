/*
 * Serializes a url string followed by an int32 expires value. getSize measures the url the same
 * way writeBody emits it and counts a null url as zero bytes. equals compares url null-safely,
 * then compares the int.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class ExportedContactToken implements TlSerializable, TlObject {
    public static final ObjectFactory4 CONSTRUCTOR = new ObjectFactory4(12);

    public String url;
    public int expires;

    @Override
    public int getConstructorId() {
        return 1103040667;
    }

    public ExportedContactToken() {
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        tl.writeString(this.url);
        tl.writeInt32(this.expires);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportedContactToken)) {
            return false;
        }
        final ExportedContactToken exportedContactToken = (ExportedContactToken)o;
        return Intrinsics.areEqual(this.url, exportedContactToken.url) && this.expires == exportedContactToken.expires;
    }

    @Override
    public int hashCode() {
        // Calls url.hashCode directly, so url must be non-null before hashing.
        return this.url.hashCode() * 31 + Integer.hashCode(this.expires);
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("ExportedContactToken(url=").append(this.url).append(", expires="), this.expires,
                ')');
    }

    @Override
    public int getSize() {
        int size = 0;
        if (this.url != null) {
            // length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(this.url);
            if (length < 254) {
                length++;
            }
            else {
                length += 4;
            }
            final int rem = length & 3;
            if (rem != 0) {
                // size first takes the padding, then the prefixed length is added. Example: a
                // 20-byte url becomes 21 with its prefix, leaving remainder 1, so 3 padding bytes
                // give 24.
                size = 4 - rem;
            }
            size += length;
        }
        // 8 = 4 for expires plus 4 bytes that are not part of the body.
        return size + 8;
    }
}
