/*
 * An update carrying a shipping query: two 64-bit ids, an opaque byte payload and an address
 * object, written in that order. equals and hashCode compare payload by content through Arrays, so
 * copies with the same bytes are equal and hash alike. getSize mirrors writeBody, counting a null
 * payload or a null address as 0 bytes.
 */
package com.mimezo.schema;

import java.util.Objects;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class UpdateBotShippingQuery implements TlUpdate {
    public static final ObjectFactory TYPE = new ObjectFactory(10);
    public long queryId;
    public long userId;
    public byte[] payload;
    public PostAddress shippingAddress;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.queryId);
        stream.writeInt64(this.userId);
        stream.writeByteArray(this.payload);
        Serializer.writeObject(this.shippingAddress, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1246823043;
    }

    @Override
    public final boolean equals(Object o) {
        // There is no identity shortcut; any object that is not an UpdateBotShippingQuery,
        // including null, falls through to false.
        if (o instanceof UpdateBotShippingQuery) {
            long j = this.queryId;
            UpdateBotShippingQuery other = (UpdateBotShippingQuery) o;
            if (j == other.queryId && this.userId == other.userId 
                    && Arrays.equals(this.payload, other.payload) 
                    && Intrinsics.areEqual(this.shippingAddress, other.shippingAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode supplies a content hash to Objects.hash, which keeps hashCode consistent
        // with the Arrays.equals test in equals.
        return Objects.hash(this.queryId, this.userId, Arrays.hashCode(this.payload), this.shippingAddress);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateBotShippingQuery(queryId=");
        sb.append(this.queryId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", payload=");
        // The next label is handed to appendBytes instead of being appended here, so the following
        // line appends only the address.
        ByteArrayFormatter.appendBytes(this.payload, sb, ", shippingAddress=");
        sb.append(this.shippingAddress);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int len;
        int len1;
        int payloadSize;

        // payload - bytes
        byte[] bytes = this.payload;
        if (bytes == null) {
            payloadSize = 0;
        } else {
            int dataLen = bytes.length;
            // Byte arrays use the same prefix-and-pad rule as strings. 10 bytes give 11, padded to
            // 12; 254 bytes give 258, padded to 260.
            if (dataLen < 254) {
                len1 = dataLen + 1;
            } else {
                len1 = dataLen + 4;
            }
            int pad = len1 & 3;
            payloadSize = len1 + (pad == 0 ? 0 : 4 - pad);
        }
        // 20 is the two 8-byte ids plus the extra 4 bytes each type counts beyond its body.
        len = 20 + payloadSize;

        // shippingAddress
        TlObject addr = this.shippingAddress;
        int addrSize = addr != null ? addr.getSize() : 0;
        return len + addrSize;
    }
}
