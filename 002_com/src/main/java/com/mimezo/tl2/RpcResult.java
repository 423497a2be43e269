/*
 * Reply wrapper pairing the id of the request it answers with a nested result object.
 * TlReader.deserialize builds it by reading a 64-bit reqMsgId and then recursing for the result.
 * writeBody writes the same two parts in that order, and getSize adds 4 for the constructor, 8 for
 * reqMsgId and the nested object's own size.
 */
package com.mimezo.tl2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class RpcResult implements TlSerializable, TlObject {

    public TlObject result;
    public long reqMsgId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(reqMsgId);
        // The nested result is written in full through its own write, matching the recursive
        // readObject used when decoding it.
        result.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return RPC_RESULT_ID;
    }

    public final String toString() {
        return "RpcResult(reqMsgId=" + reqMsgId + ", result=" + result + ")";
    }

    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its halves, so reqMsgId 0x100000002 gives 1 ^
        // 2 = 3.
        int result = (int) (reqMsgId ^ (reqMsgId >>> 32));
        result = 31 * result + this.result.hashCode();
        return result;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcResult)) {
            return false;
        }
        RpcResult other = (RpcResult) obj;
        if (reqMsgId != other.reqMsgId) {
            return false;
        }
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public static final int RPC_RESULT_ID = -212046591;

    @Override
    public final int getSize() {

        int size = 4 /* constructor */;

        size += 8; // reqMsgId

        { // result
            size += result.getSize();
        }
        return size;
    }

}
