/*
 * Holds a save flag and a DataJSON payload for TL serialization. write hands the object to
 * Serializer.writeObject. writeBody emits the flag as a full 32-bit int, 1 or 0, and then writes
 * data as a nested object. getSize must add up the same pieces as writeBody.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputPaymentCredentialsItem implements InputPaymentCredentials {
    public static final TlObjectFactory2 Companion = new TlObjectFactory2(28);
    public static final int CONSTRUCTOR_ID = 873977640;
    public boolean save;
    public DataJSON data;

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return "InputPaymentCredentialsItem(save=" + this.save + ", data=" + this.data + ")";
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.save ? 1 : 0);
        Serializer.writeObject(this.data, stream);
    }

    @Override
    public int getSize() {
        TlObject data = this.data;
        int size;
        if (data != null) {
            size = data.getSize();
        } else {
            size = 0;
        }
        // Eight fixed bytes cover the 4-byte constructor int and the 4-byte save int. A null data
        // adds nothing here, so a data object of 20 bytes gives 28 in total.
        size += 8;
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InputPaymentCredentialsItem)) {
            return false;
        }

        InputPaymentCredentialsItem item = (InputPaymentCredentialsItem) other;
        if (this.save != item.save) {
            return false;
        }

        if (!Intrinsics.areEqual(this.data, item.data)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The boolean hashes as 1231 or 1237, the same values Boolean.hashCode uses. It is scaled
        // by 31 before the hash of the data's inner field is added.
        int hash = (this.save ? 1231 : 1237) * 31;
        return this.data.data.hashCode() + hash;
    }
}
