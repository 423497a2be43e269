/*
 * Describes a web document by URL, byte size, MIME type and a list of attributes. writeBody emits
 * url, size and mimeType, then a vector of attributes that each write themselves. getSize repeats
 * that layout. The WebPageInfo getters map onto these fields, with getFlags returning size and
 * getDescription returning mimeType.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class WebDocumentNoProxy implements WebPageInfo {
    public static final WebPageFactory CONSTRUCTOR = new WebPageFactory(2);
    /**
     * Must be set and hold only TlObject elements, since writeBody and getSize both cast and
     * iterate it.
     */
    public ArrayList attributes;
    public String mimeType;
    public int size;
    public String url;

    @Override
    public int getConstructorId() {
        return -104284986;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.url);
        stream.writeInt32(this.size);
        stream.writeString(this.mimeType);
        // Serializer.writeVector takes the list and returns the iterator used here to write each
        // attribute in order.
        Iterator iterator = Serializer.writeVector(stream, 481674261, this.attributes);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WebDocumentNoProxy) && Intrinsics.areEqual(this.url, ((WebDocumentNoProxy) obj).url) && this.size == ((WebDocumentNoProxy) obj).size && Intrinsics.areEqual(this.mimeType, ((WebDocumentNoProxy) obj).mimeType) && Intrinsics.areEqual(this.attributes, ((WebDocumentNoProxy) obj).attributes);
    }

    public int hashCode() {
        return Serializer.mixHash(((this.url.hashCode() * 31) + Integer.hashCode(this.size)) * 31, 31, this.mimeType) + this.attributes.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "WebDocumentNoProxy(url=" + this.url + ", size=" + this.size + ", mimeType=" + this.mimeType + ", attributes=" + this.attributes + ")";
    }

    @Override
    public ArrayList getAttributes() {
        return this.attributes;
    }

    @Override
    public int getFlags() {
        return this.size;
    }

    @Override
    public String getDescription() {
        return this.mimeType;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public int getSize() {
        int sizeUTF8 = Utf8Utils.utf8Length(this.url);
        // Length prefix: one byte below 254, four bytes from 254 up.
        if (sizeUTF8 >= 254) {
            sizeUTF8 += 4;
        } else {
            sizeUTF8++;
        }
        // strings are padded to a multiple of 4 bytes
        int i = sizeUTF8 & 3;
        // Adds 8 for the constructor id and the 32-bit size field; a 20-byte url gives 21 + 3
        // padding + 8 = 32.
        int total = sizeUTF8 + (i == 0 ? 0 : 4 - i) + 8;
        int size = Utf8Utils.utf8Length(this.mimeType);
        if (size >= 254) {
            size += 4;
        } else {
            size++;
        }
        int i2 = size & 3;
        total += size + (i2 == 0 ? 0 : 4 - i2);
        // Starts at 8 for the vector header, then adds each attribute's own size. With the 20-byte
        // url, mimeType "image/jpeg" (10 + 1 + 1 pad = 12) and no attributes, the total is 32 + 12
        // + 8 = 52.
        int totalSize = 8;
        Iterator it = this.attributes.iterator();
        while (it.hasNext()) {
            totalSize += ((TlObject) it.next()).getSize();
        }
        return total + totalSize;
    }
}
