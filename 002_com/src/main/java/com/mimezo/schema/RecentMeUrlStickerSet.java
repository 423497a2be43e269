/*
 * Pairs a URL string with a nested set object. writeBody writes the url as a length-prefixed
 * string, then the set. getSize rebuilds the string's padded length so that both agree.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class RecentMeUrlStickerSet implements RecentMeUrl {
    public static final ObjectFactory2 CONSTRUCTOR = new ObjectFactory2(22);

    public String url;
    /**
     * Must be non-null for writeBody, hashCode and getSize, which all call it directly.
     */
    public ContentHolder set;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(url);
        set.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -1140172836;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentMeUrlStickerSet)) {
            return false;
        }
        RecentMeUrlStickerSet that = (RecentMeUrlStickerSet) other;
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.set, that.set)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced, so a null url or set throws NullPointerException.
        return this.set.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "RecentMeUrlStickerSet(url=" + this.url + ", set=" + this.set + ")";
    }

    @Override
    public int getSize() {
        // length prefix, string bytes and padding to a 4-byte boundary
        int urlLen = Utf8Utils.utf8Length(this.url);
        // Strings shorter than 254 bytes take a 1-byte prefix; longer ones take 4.
        if (urlLen < 254) {
            urlLen++;
        } else {
            urlLen += 4;
        }
        int pad = urlLen & 3;
        // Example: a 10-byte URL becomes 11, and pad 3 adds 1 for 12. Adding 4 gives 16 before the
        // set's size is added.
        int urlSize = urlLen + (pad == 0 ? 0 : 4 - pad) + 4;
        return this.set.getSize() + urlSize;
    }
}
