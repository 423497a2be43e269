/*
 * An update pairing a 32-bit id with a 64-bit random id. They are written as int32 then int64, and
 * the size is always 16 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMessageID implements TlUpdate {
    public static final UpdateConstructorHolder TYPE = new UpdateConstructorHolder(26);
    public int id;
    public long randomId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.id);
        stream.writeInt64(this.randomId);
    }

    @Override
    public final int getConstructorId() {
        return 1318109142;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateMessageID)) {
            return false;
        }
        UpdateMessageID other = (UpdateMessageID) o;
        if (this.id != other.id) {
            return false;
        }
        return this.randomId == other.randomId;
    }

    @Override
    public final int hashCode() {
        int i = this.id * 31;
        long j = this.randomId;
        // Folds the long's high and low halves together with xor, as Long.hashCode does, then adds
        // id * 31.
        return i + (int) (j ^ (j >>> 32));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.closeWithLong(
                new StringBuilder("UpdateMessageID(id=")
                        .append(this.id).append(", randomId="), this.randomId, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes for id, 8 for randomId, and the extra 4 each type counts beyond its body.
        return 16;
    }
}
