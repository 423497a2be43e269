/*
 * Wraps one Update2 together with a date. writeBody writes the nested update through its own
 * write, then the 4-byte date. getSize counts the update's size plus 8 fixed bytes, and equals and
 * hashCode both use the update and the date.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateShort
implements UpdateMarker2 {
    public static final ObjectDeserializer FACTORY = new ObjectDeserializer(27);

    public Update2 update;

    public int date;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        update.write(stream);
        stream.writeInt32(date);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("UpdateShort(update=").append(update).append(", date="), date, ')');
    }

    @Override
    public int getSize() {
        TlObject tlObject = update;
        // The 8 covers the date and 4 more bytes; a null update counts as 0, so getSize is then
        // just 8.
        return (tlObject != null ? tlObject.getSize() : 0) + 8;
    }

    @Override
    public int getConstructorId() {
        return 0x78d4dec1;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateShort)) {
            return false;
        }
        UpdateShort that = (UpdateShort) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(update, that.update)) {
            return false;
        }
        return date == that.date;
    }

    @Override
    public int hashCode() {
        // A null update hashes as 0, in line with equals, whose areEqual call treats two null
        // updates as equal.
        return (update != null ? update.hashCode() : 0) * 31 + date;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
