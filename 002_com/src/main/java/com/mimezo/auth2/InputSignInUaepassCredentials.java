/*
 * Sign-in credentials whose body is one 64-bit txHash. Equality, hashing and the size all depend
 * on that single value.
 */
package com.mimezo.auth2;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputSignInUaepassCredentials implements InputSignInCredentials {
    public static final ObjectReader factory = new ObjectReader(27);
    public final long txHash;

    public InputSignInUaepassCredentials(long txHash) {
        this.txHash = txHash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is exactly 8 bytes, which getSize counts together with the 4 bytes outside the
        // body.
        stream.writeInt64(this.txHash);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InputSignInUaepassCredentials) && this.txHash == ((InputSignInUaepassCredentials) obj).txHash;
    }

    @Override
    public final int getConstructorId() {
        return 568521922;
    }

    public final int hashCode() {
        long j = this.txHash;
        // XOR folds the high and low 32 bits together, giving the same result as Long.hashCode on
        // txHash.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return ToStringHelper.closeWithLong(new StringBuilder("InputSignInUaepassCredentials(txHash="), this.txHash, ')');
    }

    @Override
    public final int getSize() {
        // 4 bytes outside the body plus 8 for the int64 txHash, so 4 + 8 = 12.
        return 12;
    }
}
