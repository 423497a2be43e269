/*
 * Mutable Peer holding an int id and a long query id, serialized as int32 then int64 after the
 * constructor id. equals and hashCode compare both fields, and getSize is fixed because neither
 * field varies in length.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class InputMessageCallbackQuery implements Peer {

    public static final ConstructorDescriptorA FACTORY = new ConstructorDescriptorA(19);
    public int id;
    public long queryId;

    @Override
    public int getConstructorId() {
        return -1392895362;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    /**
     * id then queryId is the wire order a reader expects; swapping them would shift the 4-byte and
     * 8-byte fields.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.id);
        stream.writeInt64(this.queryId);
    }

    public String toString() {
        return ArrayToString.closeWithLong(new StringBuilder("InputMessageCallbackQuery(id=").append(this.id).append(", queryId="), this.queryId, ')');
    }

    /**
     * Example: id 1 and queryId 5 give 1*31 + 5 = 36.
     */
    public int hashCode() {
        int result = this.id * 31;
        long value = this.queryId;
        return result + ((int) (value ^ (value >>> 32)));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputMessageCallbackQuery)) {
            return false;
        }
        InputMessageCallbackQuery other = (InputMessageCallbackQuery) obj;
        return this.id == other.id && this.queryId == other.queryId;
    }

    /**
     * Constructor id 4 + id 4 + queryId 8.
     */
    @Override
    public int getSize() {
        return 16;
    }
}
