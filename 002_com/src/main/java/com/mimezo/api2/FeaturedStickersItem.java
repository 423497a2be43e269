/*
 * One variant of featured sticker data, holding a hash, a count, a list of sets and a list of
 * unread ids. writeBody writes the hash and the count, then the sets as a vector of objects, then
 * the unread ids as a vector of int64 values. getSize adds the same parts and counts a null list
 * as zero bytes. hashCode and equals cover all four fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeaturedStickersItem implements FeaturedStickers {
    public static final PacketFactory CREATOR = new PacketFactory(20);
    public long hash;
    public int count;
    /**
     * Elements are cast to TlObject, and each writes and sizes itself.
     */
    public ArrayList sets;
    /**
     * Elements are treated as Number and written through longValue, so each takes 8 bytes whatever
     * its boxed type.
     */
    public ArrayList unread;

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() { return -2067782896; }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Iterator it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
        stream.writeInt32(this.count);

        // The same iterator variable serves both vectors, so the sets are fully written before the
        // unread header goes out.
        it = Serializer.writeVectorHeader(stream, 481674261, this.sets);
        while (it.hasNext()) {
            Object obj = it.next();
            TlObject tlObject = (TlObject) obj;
            tlObject.write(stream);
        }

        it = Serializer.writeVectorHeader(stream, 481674261, this.unread);
        while (it.hasNext()) {
            stream.writeInt64(((Number) it.next()).longValue());
        }
    }


    public final int getSize() {
        int sets;
        // j starts at 16 for the fixed part, which includes the 8-byte hash and the 4-byte count.
        int j = 16;

        Iterator iterator;

        Object obj2;
        if (this.sets == null) {
            sets = 0;
        } else {
            sets = 8;
            iterator = this.sets.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                TlObject tlObject = (TlObject) obj;
                sets += tlObject.getSize();
            }
        }

        j += sets;
        ArrayList all = this.unread;
        // Example: three unread ids add 8 + 3 × 8 = 32, so with a null sets list getSize returns
        // 16 + 32 = 48.
        if (all != null) {
            // vector header, then eight bytes per id
            j += 8;
            iterator = all.iterator();
            while (iterator.hasNext()) {
                obj2 = iterator.next();
                Number number = (Number) obj2;
                number.longValue();
                j += 8;
            }
        }
        return 0 + j;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FeaturedStickersItem(hash=");
        sb.append(this.hash);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", sets=");
        sb.append(this.sets);
        sb.append(", unread=");
        return ToStringAndHash.appendObjectAndClose(sb, this.unread, ')');
    }

    public final int hashCode() {
        long l = this.hash;
        // The hash is folded as Long.hashCode would fold it and combined with count by factor 31,
        // then the sets are added through addHash; unread must be non-null because its hashCode is
        // called directly.
        int b = ((((int) (l ^ (l >>> 32))) * 31) + this.count) * 31;
        int setsHash = ToStringAndHash.addHash(this.sets, b, 31);
        return this.unread.hashCode() + setsHash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof FeaturedStickersItem) {
            FeaturedStickersItem other = (FeaturedStickersItem) obj;
            if (this.hash == other.hash && this.count == other.count && kotlin.jvm.internal.Intrinsics.areEqual(this.sets, other.sets) && kotlin.jvm.internal.Intrinsics.areEqual(this.unread, other.unread)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
