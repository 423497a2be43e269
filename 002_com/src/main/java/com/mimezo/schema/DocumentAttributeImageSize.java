/*
 * Stores an image's width and height and encodes them as two 32-bit integers, width first; the
 * size is fixed, and equality and hashing use only these two numbers.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class DocumentAttributeImageSize implements DocumentAttribute {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(28);

    public int width;
    public int height;

    /**
     * No range check: zero or negative dimensions are stored and written as given.
     */
    public DocumentAttributeImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.width);
        stream.writeInt32(this.height);
    }

    @Override
    public final int getConstructorId() {
        return 1815593308;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentAttributeImageSize)) {
            return false;
        }
        DocumentAttributeImageSize other = (DocumentAttributeImageSize) o;
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Example: 640 by 480 hashes to 640 * 31 + 480 = 20320; swapping the dimensions gives
        // 15520.
        return (this.width * 31) + this.height;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        // Labels are w and h rather than the field names.
        StringBuilder sb = new StringBuilder("DocumentAttributeImageSize(w=");
        sb.append(this.width);
        sb.append(", h=");
        return ToStringHelper.appendIntAndClose(sb, this.height, ')');
    }

    @Override
    public final int getSize() {
        // Two 4-byte integers are 8 bytes; the returned 12 is 4 more.
        return 12;
    }

}
