/*
 * Holds one update record (flags, id, version string, text, an entity list, and an optional
 * document, url and sticker) and serializes it to an AbstractSerializedData stream. write hands
 * the object to Serializer.writeObject, writeBody emits the fields in a fixed order, and getSize
 * predicts the byte count of that output, so writeBody and getSize must change together. A null
 * optional field shows up only as a cleared bit in the flags word and is then left out of the
 * body. equals, hashCode and toString cover all eight fields.
 */
package com.mimezo.api;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Identifiable2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppUpdateItem implements AppUpdate {

    public static final SchemaFactory CREATOR = new SchemaFactory(1);
    /**
     * Not written as its own value; it only sets bit 0 of the flags word.
     */
    public boolean canNotSkip;
    public int id;
    /**
     * Optional; when non-null it sets flag bit 1 and is written after the entity list.
     */
    public Identifiable2 document;
    /**
     * Raw list whose elements are cast to TlObject during writing and sizing, so an element of any
     * other class throws ClassCastException there.
     */
    public ArrayList entities;
    public String text;
    public Identifiable2 sticker;
    /**
     * Optional, like document and sticker; when null, only the cleared flag bit records that.
     */
    public String url;
    public String version;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // Fields are copied into locals first, so the null checks, the flag bits and the later
        // writes all see the same references.
        Identifiable2 sticker = this.sticker;
        String url = this.url;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        int canNotSkipFlag = this.canNotSkip ? 1 : 0;
        Identifiable2 document = this.document;
        boolean hasDocument = document != null;
        boolean hasUrl = url != null;
        boolean hasSticker = sticker != null;
        // Flags: bit 0 canNotSkip, bit 1 document, bit 2 url, bit 3 sticker
        tlStream.writeInt32(canNotSkipFlag | (hasDocument ? 2 : 0) | (hasUrl ? 4 : 0) | (hasSticker ? 8 : 0));
        tlStream.writeInt32(this.id);
        tlStream.writeString(this.version);
        tlStream.writeString(this.text);
        // Serializer.writeVector receives the stream, a fixed type constant and the list, and
        // returns an iterator that this loop drains, with each element writing itself.
        Iterator vector = Serializer.writeVector(tlStream, 481674261, this.entities);
        while (vector.hasNext()) {
            ((TlObject) vector.next()).write(tlStream);
        }
        // Optional fields follow in bit order (document, url, sticker), so the body carries
        // exactly the parts whose flag bits were set.
        if (hasDocument) {
            // This check cannot fail, because hasDocument was computed from this same local.
            Intrinsics.checkNotNull(document);
            document.write(tlStream);
        }
        if (hasUrl) {
            Intrinsics.checkNotNull(url);
            tlStream.writeString(url);
        }
        if (hasSticker) {
            Intrinsics.checkNotNull(sticker);
            sticker.write(tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -860107216;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateItem)) {
            return false;
        }
        AppUpdateItem appUpdateItem = (AppUpdateItem) obj;
        // Primitives are compared first; the nullable fields go through Intrinsics.areEqual, which
        // treats two nulls as equal.
        return this.canNotSkip == appUpdateItem.canNotSkip && this.id == appUpdateItem.id && Intrinsics.areEqual(this.version, appUpdateItem.version) && Intrinsics.areEqual(this.text, appUpdateItem.text) && Intrinsics.areEqual(this.entities, appUpdateItem.entities) && Intrinsics.areEqual(this.document, appUpdateItem.document) && Intrinsics.areEqual(this.url, appUpdateItem.url) && Intrinsics.areEqual(this.sticker, appUpdateItem.sticker);
    }

    @Override
    public final int hashCode() {
        // Starts from the Boolean.hashCode values 1231 and 1237 and folds in each field with
        // multiplier 31, in the order equals checks them; null optional fields add 0.
        int hashString = Serializer.hashString(Serializer.hashString(((((this.canNotSkip ? 1231 : 1237) * 31) + this.id) * 31), 31, this.version), 31, this.text);
        int accept = ToStringAndHash.addHash(this.entities, hashString, 31);
        Identifiable2 document = this.document;
        int hashCode = (accept + (document != null ? document.hashCode() : 0)) * 31;
        String url = this.url;
        int hashCode2 = (hashCode + (url != null ? url.hashCode() : 0)) * 31;
        Identifiable2 sticker = this.sticker;
        return hashCode2 + (sticker != null ? sticker.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "AppUpdateItem(canNotSkip=" + this.canNotSkip + ", id=" + this.id + ", version=" + this.version
                + ", text=" + this.text + ", entities=" + this.entities + ", document=" + this.document
                + ", url=" + this.url + ", sticker=" + this.sticker + ")";
    }

    @Override
    public final int getSize() {
        // Sums the parts writeBody emits: the document, 8 bytes for the flags and id int32s, the
        // padded url, the sticker, 4 further bytes, both padded strings and the entity list.
        Identifiable2 document = this.document;
        int size = document != null ? document.getSize() : 0;
        int sizeWithDocument = size + 8;
        String url = this.url;
        int urlSize;
        if (url == null) {
            urlSize = 0;
        } else {
            // String length prefix, padded to a multiple of 4 bytes
            int calculateUtf8Length = Utf8Utils.utf8Length(url);
            // The prefix is 1 byte below 254 bytes of UTF-8 and 4 bytes from 254 up. For example,
            // a 10-byte url gives 11, remainder 3, padded to 12, and a 300-byte url gives 304 with
            // no padding.
            int prefixed = calculateUtf8Length < 254 ? calculateUtf8Length + 1 : calculateUtf8Length + 4;
            int remainder = prefixed & 3;
            urlSize = prefixed + (remainder == 0 ? 0 : 4 - remainder);
        }
        Identifiable2 sticker = this.sticker;
        // The trailing 4 is the same amount that field-less classes such as UserInfoEmpty report
        // as their whole size.
        int sizeWithSticker = sizeWithDocument + urlSize + (sticker != null ? sticker.getSize() : 0) + 4;
        int calculateUtf8Length2 = Utf8Utils.utf8Length(this.version);
        int versionPrefixed = calculateUtf8Length2 < 254 ? calculateUtf8Length2 + 1 : calculateUtf8Length2 + 4;
        int versionRemainder = versionPrefixed & 3;
        int sizeWithVersion = versionPrefixed + (versionRemainder == 0 ? 0 : 4 - versionRemainder) + sizeWithSticker;
        int calculateUtf8Length3 = Utf8Utils.utf8Length(this.text);
        int textPrefixed = calculateUtf8Length3 < 254 ? calculateUtf8Length3 + 1 : calculateUtf8Length3 + 4;
        int textRemainder = textPrefixed & 3;
        int sizeWithText = textPrefixed + (textRemainder == 0 ? 0 : 4 - textRemainder) + sizeWithVersion;
        // The entity list costs 8 bytes before its elements, plus each element's own getSize; an
        // empty list costs 8.
        int entitiesSize = 8;
        for (TlObject tlObject : (ArrayList<TlObject>) this.entities) {
            entitiesSize += tlObject.getSize();
        }
        return sizeWithText + entitiesSize;
    }
}
