/*
 * Error reply holding a numeric code and a text message, which TlReader.deserialize fills when it
 * meets the matching constructor id. writeBody emits the code as a 32-bit int and then the message
 * as a string. write hands the whole object to Serializer.writeObject, and getSize predicts the
 * encoded length, including a 4-byte constructor.
 */
package com.mimezo.tl2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class RpcError implements TlSerializable, TlObject {

    public int code;
    public String message;

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(code);
        stream.writeString(message);
    }

    @Override
    public final int getConstructorId() {
        return RPC_RESULT_ID;
    }

    public final String toString() {
        return "RpcError(code=" + code + ", message=" + ((Object) message) + ')';
    }

    public final int hashCode() {
        int result = code;
        result = result * 31 + message.hashCode();
        return result;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcError)) {
            return false;
        }
        RpcError other = (RpcError) obj;
        if (code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * Same value that TlReader checks as RPC_ERROR_ID, so this is the id from which TlReader
     * builds an RpcError.
     */
    public static final int RPC_RESULT_ID = 558156313;

    @Override
    public final int getSize() {

        int size = 8 /* constructor + code */;

        { // message
            // The message takes a 1-byte length prefix under 254 bytes, or 4 bytes otherwise, and
            // is then padded to a multiple of 4. A 10-byte message gives 8 + 11 = 19, padded to
            // 20; a 300-byte one gives 8 + 304 = 312, which is already aligned.
            int bytes = Utf8Utils.utf8Length(message);
            size += bytes < 254 ? bytes + 1 : bytes + 4;
            int rem = size & 3;
            if (rem != 0) {
                size += 4 - rem;
            }
        }
        return size;
    }

}
