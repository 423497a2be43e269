/*
 * Builds a request with an email, an int64 txHash and a code, written in that order, whose reply
 * is read as a boxed AuthorizationObject through ObjectReader2.ZERO. Its body layout, equality,
 * hash and size arithmetic match VerifyEmail's. Only the constructor id and the way the reply is
 * decoded differ.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPasswordRecovery implements TlMethod {
    public static final SignUpTypeFactory CONSTRUCTOR_ID = new SignUpTypeFactory(5);
    public final String code;
    public final String email;
    public final long txHash;

    /**
     * code must be non-null, while email is stored without a check.
     */
    public VerifyPasswordRecovery(String email, long txHash, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.email = email;
        this.txHash = txHash;
        this.code = code;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.email);
        tlStream.writeInt64(this.txHash);
        tlStream.writeString(this.code);
    }

    @Override
    public int getConstructorId() {
        return 980350530;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyPasswordRecovery)) {
            return false;
        }
        VerifyPasswordRecovery verifyPasswordRecovery = (VerifyPasswordRecovery) obj;
        return Intrinsics.areEqual(this.email, verifyPasswordRecovery.email) && this.txHash == verifyPasswordRecovery.txHash && Intrinsics.areEqual(this.code, verifyPasswordRecovery.code);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // VerifyEmail decodes a bare boolean, but this reply goes through
        // Serializer.readBoxedResult and is cast to AuthorizationObject.
        return (AuthorizationObject) Serializer.readBoxedResult(ObjectReader2.ZERO, nativeByteBuffer);
    }

    public int hashCode() {
        int hashCode = this.email.hashCode() * 31;
        long txHash = this.txHash;
        // Example: txHash = -1 folds to 0, because the high and low 32-bit halves are equal and
        // cancel in the xor.
        return this.code.hashCode() + ((hashCode + ((int) (txHash ^ (txHash >>> 32)))) * 31);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VerifyPasswordRecovery(email=");
        sb.append(this.email);
        sb.append(", txHash=");
        sb.append(this.txHash);
        sb.append(", code=");
        return Serializer.appendStringAndClose(sb, this.code, ')');
    }

    @Override
    public int getSize() {
        // Each string: 1- or 4-byte length prefix plus data, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.email);
        length = length < 254 ? length + 1 : length + 4;
        int padding = length & 3;
        // Example: a 300-byte email takes 304, already a multiple of 4, so size is 316 before the
        // code is added.
        int size = length + (padding == 0 ? 0 : 4 - padding) + 12;
        String code = this.code;
        if (code != null) {
            int codeLength = Utf8Utils.utf8Length(code);
            codeLength = codeLength < 254 ? codeLength + 1 : codeLength + 4;
            int codePadding = codeLength & 3;
            // Example: a 253-byte code gives 254, still under the 254 limit for a 1-byte prefix,
            // and is padded by 2 to 256.
            size += codeLength + (codePadding == 0 ? 0 : 4 - codePadding);
        }
        return size;
    }
}
