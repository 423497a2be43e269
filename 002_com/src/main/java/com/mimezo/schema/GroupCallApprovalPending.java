/*
 * A pending group call approval identified by a single 64-bit id. It is serialized as the
 * constructor id followed by that id, a fixed 12 bytes, and equality and hashing depend on the id
 * alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class GroupCallApprovalPending implements Identifiable5 {
    public static final ObjectFactory4 CODEC = new ObjectFactory4(19);
    public long id;

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int getSize() {
        // 4 bytes for the constructor id plus 8 for the id.
        return 12;
    }

    @Override
    public final int getConstructorId() {
        return -1690536963;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.id);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupCallApprovalPending)) {
            return false;
        }
        GroupCallApprovalPending other = (GroupCallApprovalPending) o;
        return this.id == other.id;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // XORs the high and low 32-bit halves; id 2^32 + 2 has halves 1 and 2, giving 3.
        return (int) (id ^ id >>> 32);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.finish(new StringBuilder("GroupCallApprovalPending(id="), this.id, ')');
    }
}
