/*
 * Carries a single revoke flag, written as a 32-bit int: 1 for true, 0 for false.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class UpdateSignUpApproval implements Update2 {
    public static final TlFactoryUpdates CONSTRUCTOR = new TlFactoryUpdates(1);
    public boolean revoke;

    @Override
    public int getConstructorId() {
        return -1369631351;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.revoke ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateSignUpApproval) && this.revoke == ((UpdateSignUpApproval) obj).revoke;
    }

    public int hashCode() {
        // These are the same values Boolean.hashCode returns, so hashing agrees with equals on
        // revoke.
        return this.revoke ? 1231 : 1237;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UpdateSignUpApproval(revoke=" + this.revoke + ")";
    }

    @Override
    public int getSize() {
        // The constructor id plus one 4-byte int: 8 bytes.
        return 8;
    }
}
