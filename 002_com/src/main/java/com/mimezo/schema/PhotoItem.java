/*
 * Describes a stored photo: two 64-bit ids, a file reference byte array, a date, a list of size
 * objects, an optional list of video sizes and a dcId. writeBody writes a flags int (bit 1 for
 * hasStickers, bit 2 when video sizes are present), then the fixed fields and the sizes vector. It
 * writes the video vector only when that list exists, and writes dcId last. getSize walks the same
 * layout piece by piece, so the two must change together. equals and hashCode both treat
 * fileReference by content.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class PhotoItem implements PhotoBase, Identifiable3 {

    public static final TlObjectCodec DESERIALIZER = new TlObjectCodec(29);
    public boolean hasStickers;
    public long id;
    public long accessHash;
    public byte[] fileReference;
    public int date;
    public ArrayList sizes;
    /**
     * Final, and null when absent. A null list clears flag bit 2 and leaves the video vector out
     * entirely.
     */
    public final ArrayList videoSizes;
    public int dcId;

    public PhotoItem(boolean hasStickers, long id, long accessHash, byte[] fileReference, int date, ArrayList sizes, ArrayList videoSizes, int dcId) {
        this.hasStickers = hasStickers;
        this.id = id;
        this.accessHash = accessHash;
        this.fileReference = fileReference;
        this.date = date;
        this.sizes = sizes;
        this.videoSizes = videoSizes;
        this.dcId = dcId;
    }

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasVideoSizes = this.videoSizes != null;
        // For example, hasStickers with video sizes gives flags 3, and hasStickers alone gives 1.
        int flags = (this.hasStickers ? 1 : 0) | (hasVideoSizes ? 2 : 0);
        stream.writeInt32(flags);
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
        stream.writeByteArray(this.fileReference);
        stream.writeInt32(this.date);
        ArrayList v = this.sizes;
        // The sizes header is written inline here, and sizes must be non-null for the size() call.
        stream.writeInt32(481674261);
        stream.writeInt32(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        if (hasVideoSizes) {
            Iterator videoIterator = Serializer.beginVector(this.videoSizes, stream, 481674261);
            while (videoIterator.hasNext()) {
                ((TlObject) videoIterator.next()).write(stream);
            }
        }
        stream.writeInt32(this.dcId);
    }

    public static final int static_CONSTRUCTOR_ID = -82216347;

    public PhotoItem() {
        // A default instance has an empty fileReference and sizes list and no video sizes, so it
        // writes flags 0.
        this(false, 0L, 0L, new byte[0], 0, new ArrayList(), null, 0);
    }

    public final ArrayList getSizes() {
        return this.sizes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoItem)) return false;
        PhotoItem o = (PhotoItem) other;
        if (this.hasStickers != o.hasStickers) return false;
        if (this.id != o.id) return false;
        if (this.accessHash != o.accessHash) return false;
        if (!Arrays.equals(this.fileReference, o.fileReference)) return false;
        if (this.date != o.date) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sizes, o.sizes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoSizes, o.videoSizes)) return false;
        if (this.dcId != o.dcId) return false;
        return true;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // fileReference is hashed with Arrays.hashCode so that arrays with equal contents hash
        // alike, matching the Arrays.equals check in equals.
        Object[] values = new Object[8];
        values[0] = Boolean.valueOf(this.hasStickers);
        values[1] = Long.valueOf(this.id);
        values[2] = Long.valueOf(this.accessHash);
        values[3] = Arrays.hashCode(this.fileReference);
        values[4] = Integer.valueOf(this.date);
        values[5] = this.sizes;
        values[6] = this.videoSizes;
        values[7] = Integer.valueOf(this.dcId);
        return Objects.hash(values);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PhotoItem(hasStickers=").append(this.hasStickers).append(", id=").append(this.id).append(", accessHash=").append(this.accessHash).append(", fileReference=");
        ByteArrayFormatter.appendBytes(this.fileReference, sb, ", date=");
        sb.append(this.date).append(", sizes=").append(this.sizes).append(", videoSizes=").append(this.videoSizes).append(", dcId=").append(this.dcId).append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        int s = 0;
        // 24 covers the constructor id, flags, id and accessHash (4 + 4 + 8 + 8).
        int s2 = 24;
        ArrayList videoList = this.videoSizes;
        if (videoList != null) {
            // Adds 8 for the video vector header plus each entry's size, and only when the list
            // exists.
            int vs = 8;
            for (Object obj : videoList) {
                vs += ((TlObject) obj).getSize();
            }
            s2 += vs;
        }
        byte[] bytes = this.fileReference;
        int cs = 0;
        if (bytes != null) {
            cs = bytes.length;
            cs += (cs < 254 ? 1 : 4);
            // For example, a 10-byte reference takes 11 bytes with its prefix, padded to 12.
            cs += (cs & 3) == 0 ? 0 : (4 - (cs & 3));
        }
        s2 += cs;
        // Adds 4 for date.
        int cs2 = s2 + 4;
        ArrayList list = this.sizes;
        if (list != null) {
            int ps = 8;
            for (Object obj : list) {
                ps += ((TlObject) obj).getSize();
            }
            // sizes contributes its 8-byte header plus its entries, and 0 when it is null.
            s = ps;
        }
        int cs3 = cs2 + s;
        // The last 4 bytes are dcId. For example, no videos, a 10-byte reference and an empty
        // sizes list give 24 + 12 + 4 + 8 + 4 = 52.
        return cs3 + 4;
    }
}
