/*
 * Pairs a URL string with a 64-bit value and writes the string first. getSize measures the string
 * with Utf8Utils.utf8Length and applies the same prefix-and-padding rule that these classes use
 * for byte arrays.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class ExportedUaepassAuthLink
implements TlSerializable,
TlObject {
    public static final ObjectReader FACTORY = new ObjectReader(19);
    public String url;
    public long txHash;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.url);
        tlStream.writeInt64(this.txHash);
    }

    @Override
    public final int getConstructorId() {
        return 142153053;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExportedUaepassAuthLink)) {
            return false;
        }
        // The null-safe Intrinsics.areEqual means two null urls compare equal here.
        if (!Intrinsics.areEqual(this.url, ((ExportedUaepassAuthLink)object).url)) {
            return false;
        }
        if (this.txHash != ((ExportedUaepassAuthLink)object).txHash) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int urlHash = this.url.hashCode();
        long hash = this.txHash;
        // Folds the long the same way Long.hashCode does, XORing its high half into its low half
        // before adding it to url's hash times 31.
        return urlHash * 31 + (int)(hash ^ hash >>> 32);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ExportedUaepassAuthLink(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", txHash=");
        stringBuilder.append(this.txHash);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {
        int size = Utf8Utils.utf8Length(this.url);
        // A length under 254 bytes takes a 1-byte prefix and a longer one takes 4; the result is
        // padded to a multiple of 4, and 12 is added for txHash plus 4. Example: a 20-byte URL
        // gives 21, padded to 24, for a total of 36.
        size = size < 254 ? size + 1 : size + 4;
        int remainder = size & 3;
        return size + (remainder == 0 ? 0 : 4 - remainder) + 12;
    }
}
