/*
 * Payload with a single int count. writeBody writes only that count as an int32. getSize reports 8
 * bytes: 4 for the count plus the 4 counted beyond the body, as every class here does. Equality
 * and hashing use the count alone, and toString shows it through ToStringHelper. write hands the
 * object to Serializer.writeObject.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class DialogsNotModified implements UpdateBase {
    /**
     * Shared factory instance built with the argument 3. Its behaviour is not defined in this
     * class.
     */
    public static final PacketFactory FACTORY = new PacketFactory(3);
    public int count;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(count);
    }

    @Override
    public final int getConstructorId() {
        return -253500010;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogsNotModified)) {
            return false;
        }
        DialogsNotModified that = (DialogsNotModified) obj;
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so equal counts hash alike, as equals requires.
        return count;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("DialogsNotModified(count="), count, ')');
    }

    @Override
    public final int getSize() {
        return 8;
    }
}
