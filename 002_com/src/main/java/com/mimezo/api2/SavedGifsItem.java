/*
 * Payload pairing a long hash with a list of gif objects. writeBody writes the hash as an int64
 * and then the list through Serializer.beginVector, element by element. getSize mirrors that
 * layout. equals compares both fields, and hashCode combines the folded hash with the list's hash.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class SavedGifsItem implements ApiResultType {
    public static final ReaderFactory FACTORY = new ReaderFactory(25);
    public long hash;
    public ArrayList gifs;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The hash has to precede the list, because getSize and any reader assume this order.
        stream.writeInt64(hash);
        Iterator iterator = Serializer.beginVector(stream, 481674261, gifs);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -2069878259;
    }

    @Override
    public final boolean equals(Object to) {
        if (this == to) {
            return true;
        }
        if (!(to instanceof SavedGifsItem)) {
            return false;
        }
        SavedGifsItem that = (SavedGifsItem) to;
        if (hash != that.hash) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(gifs, that.gifs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long value = hash;
        // Folds the long hash into an int, multiplies it by 31 and adds the list hash. For
        // example, hash 3 with a list hash of 10 gives 3 × 31 + 10 = 103.
        return gifs.hashCode() + ((int) (value ^ (value >>> 32))) * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendObjectAndClose(new StringBuilder("SavedGifsItem(hash=").append(hash).append(", gifs="), gifs, ')');
    }

    @Override
    public final int getSize() {
        ArrayList arrayList = gifs;
        int i;
        // A null list counts as 0 bytes; otherwise 8 bytes plus each element's size. The trailing
        // 8 + 4 covers the int64 hash and the 4 counted beyond the body. For example, two 20-byte
        // gifs give 8 + 40 + 12 = 60.
        if (arrayList == null) {
            i = 0;
        } else {
            i = 8;
            for (TlObject tlObject : (ArrayList<TlObject>) arrayList) {
                i += tlObject.getSize();
            }
        }
        return i + 8 + 4;
    }
}
