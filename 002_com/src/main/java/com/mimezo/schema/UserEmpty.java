/*
 * Minimal user record holding only a 64-bit id, written as one long. Equality, hashCode and getId
 * all depend on that id alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UserEmpty implements Identifiable6 {
    public static final TlObjectFactory3 CONSTRUCTOR = new TlObjectFactory3(20);

    public long id;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
    }

    @Override
    public int getConstructorId() {
        return -742634630;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserEmpty)) {
            return false;
        }
        UserEmpty that = (UserEmpty) other;
        return this.id == that.id;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Same folding as Long.hashCode: the high and low 32 bits XORed together.
        return (int) (this.id ^ (this.id >>> 32));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserEmpty(id=");
        return ToStringAndHash.appendLong(sb, this.id, ')');
    }

    @Override
    public int getSize() {
        // 4 bytes plus the 8-byte id. The value is constant because the body never varies in
        // length.
        return 12;
    }
}
