/*
 * Names a web file location by URL plus a 64-bit access hash, written as a length-prefixed string
 * followed by the long. Both fields are public and mutable, and no constructor in the class sets
 * them. url must be non-null before hashCode runs, because hashCode calls url.hashCode directly.
 * getSize sizes the URL with the same header-and-padding rule used for strings in this package,
 * then adds the fixed parts.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputWebFileLocationItem implements InputNotifyPeer {

    public static final ConstructorHolderTwentyOne CREATOR = new ConstructorHolderTwentyOne(6);

    public String url;

    public long accessHash;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(url);
        stream.writeInt64(accessHash);
    }

    @Override
    public int getConstructorId() {
        return -1036396922;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputWebFileLocationItem)) {
            return false;
        }
        InputWebFileLocationItem that = (InputWebFileLocationItem) other;
        if (!Intrinsics.areEqual(url, that.url)) {
            return false;
        }
        return accessHash == that.accessHash;
    }

    public int hashCode() {
        long accessHash = this.accessHash;
        // Combines the URL hash with the access hash folded the way Long.hashCode does.
        return (url.hashCode() * 31) + (int) (accessHash ^ (accessHash >>> 32));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("InputWebFileLocationItem(url=").append(url).append(", accessHash=");
        return ToStringAndHash.appendLong(sb, accessHash, ')');
    }

    @Override
    public int getSize() {
        int urlSize = 0;
        String urlValue = url;
        if (urlValue != null) {
            // length prefix of one byte below 254, else four; the whole is padded to four bytes
            int urlLength = Utf8Utils.utf8Length(urlValue);
            // Example: a 3-byte URL has header 1 and (3 + 1) & 3 = 0, so there is no padding and
            // the string takes 4 bytes. Adding 4 for the wrapper and 8 for accessHash, getSize
            // returns 16.
            int urlHeaderSize = urlLength < 254 ? 1 : 4;
            int urlPadding = (urlLength + urlHeaderSize) & 3;
            if (urlPadding != 0) {
                urlSize = 4 - urlPadding;
            }
            urlSize = urlLength + urlHeaderSize + urlSize;
        }
        return urlSize + 4 + 8;
    }
}
