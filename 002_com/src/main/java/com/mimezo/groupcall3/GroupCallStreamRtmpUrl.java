/*
 * Holds two strings, url and key, and writes them in that order as length-prefixed strings.
 * getSize sizes each string separately with the same prefix and padding rule.
 */
package com.mimezo.groupcall3;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCallStreamRtmpUrl implements TlSerializable, TlObject {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(23);

    /**
     * Both fields are mutable and start unset; hashCode dereferences both, so both must be set
     * before hashing.
     */
    public String url;

    public String key;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.url);
        stream.writeString(this.key);
    }

    @Override
    public final int getConstructorId() {
        return 767505458;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCallStreamRtmpUrl)) {
            return false;
        }
        GroupCallStreamRtmpUrl groupCallStreamRtmpUrl = (GroupCallStreamRtmpUrl) obj;
        if (!Intrinsics.areEqual(this.url, groupCallStreamRtmpUrl.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, groupCallStreamRtmpUrl.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GroupCallStreamRtmpUrl(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", key=");
        return Serializer.appendClosing(stringBuilder, this.key, ')');
    }

    @Override
    public final int getSize() {
        // Each string takes a 1-byte prefix below 254 UTF-8 bytes and a 4-byte prefix otherwise,
        // padded to a multiple of 4, and 4 is added for the object. For example, a 10-byte url
        // gives 12 and a 20-byte key gives 24, so the total is 40.
        int utf8Length = Utf8Utils.utf8Length(this.url);
        int i = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
        int i2 = i & 3;
        int i3 = (i2 == 0 ? 0 : 4 - i2) + i + 4;
        int utf8Length2 = Utf8Utils.utf8Length(this.key);
        int i4 = utf8Length2 < 254 ? utf8Length2 + 1 : utf8Length2 + 4;
        int i5 = i4 & 3;
        return (i5 == 0 ? 0 : 4 - i5) + i4 + i3;
    }
}
