/*
 * Holds a long hash and three lists, packs, stickers and dates, and writes them in that order.
 * packs and stickers are written as vectors of objects, and each element writes itself. dates is a
 * vector of ints; each element is converted through Number.intValue and written as four bytes. All
 * three vectors go through Serializer.writeVector with header id 481674261. getSize follows the
 * same layout, counting an eight-byte header for each non-null list and nothing for a null one,
 * and equals and hashCode cover all four fields.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Constructor {@code -1999405994}.
 */
public final class RecentStickersItem implements RecentStickers {
    public static final ReaderFactory FACTORY = new ReaderFactory(15);

    /** {@code hash:long}. */
    public long hash;

    /**
     * Elements are cast to TlObject when written and sized, so only TlObject values may be stored
     * here; the same holds for stickers.
     */
    public ArrayList packs;

    public ArrayList stickers;

    /** {@code dates:Vector<int>}. */
    public ArrayList dates;

    @Override
    public int getConstructorId() {
        return -1999405994;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
        Iterator voc;
        voc = Serializer.writeVector(stream, 481674261, this.packs);
        while (voc.hasNext()) {
            TlObject obj = (TlObject) voc.next();
            obj.write(stream);
        }
        Iterator voc3;
        voc3 = Serializer.writeVector(stream, 481674261, this.stickers);
        while (voc3.hasNext()) {
            TlObject obj3 = (TlObject) voc3.next();
            obj3.write(stream);
        }
        // Each date is cast to Number and written with intValue, so a Long outside the int range
        // keeps only its low 32 bits.
        Iterator voc4 = Serializer.writeVector(stream, 481674261, this.dates);
        while (voc4.hasNext()) {
            stream.writeInt32(((Number) voc4.next()).intValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecentStickersItem)) {
            return false;
        }
        RecentStickersItem other = (RecentStickersItem) o;
        if (this.hash != other.hash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packs, other.packs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickers, other.stickers)) {
            return false;
        }
        return Intrinsics.areEqual(this.dates, other.dates);
    }

    @Override
    public int hashCode() {
        long hash = this.hash;
        int result = ToStringAndHash.addHash(this.packs, (int) (hash ^ hash >>> 32) * 31, 31);
        result = ToStringAndHash.addHash(this.stickers, result, 31);
        // dates is dereferenced directly, so it must be non-null here even though getSize allows
        // null.
        return this.dates.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeWithList(new StringBuilder("RecentStickersItem(hash=").append(this.hash)
                .append(", packs=").append(this.packs).append(", stickers=").append(this.stickers)
                .append(", dates="), this.dates, ')');
    }

    @Override
    public int getSize() {
        ArrayList packs = this.packs;
        int packsSize;
        if (packs == null) {
            packsSize = 0;
        } else {
            packsSize = 8;
            for (Object item : packs) {
                packsSize += ((TlObject) item).getSize();
            }
        }
        // 12 covers the eight-byte hash plus four bytes beyond the body.
        int size = 12 + packsSize;
        ArrayList stickers = this.stickers;
        int stickersSize;
        if (stickers == null) {
            stickersSize = 0;
        } else {
            stickersSize = 8;
            for (Object item : stickers) {
                stickersSize += ((TlObject) item).getSize();
            }
        }
        size += stickersSize;
        ArrayList dates = this.dates;
        int datesSize = 0;
        if (dates != null) {
            // Each date takes a fixed four bytes, so this is 8 + 4 × count; e.g. three dates give
            // 20.
            datesSize = 8;
            for (Object date : dates) {
                datesSize += 4;
            }
        }
        // E.g. empty packs and stickers lists with three dates give 12 + 8 + 8 + 20 = 48.
        return size + datesSize;
    }
}
