/*
 * Single-flag result that tells whether a message edit concerns the caption; writeBody writes it
 * as one int32, 1 for true and 0 for false, and equality and hashing use only that flag.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.schema.ToStringAndHash;

public final class MessageEditData implements TlSerializable, TlObject {
    public boolean caption;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getConstructorId() { return 649453030; }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.caption ? 1 : 0);
    }

    public static final TlObjectFactory CREATOR = new TlObjectFactory(28);
    /**
     * The flag's 4 bytes plus 4 fixed bytes; no field varies in size.
     */
    public int getSize() { return 8; } // 8 is fixed size

    public String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("MessageEditData(caption="), this.caption, ')');
    }

    public int hashCode() {
        // These are the values Boolean.hashCode gives, 1231 for true and 1237 for false, so the
        // hash agrees with equals.
        return this.caption ? 1231 : 1237;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageEditData)) return false;

        MessageEditData other2 = (MessageEditData) other;
        return this.caption == other2.caption;
    }
}
