/*
 * Update holding a 64-bit call id and a raw byte array. writeBody writes the id, then the bytes,
 * and getSize sizes the array as a length prefix plus padding. equals and hashCode work on array
 * contents via Arrays, so equal bytes in separate arrays compare and hash alike.
 */
package com.mimezo.schema;

import java.util.Objects;

import java.util.Arrays;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class UpdatePhoneCallSignalingData implements Update2 {
    public static final ObjectDeserializer CONSTRUCTOR = new ObjectDeserializer(14);

    public long phoneCallId;
    public byte[] data;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.phoneCallId);
        stream.writeByteArray(this.data);
    }

    @Override
    public int getConstructorId() {
        return 643940105;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof UpdatePhoneCallSignalingData) {
            UpdatePhoneCallSignalingData that = (UpdatePhoneCallSignalingData) other;
            // Arrays.equals also treats two null arrays as equal.
            return this.phoneCallId == that.phoneCallId && Arrays.equals(this.data, that.data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the array's contents, not its identity, to stay consistent with equals.
        return Objects.hash(Long.valueOf(this.phoneCallId), Integer.valueOf(Arrays.hashCode(this.data)));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdatePhoneCallSignalingData(phoneCallId=");
        sb.append(this.phoneCallId);
        sb.append(", data=");
        return ByteArrayFormatter.appendBytes(this.data, sb, ')');
    }

    @Override
    public int getSize() {
        int dataSize = 0;
        if (this.data != null) {
            // length prefix, bytes and padding to a 4-byte boundary
            int dataLen = this.data.length;
            // Arrays under 254 bytes take a 1-byte prefix; longer ones take 4.
            if (dataLen < 254) {
                dataLen++;
            } else {
                dataLen += 4;
            }
            int pad = dataLen & 3;
            if (pad != 0) {
                dataSize = 4 - pad;
            }
            dataSize += dataLen;
        }
        // 8 bytes for phoneCallId plus 4 more. Example: 10 bytes become 11, and pad 3 adds 1 for
        // 12, so the total is 24. 300 bytes become 304 with no pad, giving 316. Null data gives
        // 12.
        return dataSize + 8 + 4;
    }
}
