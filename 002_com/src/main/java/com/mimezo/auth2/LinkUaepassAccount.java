/*
 * Defines a request whose body is a single int64 txHash and whose reply is read as a boxed
 * ExportAuthResult through ObjectReader2.THREE. The object cannot change after construction, and
 * its size is fixed at 12 bytes whatever the value.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class LinkUaepassAccount implements TlMethod {
    public static final ApiObjectFactory CONSTRUCTOR_ID = new ApiObjectFactory(2);
    public final long txHash;

    public LinkUaepassAccount(long txHash) {
        this.txHash = txHash;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.txHash);
    }

    @Override
    public int getConstructorId() {
        return -1189703870;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LinkUaepassAccount) && this.txHash == ((LinkUaepassAccount) obj).txHash;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The reply goes through Serializer.readBoxedResult with ObjectReader2.THREE, and the
        // result is then cast to ExportAuthResult.
        return (ExportAuthResult) Serializer.readBoxedResult(ObjectReader2.THREE, nativeByteBuffer);
    }

    public int hashCode() {
        long txHash = this.txHash;
        // This is the same folding as Long.hashCode, so equal txHash values always hash alike.
        // Example: txHash = -1 folds to 0.
        return (int) (txHash ^ (txHash >>> 32));
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("LinkUaepassAccount(txHash="), this.txHash, ')');
    }

    @Override
    public int getSize() {
        // 8 bytes for txHash plus 4 bytes outside the body.
        return 12;
    }
}
