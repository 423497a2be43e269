/*
 * Holds a single 64-bit id as a serializable object. writeBody writes the id as an int64, getSize
 * reports 12 bytes, and both equality and hashing depend only on that id.
 */
package com.mimezo.account;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class Takeout implements TlSerializable, TlObject {
    public static final TypeReaderFactory factory = new TypeReaderFactory(13);
    public long takeoutId;

    public Takeout() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.takeoutId);
    }

    @Override
    public final int getConstructorId() {
        return 1304052993;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Takeout)) {
            return false;
        }
        return this.takeoutId == ((Takeout) o).takeoutId;
    }

    @Override
    public final int hashCode() {
        long j = this.takeoutId;
        // After the narrowing, the left term is always zero, so the result equals Long.hashCode of
        // the id; for example, 1L hashes to 1.
        return ((int) (j << 32)) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("Takeout(id=");
        return ToStringAndHash.appendValue(result, this.takeoutId, ')');
    }

    @Override
    public final int getSize() {
        // constructor id (4) plus 64-bit id (8)
        return 4 + 4 + 4;
    }
}
