/*
 * Holds an optional current PasswordKdfAlgo and a required new one. writeBody writes a 32-bit
 * flags word, then the current value only when it is present, then the new value every time.
 * getSize mirrors this with 8 fixed bytes plus the sizes of whichever values are set. equals and
 * hashCode treat a missing current value as null and 0.
 */
package com.mimezo.auth2;

import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordSalts implements TlSerializable, TlObject {
    public static final ApiObjectFactory FACTORY = new ApiObjectFactory(11);
    public PasswordKdfAlgo currentSalt;
    public PasswordKdfAlgo newSalt;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject tlObject = this.currentSalt;
        // Bit 0 of the flags marks the presence of the current salt.
        int flags = tlObject != null ? 1 : 0;
        stream.writeInt32(flags);
        if (flags != 0) {
            // This check cannot fail, because flags is nonzero only when tlObject is non-null.
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(stream);
        }
        // newSalt has no flag bit and is always written after the optional current value.
        this.newSalt.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1833332381;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordSalts)) {
            return false;
        }

        PasswordSalts other = (PasswordSalts) o;
        if (!Intrinsics.areEqual(this.currentSalt, other.currentSalt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newSalt, other.newSalt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null currentSalt hashes as 0, matching equals, which treats two null current values as
        // equal.
        int result = (this.currentSalt != null ? this.currentSalt.hashCode() : 0) * 31;
        return result + this.newSalt.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "PasswordSalts(current=" + this.currentSalt + ", new=" + this.newSalt + ")";
    }

    @Override
    public final int getSize() {
        int currentSize = 0;
        // 8 is the 4-byte flags word plus 4 more bytes. A null newSalt below also counts as 0.
        int result = (this.currentSalt != null ? this.currentSalt.getSize() : 0) + 8;
        if (this.newSalt != null) {
            currentSize = this.newSalt.getSize();
        }
        return result + currentSize;
    }
}
