/*
 * Builds a request carrying an email, an int64 txHash and a code, written in that order, and
 * decodes the reply itself as a boolean. parseResponse reads one int32 and maps it to BoolTrue or
 * BoolFalse. Any other value throws UnknownConstructorException. The fields are fixed at
 * construction, and only code is null-checked there.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyEmail implements TlMethod {
    public static final SignUpTypeFactory CONSTRUCTOR_ID = new SignUpTypeFactory(4);
    public final String code;
    public final String email;
    public final long txHash;

    /**
     * The arguments come in the order email, txHash, code, which matches the write order.
     */
    public VerifyEmail(String email, long txHash, String code) {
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
        return 962086687;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyEmail)) {
            return false;
        }
        VerifyEmail verifyEmail = (VerifyEmail) obj;
        return Intrinsics.areEqual(this.email, verifyEmail.email) && this.txHash == verifyEmail.txHash && Intrinsics.areEqual(this.code, verifyEmail.code);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The reply is recognised by comparing this int with the BOOL_TRUE and BOOL_FALSE
        // constants of AbstractSerializedData.
        int constructor = nativeByteBuffer.readInt32(true);
        if (constructor == AbstractSerializedData.BOOL_TRUE) {
            tlObject = BoolTrue.INSTANCE;
        } else if (constructor != AbstractSerializedData.BOOL_FALSE) {
            // The unmatched value is passed along together with an empty array of expected ids.
            throw new UnknownConstructorException(constructor, new int[0]);
        } else {
            tlObject = BoolFalse.INSTANCE;
        }
        return tlObject;
    }

    public int hashCode() {
        int hashCode = this.email.hashCode() * 31;
        long txHash = this.txHash;
        // Combines email, txHash and code in field order with multiplier 31, and the txHash part
        // is folded as in Long.hashCode.
        return this.code.hashCode() + ((hashCode + ((int) (txHash ^ (txHash >>> 32)))) * 31);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VerifyEmail(email=");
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
        int size = length + (padding == 0 ? 0 : 4 - padding) + 12;
        String code = this.code;
        if (code != null) {
            int codeLength = Utf8Utils.utf8Length(code);
            codeLength = codeLength < 254 ? codeLength + 1 : codeLength + 4;
            int codePadding = codeLength & 3;
            // Example: a 6-digit code gives 7, which is padded by 1 to 8.
            size += codeLength + (codePadding == 0 ? 0 : 4 - codePadding);
        }
        return size;
    }
}
