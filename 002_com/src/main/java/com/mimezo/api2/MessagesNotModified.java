/*
 * Payload with a single int count. It has the same layout as DialogsNotModified: writeBody writes
 * only the count as an int32, and getSize reports 8 bytes, the count plus 4. Equality and hashing
 * use the count alone, toString renders it through ToStringHelper, and write delegates to
 * Serializer.writeObject.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class MessagesNotModified implements InviteBase {
    public static final ReaderFactory FACTORY = new ReaderFactory(2);
    public int count;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(count);
    }

    @Override
    public final int getConstructorId() {
        return 1951620897;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagesNotModified)) {
            return false;
        }
        MessagesNotModified that = (MessagesNotModified) obj;
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, which keeps hashCode consistent with equals.
        return count;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("MessagesNotModified(count="), count, ')');
    }

    @Override
    public final int getSize() {
        return 8;
    }
}
