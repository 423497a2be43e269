/*
 * Holds one document record as public mutable fields and writes it to an AbstractSerializedData
 * stream. writeBody emits a flags word, the ids, the file reference, the date, the MIME type and
 * the size, then the optional thumbs and videoThumbs vectors, the dcId and the attributes vector.
 * getSize computes the byte count from the same fields. Bit 0 of the flags word marks thumbs
 * present and bit 1 marks videoThumbs, and a null list is skipped entirely. equals and hashCode
 * cover all ten fields, comparing the file reference by content.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Wire record for a document. getSize must predict exactly the bytes produced for it, so any
 * write added to writeBody needs a matching term there.
 */
public final class DocumentItem implements Identifiable2, TlDocument, MediaItem {

    public static final ObjectFactory4 CONSTRUCTOR = new ObjectFactory4(2);

    public long documentId;
    public long accessHash;
    public byte[] fileReference;
    public int date;
    public String mimeType;
    public int size;
    /**
     * A null list omits the thumbs vector and clears flag bit 0, but an empty list still costs 8
     * header bytes in getSize.
     */
    public ArrayList thumbs;
    /**
     * Final and set only by the constructor; null omits the vector and leaves flag bit 1 clear.
     */
    public final ArrayList videoThumbs;
    public int dcId;
    /**
     * No flag bit guards attributes: writeBody always writes its vector and calls size() on it, so
     * it must hold a list.
     */
    public ArrayList attributes;

    public DocumentItem(long documentId, long accessHash, byte[] fileReference, int date, String mimeType, int size, ArrayList thumbs, ArrayList videoThumbs, int dcId, ArrayList attributes) {
        this.documentId = documentId;
        this.accessHash = accessHash;
        this.fileReference = fileReference;
        this.date = date;
        this.mimeType = mimeType;
        this.size = size;
        this.thumbs = thumbs;
        this.videoThumbs = videoThumbs;
        this.dcId = dcId;
        this.attributes = attributes;
    }

    /**
     * Starts with both thumbnail lists null, so the flags word is 0, and with an empty attributes
     * list so writeBody can write its vector.
     */
    public DocumentItem() {
        this(0L, 0L, new byte[0], 0, "", 0, null, null, 0, new ArrayList());
    }

    /**
     * Rejects null through Kotlin's parameter check before storing.
     */
    public final void setMimeType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mimeType = str;
    }

    /**
     * Adds the fixed-width fields to the variable parts. The constants add up to 36 bytes, which
     * is 4 more than the 32 bytes of flags, longs and ints that writeBody emits. Each present list
     * costs 8 header bytes plus its elements' getSize. The byte array and the string each cost
     * their prefixed, padded length.
     */
    @Override
    public final int getSize() {
        int thumbsSize;
        if (this.thumbs == null) {
            thumbsSize = 0;
        } else {
            thumbsSize = 8;
            for (TlObject tlObject : (Iterable<TlObject>) this.thumbs) {
                thumbsSize += tlObject.getSize();
            }
        }
        // The constants 8, 16, 4 and 8 added between the variable parts are the fixed-width fields
        // split across steps; only their 36-byte total matters.
        int total = thumbsSize + 8;
        int videoThumbsSize;
        if (this.videoThumbs == null) {
            videoThumbsSize = 0;
        } else {
            videoThumbsSize = 8;
            for (TlObject tlObject : (Iterable<TlObject>) this.videoThumbs) {
                videoThumbsSize += tlObject.getSize();
            }
        }
        total = total + videoThumbsSize + 16;
        byte[] bytes = this.fileReference;
        int fileReferenceSize;
        if (bytes == null) {
            fileReferenceSize = 0;
        } else {
            // length prefix takes 1 byte below 254, else 4; the result is padded to 4 bytes
            int length = bytes.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Example: a 10-byte reference becomes 11 with its prefix, leaves remainder 3 and pads
            // to 12; a 300-byte one becomes 304, already aligned.
            int remainder = length & 3;
            fileReferenceSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        total = total + fileReferenceSize + 4;
        String str = this.mimeType;
        int mimeTypeSize;
        if (str == null) {
            mimeTypeSize = 0;
        } else {
            // Sized by UTF-8 byte count, not char count, under the same prefix-and-pad rule as the
            // file reference.
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            mimeTypeSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        total = total + mimeTypeSize + 8;
        int sum = 0;
        if (this.attributes != null) {
            sum = 8;
            for (TlObject tlObject : (Iterable<TlObject>) this.attributes) {
                sum += tlObject.getSize();
            }
        }
        return total + sum;
    }

    @Override
    public long getId() {
        return this.documentId;
    }

    @Override
    public int getConstructorId() {
        return 512177195;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasThumbs = this.thumbs != null;
        ArrayList videoThumbs = this.videoThumbs;
        boolean hasVideoThumbs = videoThumbs != null;
        // The presence bits come from the same null checks that gate the vector writes below, so
        // the flags match the body: thumbs only gives 1, videoThumbs only gives 2, both give 3.
        stream.writeInt32((hasVideoThumbs ? 2 : 0) | (hasThumbs ? 1 : 0));
        // Fields follow the flags in this fixed order; moving a write changes the byte layout even
        // if getSize still agrees.
        stream.writeInt64(this.documentId);
        stream.writeInt64(this.accessHash);
        stream.writeByteArray(this.fileReference);
        stream.writeInt32(this.date);
        stream.writeString(this.mimeType);
        stream.writeInt32(this.size);
        if (hasThumbs) {
            // Uses the same vector constructor id as the attributes header below; the returned
            // iterator is walked to write each element after the header.
            Iterator iterator = Serializer.writeVectorHeader(this.thumbs, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (hasVideoThumbs) {
            Iterator iterator = Serializer.writeVectorHeader(videoThumbs, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        stream.writeInt32(this.dcId);
        ArrayList attributes = this.attributes;
        // vector constructor id, then element count
        stream.writeInt32(481674261);
        stream.writeInt32(attributes.size());
        Iterator iterator = attributes.iterator();
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DocumentItem(id=");
        sb.append(this.documentId);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", fileReference=");
        ByteArrayFormatter.appendBytes(this.fileReference, sb, ", date=");
        sb.append(this.date);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", thumbs=");
        sb.append(this.thumbs);
        sb.append(", videoThumbs=");
        sb.append(this.videoThumbs);
        sb.append(", dcId=");
        sb.append(this.dcId);
        sb.append(", attributes=");
        return ToStringAndHash.appendObjectAndClose(sb, this.attributes, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DocumentItem) {
            long id = this.documentId;
            DocumentItem documentItem = (DocumentItem) other;
            // Compares the byte array by content via Arrays.equals and the string and lists
            // through null-tolerant equality; there is no same-reference shortcut.
            if (id == documentItem.documentId && this.accessHash == documentItem.accessHash && Arrays.equals(this.fileReference, documentItem.fileReference) && this.date == documentItem.date && Intrinsics.areEqual(this.mimeType, documentItem.mimeType) && this.size == documentItem.size && Intrinsics.areEqual(this.thumbs, documentItem.thumbs) && Intrinsics.areEqual(this.videoThumbs, documentItem.videoThumbs) && this.dcId == documentItem.dcId && Intrinsics.areEqual(this.attributes, documentItem.attributes)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, using Arrays.hashCode so equal byte
        // contents hash alike.
        Long idValue = Long.valueOf(this.documentId);
        Long accessHashValue = Long.valueOf(this.accessHash);
        Integer fileReferenceHash = Integer.valueOf(Arrays.hashCode(this.fileReference));
        Integer dateValue = Integer.valueOf(this.date);
        String str = this.mimeType;
        Integer sizeValue = Integer.valueOf(this.size);
        ArrayList thumbsList = this.thumbs;
        Integer dcIdValue = Integer.valueOf(this.dcId);
        ArrayList attributesList = this.attributes;
        return Objects.hash(idValue, accessHashValue, fileReferenceHash, dateValue, str, sizeValue, thumbsList, this.videoThumbs, dcIdValue, attributesList);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
