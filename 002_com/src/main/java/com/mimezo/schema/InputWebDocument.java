/*
 * A web document described by a url, a declared size, a MIME type and a list of attribute objects.
 * writeBody emits them in that order: strings through writeString, the int through writeInt32, and
 * the attributes as a vector whose elements each write themselves. getSize mirrors that layout, so
 * the two must change together. equals compares all four fields, while hashCode dereferences url
 * and attributes, so those must be non-null.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputWebDocument implements TlSerializable, TlObject {
    public static final ConstructorHolderTwentyOne CONSTRUCTOR = new ConstructorHolderTwentyOne(4);
    /**
     * Each element is cast to TlObject in both getSize and writeBody, and both iterate the list,
     * so it must be non-null.
     */
    public ArrayList attributes;
    public String mimeType;

    public String url;

    public int size;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InputWebDocument)) return false;
        InputWebDocument inputWebDocument = (InputWebDocument) o;
        if (Intrinsics.areEqual(this.url, inputWebDocument.url) && this.size == inputWebDocument.size && Intrinsics.areEqual(this.mimeType, inputWebDocument.mimeType)) return Intrinsics.areEqual(this.attributes, inputWebDocument.attributes);
        return false;
    }

    @Override
    public final int getConstructorId() {
        return -1678949555;
    }

    @Override
    public final int hashCode() {
        return this.attributes.hashCode() + Serializer.combineHash(((this.url.hashCode() * 31) + this.size) * 31, 31, this.mimeType);
    }

    @Override
    public final int getSize() {
        // Strings take a 1-byte length prefix below 254 bytes, else 4 bytes, and are padded to 4 bytes
        int urlLength = Utf8Utils.utf8Length(this.url);
        // Example: a 10-byte UTF-8 url becomes 11 with its prefix; 11 & 3 is 3, so 1 padding byte
        // brings it to 12.
        if (urlLength < 254) {
            urlLength++;
        } else {
            // A 300-byte url becomes 304, already a multiple of 4, so no padding is added.
            urlLength += 4;
        }
        int urlPadding = urlLength & 3;
        // The added 8 is 4 for the int32 size plus the 4-byte excess every size in these types
        // carries beyond its body.
        int length = urlLength + (urlPadding == 0 ? 0 : 4 - urlPadding) + 8;
        int mimeTypeLength = Utf8Utils.utf8Length(this.mimeType);
        if (mimeTypeLength < 254) {
            mimeTypeLength++;
        } else {
            mimeTypeLength += 4;
        }
        int mimeTypePadding = mimeTypeLength & 3;
        length += mimeTypeLength + (mimeTypePadding == 0 ? 0 : 4 - mimeTypePadding);
        // Starts at 8 for the vector header, then adds each attribute's full getSize, because each
        // attribute is emitted with its own write call.
        int attributesLength = 8;
        Iterator it = this.attributes.iterator();
        while (it.hasNext()) {
            attributesLength += ((TlObject) it.next()).getSize();
        }
        return length + attributesLength;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.url);
        stream.writeInt32(this.size);
        stream.writeString(this.mimeType);
        // The wire layout getSize accounts for is url, size, mimeType, then this vector of
        // attributes.
        Iterator it = Serializer.writeVector(stream, 481674261, this.attributes);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputWebDocument(url=");
        sb.append(this.url);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", attributes=");
        return ArrayToString.appendAndClose(sb, this.attributes, ')');
    }
}
