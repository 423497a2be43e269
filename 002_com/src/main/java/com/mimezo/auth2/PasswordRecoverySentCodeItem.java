/*
 * Mutable payload of a 64-bit txHash and two 32-bit ints, length and timeout, written in that
 * order as a fixed 16-byte body. It is one of the PasswordRecoveryResult forms. getSize reports
 * that body plus 4 bytes, and equals, hashCode and toString cover all three fields.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecoverySentCodeItem implements PasswordRecoveryResult {
    public static final ApiObjectFactory FACTORY = new ApiObjectFactory(9);
    public long txHash;
    public int length;
    public int timeout;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The write order txHash, length, timeout is the body layout; the constant in getSize
        // depends on these three fixed-width writes.
        stream.writeInt64(this.txHash);
        stream.writeInt32(this.length);
        stream.writeInt32(this.timeout);
    }

    @Override
    public final int getConstructorId() {
        return -829145504;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordRecoverySentCodeItem)) {
            return false;
        }

        PasswordRecoverySentCodeItem other = (PasswordRecoverySentCodeItem) o;
        if (this.txHash != other.txHash) {
            return false;
        }
        if (this.length != other.length) {
            return false;
        }
        if (this.timeout != other.timeout) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.txHash;
        // txHash is folded to 32 bits by XOR of its halves, then length and timeout are mixed in
        // with the 31 multiplier.
        int result = (int) (j ^ (j >>> 32));
        return (((result * 31) + this.length) * 31) + this.timeout;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PasswordRecoverySentCodeItem(txHash=");
        sb.append(this.txHash);
        sb.append(", length=");
        sb.append(this.length);
        sb.append(", timeout=");
        return ToStringHelper.appendIntClosing(sb, this.timeout, ')');
    }

    @Override
    public final int getSize() {
        // This is constant because every field has a fixed width: 8 + 4 + 4 body bytes plus 4 more
        // gives 20.
        return 20;
    }
}
