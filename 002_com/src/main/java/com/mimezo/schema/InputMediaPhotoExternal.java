/*
 * Photo media input given by a url string and an optional ttlSeconds value. writeBody writes
 * flags, the url, and then the ttlSeconds int only when bit 0 is set. getSize adds 4 bytes for
 * that int in the same case, so both depend on whether ttlSeconds is null.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class InputMediaPhotoExternal implements InputMedia3 {
    public static final ConstructorDescriptorA CREATOR = new ConstructorDescriptorA(14);
    public Integer ttlSeconds;
    public String url;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasTtlSeconds = this.ttlSeconds != null;
        // flags: bit 0 ttlSeconds
        stream.writeInt32(hasTtlSeconds ? 1 : 0);
        stream.writeString(this.url);
        if (hasTtlSeconds) {
            Serializer.writeOptionalInt(this.ttlSeconds, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -440664550;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputMediaPhotoExternal)) {
            return false;
        }
        InputMediaPhotoExternal inputMediaPhotoExternal = (InputMediaPhotoExternal) obj;
        if (!Intrinsics.areEqual(this.url, inputMediaPhotoExternal.url)) {
            return false;
        }
        // url is checked first, then ttlSeconds, and two nulls count as equal.
        return Intrinsics.areEqual(this.ttlSeconds, inputMediaPhotoExternal.ttlSeconds);
    }

    @Override
    public final int hashCode() {
        // url is dereferenced, so it must be set before hashing; a null ttlSeconds adds 0.
        int hashCode = this.url.hashCode() * 31;
        Integer ttlSeconds = this.ttlSeconds;
        return hashCode + (ttlSeconds == null ? 0 : ttlSeconds.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputMediaPhotoExternal(url=");
        sb.append(this.url);
        sb.append(", ttlSeconds=");
        return ToStringHelper.appendInteger(sb, this.ttlSeconds, ')');
    }

    @Override
    public final int getSize() {
        Integer ttlSeconds = this.ttlSeconds;
        int i = ttlSeconds == null ? 0 : 4;
        // The 8 covers the constructor id and the flags word.
        int i2 = i + 8;
        // string: length prefix, then padding to 4 bytes
        int utf8Length = Utf8Utils.utf8Length(this.url);
        // Example: a 20-byte url becomes 21 with its prefix and 24 after 3 padding bytes, so with
        // ttlSeconds set the total is 24 + 8 + 4 = 36.
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int i3 = utf8Length & 3;
        return utf8Length + (i3 == 0 ? 0 : 4 - i3) + i2;
    }
}
