/*
 * Refers to a document by url, with an optional Integer ttlSeconds. writeBody writes a flags word
 * whose bit 0 marks whether ttlSeconds is present, then the url string, then the integer only when
 * that bit is set. getSize mirrors this layout, counting 4 extra bytes only when ttlSeconds is
 * non-null. equals and hashCode cover both fields.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InputMediaDocumentExternal implements InputMedia3 {
    public static final ConstructorDescriptorA CREATOR = new ConstructorDescriptorA(10);
    public String url;
    public Integer ttlSeconds;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The flags word is always 0 or 1. The same value gates the trailing integer write, so the
        // flag and the written data never disagree.
        int i = 0;
        Intrinsics.checkNotNullParameter(stream, "stream");
        if (this.ttlSeconds != null) {
            i = 1;
        }
        stream.writeInt32(i);
        stream.writeString(this.url);
        if (i != 0) {
            Serializer.writeInteger(this.ttlSeconds, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -78455655;
    }

    @Override
    public final int getSize() {
        int i = 0;
        int i2;
        if (this.ttlSeconds == null) {
            i2 = 0;
        } else {
            i2 = 4;
        }
        // The 8 bytes cover the flags word and the overhead. Example: a 20-byte url pads 21 to 24,
        // so the size is 32 without ttlSeconds and 36 with it.
        i2 += 8;
        int length = Utf8Utils.utf8Length(this.url);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int i3 = length & 3;
        return length + (i3 != 0 ? 4 - i3 : i) + i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputMediaDocumentExternal)) {
            return false;
        }
        InputMediaDocumentExternal item = (InputMediaDocumentExternal) other;
        if (!Intrinsics.areEqual(this.url, item.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ttlSeconds, item.ttlSeconds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url is dereferenced directly, so it must be set. A null ttlSeconds hashes as 0.
        int h = this.url.hashCode();
        Integer num = this.ttlSeconds;
        return (h * 31) + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InputMediaDocumentExternal(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", ttlSeconds=");
        return ToStringHelper.appendIntegerAndClose(stringBuilder, this.ttlSeconds, ')');
    }
}
