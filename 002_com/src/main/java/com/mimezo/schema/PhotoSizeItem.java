/*
 * An immutable record of a type string and three ints (width, height, size), all set in the
 * constructor. writeBody emits the string first and then the three ints in that order, and getSize
 * mirrors that layout as the padded length of the encoded string plus 16. equals and hashCode
 * cover all four fields in the same order.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class PhotoSizeItem implements PhotoSizeType {
    public static final ConstructorDescriptorE READER = new ConstructorDescriptorE(2);
    public final int height;
    public final int size;
    public final String type;
    public final int width;

    public PhotoSizeItem(String type, int width, int height, int size) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.type);
        stream.writeInt32(this.width);
        stream.writeInt32(this.height);
        stream.writeInt32(this.size);
    }

    @Override
    public final int getConstructorId() {
        return 1976012384;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoSizeItem)) {
            return false;
        }
        PhotoSizeItem photosizeitem = (PhotoSizeItem) obj;
        if (!Intrinsics.areEqual(this.type, photosizeitem.type)) {
            return false;
        }
        if (this.width != photosizeitem.width) {
            return false;
        }
        if (this.height != photosizeitem.height) {
            return false;
        }
        return this.size == photosizeitem.size;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null type, which the constructor does not check; a null type throws here,
        // while equals compares it null-safely.
        return (((((this.type.hashCode() * 31) + this.width) * 31) + this.height) * 31) + this.size;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        sb = new StringBuilder("PhotoSizeItem(type=");
        sb.append(this.type);
        sb.append(", w=");
        sb.append(this.width);
        sb.append(", h=");
        sb.append(this.height);
        sb.append(", size=");
        return ToStringHelper.appendIntAndClose(sb, this.size, ')');
    }

    @Override
    public final int getSize() {
        int length = Utf8Utils.utf8Length(this.type);
        // length prefix: one byte below 254 bytes, four bytes otherwise
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // padded to a multiple of four bytes
        int remainder = length & 3;
        // 16 is the three four-byte ints plus four more, as in the other sized types here. For
        // example, type "s" gives 1 + 1 = 2, padded to 4, so 20 in total; a 300-byte type gives
        // 304 + 16 = 320.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 16;
    }
}
