/*
 * Holds one boolean and writes it as a flags int, with bit 2 set when selective is true. The size
 * is fixed at 8 bytes whatever the flag, and equality and hash depend on that flag alone.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class ReplyKeyboardHide implements TypedObject {
    public static final ConstructorDescriptorE CREATOR = new ConstructorDescriptorE(27);
    public boolean selective;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // flags: bit 2 marks a selective hide
        stream.writeInt32(this.selective ? 4 : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // The 4-byte flags int plus 4 bytes of overhead; the flag changes bits, not length.
        return 8;
    }

    @Override
    public final int getConstructorId() {
        return -1606526075;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyKeyboardHide)) {
            return false;
        }
        if (this.selective != ((ReplyKeyboardHide) other).selective) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same values Boolean.hashCode gives, so equal objects hash alike.
        return this.selective ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("ReplyKeyboardHide(selective="), this.selective, ')');
    }
}
