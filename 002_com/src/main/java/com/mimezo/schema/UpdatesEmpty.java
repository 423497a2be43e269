/*
 * Holds a single int date, written as one int32. Equality and hashing depend on date alone, and
 * the encoded size is fixed.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class UpdatesEmpty implements UpdateMarker2 {
    public static final TlObjectFactory3 CREATOR = new TlObjectFactory3(16);

    public int date;

    @Override
    public void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(date);
    }

    @Override
    public int getConstructorId() {
        return -1365801440;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof UpdatesEmpty) {
                if (this.date == ((UpdatesEmpty)o).date) {
                    return b;
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, the same value Integer.hashCode gives.
        return date;
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UpdatesEmpty(date=");
        sb.append(date);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // 4 bytes of date plus 4 outside the body.
        return 8;
    }
}
