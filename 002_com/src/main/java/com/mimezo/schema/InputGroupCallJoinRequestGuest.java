/*
 * Immutable InputPeer carrying one 64-bit request id, written after the constructor id as an
 * int64. Value equality and hashing use only requestId.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class InputGroupCallJoinRequestGuest implements InputPeer {

    public static final ObjectReader FACTORY = new ObjectReader(29);
    public final long requestId;

    public InputGroupCallJoinRequestGuest(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public int getConstructorId() {
        return -378206444;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.requestId);
    }

    public String toString() {
        return ArrayToString.closeWithLong(new StringBuilder("InputGroupCallJoinRequestGuest(requestId="), this.requestId, ')');
    }

    /**
     * Folds the long into an int the same way Long.hashCode does; for requestId 0x100000002 the
     * halves 1 and 2 XOR to 3.
     */
    public int hashCode() {
        long value = this.requestId;
        return (int) (value ^ (value >>> 32));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputGroupCallJoinRequestGuest)) {
            return false;
        }
        return this.requestId == ((InputGroupCallJoinRequestGuest) obj).requestId;
    }

    /**
     * 4 bytes of constructor id plus 8 for requestId.
     */
    @Override
    public int getSize() {
        return 12;
    }
}
