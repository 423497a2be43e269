/*
 * Web document payload: a URL, an access hash, a size, a MIME type and an attribute list, written
 * in that order after the constructor id, with no flags int. It also serves the WebPageInfo
 * accessors, mapping getDescription to mimeType and getFlags to size. getSize follows the same
 * layout, and equals, hashCode and toString cover all five fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class WebDocumentItem implements WebPageInfo {

    public static final WebPageFactory FACTORY = new WebPageFactory(1);

    public String url;

    public ArrayList attributes;

    public String mimeType;

    public long accessHash;

    public int size;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Every field is written unconditionally. Because getSize and hashCode iterate or hash
        // attributes, it must be non-null.
        tlStream.writeString(this.url);
        tlStream.writeInt64(this.accessHash);
        tlStream.writeInt32(this.size);
        tlStream.writeString(this.mimeType);
        // After the writeVectorHeader call, each attribute writes itself in list order.
        Iterator it = Serializer.writeVectorHeader(tlStream, 481674261, this.attributes);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(tlStream);
        }
    }

    @Override
    public int getConstructorId() {
        return 475467473;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebDocumentItem)) {
            return false;
        }
        WebDocumentItem webDocumentItem = (WebDocumentItem) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.url, webDocumentItem.url) && this.accessHash == webDocumentItem.accessHash && this.size == webDocumentItem.size && kotlin.jvm.internal.Intrinsics.areEqual(this.mimeType, webDocumentItem.mimeType) && kotlin.jvm.internal.Intrinsics.areEqual(this.attributes, webDocumentItem.attributes)) {
            return true;
        }
        return false;
    }

    @Override
    public ArrayList getAttributes() {
        return this.attributes;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        int hash = this.url.hashCode() * 31;
        long j = this.accessHash;
        // Hashing follows the order url, accessHash (folded like Long.hashCode), size, mimeType,
        // attributes, with factor 31 at each step.
        int mixed = Serializer.mixHash(((hash + (int) (j ^ (j >>> 32))) * 31 + this.size) * 31, 31, this.mimeType);
        return this.attributes.hashCode() + mixed;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String getDescription() {
        return this.mimeType;
    }

    @Override
    public int getFlags() {
        return this.size;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WebDocumentItem(url=");
        sb.append(this.url);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", attributes=");
        return com.mimezo.schema.ToStringAndHash.appendListAndClose(sb, this.attributes, ')');
    }

    @Override
    public int getSize() {
        // TL strings: length prefix, then padding to a multiple of 4 bytes
        int urlLength = Utf8Utils.utf8Length(this.url);
        // For example, a 40-byte URL takes 41 with a one-byte prefix; remainder 1 means 3 bytes of
        // padding, giving 44.
        if (urlLength < 254) {
            urlLength++;
        } else {
            urlLength += 4;
        }
        int urlRemainder = urlLength & 3;
        // 16 covers the constructor id, the 8-byte accessHash and the 4-byte size.
        int total = urlLength + (urlRemainder == 0 ? 0 : 4 - urlRemainder) + 16;
        int mimeTypeLength = Utf8Utils.utf8Length(this.mimeType);
        if (mimeTypeLength < 254) {
            mimeTypeLength++;
        } else {
            mimeTypeLength += 4;
        }
        int mimeTypeRemainder = mimeTypeLength & 3;
        total += mimeTypeLength + (mimeTypeRemainder != 0 ? 4 - mimeTypeRemainder : 0);
        // 8 bytes precede the attribute elements even for an empty list, and each attribute then
        // adds its own getSize.
        int attributesSize = 8;
        Iterator it = this.attributes.iterator();
        while (it.hasNext()) {
            attributesSize += ((TlObject) it.next()).getSize();
        }
        return total + attributesSize;
    }
}
