/*
 * Wraps a single immutable 64-bit id and serializes it as one int64 after the constructor id,
 * giving a fixed size. Equality and hashing depend only on that id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallEmpty implements LongIdentified {
    public static final ObjectCodec2 TYPE_INFO = new ObjectCodec2(21);
    public final long id;

    public PhoneCallEmpty(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(id);
    }

    @Override
    public int getConstructorId() {
        return 1399245077;
    }

    public String toString() {
        return ArrayToString.finishLong(new StringBuilder("PhoneCallEmpty(id="), this.id, ')');
    }

    @Override
    public int getSize() {
        // 4 for the constructor id plus 8 for the int64 id.
        return 12;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneCallEmpty)) {
            return false;
        }
        PhoneCallEmpty phoneCallEmpty = (PhoneCallEmpty) obj;
        return this.id == phoneCallEmpty.id;
    }

    public int hashCode() {
        long id = this.id;
        // Folds the high 32 bits into the low 32, so ids that differ only in the upper half still
        // hash apart; this is the same as Long.hashCode. Example: an id of 1L<<32 hashes to 1.
        return (int) (id ^ (id >>> 32));
    }
}
