/*
 * A message id range made of minId and maxId, written as two int32 values with minId first.
 * getSize is a fixed 12: those 8 bytes plus 4. equals and hashCode use both fields, and nothing
 * checks that minId <= maxId.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.core4.ToStringHelper;

public final class MessageRange implements TlSerializable, TlObject {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(25);

    public int maxId;

    public int minId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageRange)) return false;
        MessageRange messageRange = (MessageRange) o;
        if (this.minId == messageRange.minId) return this.maxId == messageRange.maxId;
        return false;
    }

    @Override
    public final int getConstructorId() {
        return 182649427;
    }

    @Override
    public final int getSize() {
        return 12;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // minId is written before maxId; that order is the layout and must be kept for the fields
        // to read back in place.
        stream.writeInt32(this.minId);
        stream.writeInt32(this.maxId);
    }

    @Override
    public final int hashCode() {
        // Example: minId 10 and maxId 20 hash to 10 * 31 + 20 = 330.
        return (this.minId * 31) + this.maxId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageRange(minId=");
        sb.append(this.minId);
        sb.append(", maxId=");
        return ToStringHelper.appendIntAndClose(sb, this.maxId, ')');
    }
}
