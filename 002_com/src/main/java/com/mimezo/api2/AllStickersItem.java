/*
 * Holds a long hash and a list of sets, writes them in that order, and reports how many bytes that
 * write takes. writeBody emits the hash as eight bytes. It then passes the sets to
 * Serializer.writeVector with header id 481674261 and writes each element from the returned
 * iterator through the element's own write. getSize follows the same layout, and equals and
 * hashCode compare the same two fields.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Constructor {@code -843329861}.
 */
public final class AllStickersItem implements ResultType {
    public static final SchemaReader FACTORY = new SchemaReader(3);

    /** {@code hash:long}. */
    public long hash;

    /**
     * writeBody and getSize both cast each element to TlObject, so the list must hold only
     * TlObject values.
     */
    public ArrayList sets;

    @Override
    public int getConstructorId() {
        return -843329861;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
        Iterator voc;
        voc = Serializer.writeVector(stream, 481674261, this.sets);
        while (voc.hasNext()) {
            TlObject obj = (TlObject) voc.next();
            obj.write(stream);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllStickersItem)) {
            return false;
        }
        AllStickersItem other = (AllStickersItem) o;
        if (this.hash != other.hash) {
            return false;
        }
        return Intrinsics.areEqual(this.sets, other.sets);
    }

    @Override
    public int hashCode() {
        long hash = this.hash;
        // Dereferences sets directly, so sets must be non-null here, while getSize treats a null
        // list as zero bytes; the long is folded to an int the same way Long.hashCode folds it.
        return this.sets.hashCode() + (int) (hash ^ hash >>> 32) * 31;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeWithList(new StringBuilder("AllStickersItem(hash=").append(this.hash).append(", sets="),
                this.sets, ')');
    }

    @Override
    public int getSize() {
        ArrayList sets = this.sets;
        int setsSize;
        if (sets == null) {
            setsSize = 0;
        } else {
            // vector header and count, then each element
            setsSize = 8;
            for (Object item : sets) {
                setsSize += ((TlObject) item).getSize();
            }
        }
        // 12 covers the eight-byte hash plus four bytes beyond the body; e.g. two sets of 20 bytes
        // each give 12 + (8 + 40) = 60.
        return 12 + setsSize;
    }
}
