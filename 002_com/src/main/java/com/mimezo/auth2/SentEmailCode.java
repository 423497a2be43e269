/*
 * A fixed-size record of a 64-bit txHash and two int32 values, length and timeout. writeBody emits
 * them in that order, and getSize is a constant 20 bytes. equals compares all three fields, and
 * hashCode combines them in the same order.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class SentEmailCode implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final ApiObjectFactory constructorInfo = new ApiObjectFactory(26);
    public int length;
    public int timeout;
    public long txHash;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This order must match any reader and the constant size below.
        stream.writeInt64(txHash);
        stream.writeInt32(length);
        stream.writeInt32(timeout);
    }

    @Override
    public final int getConstructorId() {
        return 197512239;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SentEmailCode)) {
            return false;
        }
        SentEmailCode that = (SentEmailCode) o;
        if (txHash != that.txHash) return false;
        if (length != that.length) return false;
        if (timeout != that.timeout) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        long tmp = txHash;
        // Folding the high and low halves of the long, then multiplying by 31 per field: txHash =
        // 1, length = 6, timeout = 60 give 1, then 37, then 1207.
        int result = (int) (tmp ^ tmp >>> 32);
        result = 31 * result + length;
        result = 31 * result + timeout;
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SentEmailCode(txHash=").append(txHash);
        sb.append(", length=");
        sb.append(length);
        sb.append(", timeout=");
        return ToStringHelper.appendIntAndClose(sb, timeout, ')');
    }

    @Override
    public final int getSize() {
        // 4 counted bytes, plus 8 for txHash, plus 4 each for length and timeout.
        return 0 + 4 + 8 + 4 + 4;
    }
}
