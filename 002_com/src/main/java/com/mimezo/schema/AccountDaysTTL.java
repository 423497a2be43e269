/*
 * Holds a days count and serializes it as a fixed-size object. getConstructorId supplies the id,
 * writeBody emits days as one int32, and write hands the object to Serializer.writeObject. equals,
 * hashCode and toString depend only on days.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class AccountDaysTTL implements TlSerializable, TlObject {

    public static final ObjectCodec ADAPTER = new ObjectCodec(0);


    public int days;

    @Override
    public final int getConstructorId() {
        return -1194283041;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.days);
    }

    @Override
    public final int getSize() {
        // Four bytes of constructor id plus the four-byte days value; it stays constant because
        // the body has no optional parts.
        return 8;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountDaysTTL)) {
            return false;
        }
        return this.days == ((AccountDaysTTL) other).days;
    }

    @Override
    public final int hashCode() {
        // The int value is its own hash, which matches equals comparing only days.
        return this.days;
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountDaysTTL(days=");
        return ToStringHelper.finishWithInt(sb, this.days, ')');
    }
}
