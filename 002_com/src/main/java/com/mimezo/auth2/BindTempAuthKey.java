/*
 * A request that binds a temporary key to a permanent key id. writeBody emits permAuthKeyId, then
 * nonce (both int64), then expiresAt (int32), then the length-prefixed encryptedMessage, in that
 * fixed order. getSize mirrors this layout, including the byte-array prefix and padding.
 * parseResponse accepts only the two boolean constructors as a reply.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

import java.util.Arrays;

public final class BindTempAuthKey implements TlMethod {
    public static final ObjectReader constructorInfo = new ObjectReader(5);
    public byte[] encryptedMessage;
    public int expiresAt;
    public long nonce;
    public long permAuthKeyId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Field order here defines the wire layout and must match getSize and any reader.
        stream.writeInt64(permAuthKeyId);
        stream.writeInt64(nonce);
        stream.writeInt32(expiresAt);
        stream.writeByteArray(encryptedMessage);
    }

    @Override
    public final int getConstructorId() {
        return -841733627;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BindTempAuthKey) {
            long permAuthKeyId = this.permAuthKeyId;
            BindTempAuthKey other = (BindTempAuthKey) o;
            // The byte arrays are compared by content through Arrays.equals, not by reference.
            return !(permAuthKeyId != other.permAuthKeyId || nonce != other.nonce || expiresAt != other.expiresAt || !Arrays.equals(encryptedMessage, other.encryptedMessage));
        }
        return false;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is a bare constructor id. True and false map to the shared Bool singletons,
        // and any other id throws UnknownConstructorException with an empty list of expected ids.
        int constructorId = stream.readInt32(true);
        if (constructorId == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        return switch (constructorId) {
            case AbstractSerializedData.BOOL_FALSE -> BoolFalse.INSTANCE;
            default -> throw new UnknownConstructorException(constructorId, new int[0]);
        };
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the message by content, which matches the content-based equals.
        return Objects.hash(permAuthKeyId, nonce, expiresAt, Arrays.hashCode(encryptedMessage));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BindTempAuthKey(permAuthKeyId=").append(permAuthKeyId).append(", nonce=").append(nonce).append(", expiresAt=").append(expiresAt).append(", encryptedMessage=");
        return ByteArrayFormatter.appendBytesAndClose(encryptedMessage, builder, ')');
    }

    @Override
    public final int getSize() {
        byte[] encryptedMessage = this.encryptedMessage;
        int size = 0;
        int i = 0;
        if (encryptedMessage != null) {
            // length prefix, then padding to a multiple of 4 bytes
            i = encryptedMessage.length;
            // Arrays under 254 bytes take a 1-byte length prefix; longer ones take 4 bytes.
            if (i < 254) {
                i++;
            } else {
                i += 4;
            }
            // For a 10-byte message: 10+1 = 11, 11&3 = 3, so 1 pad byte gives 12. The total is
            // then 4+8+8+4+12 = 36.
            int i2 = i & 3;
            if (i2 != 0) {
                size = 4 - i2;
            }
            i = i + size + 0;
        }
        // A null message adds nothing, giving 24.
        return 0 + 4 + 8 + 8 + 4 + i;
    }
}
