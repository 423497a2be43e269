/*
 * Request that answers a query id with a success flag and an optional error string. writeBody
 * writes a flags int, the 64-bit queryId, then the error only when it is set. getSize counts the
 * same fields plus the constructor id. The reply is one int mapped to BoolTrue or BoolFalse, and
 * any other value raises UnknownConstructorException. equals, hashCode and toString cover all
 * three fields, and a null error hashes to 0.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class SetBotPrecheckoutResults implements TlMethod {
    public static final TypeReader reader = new TypeReader(12);
    public String error;
    public long queryId;
    public boolean success;

    @Override
    public int getConstructorId() {
        return 163765653;
    }

    @Override
    public int getSize() {
        String error = this.error;
        int size = 0;
        if (error != null) {
            // length prefix plus padding to a multiple of 4 bytes
            int length = Utf8Utils.utf8Length(error);
            length += length < 254 ? 1 : 4;
            int remainder = length & 3;
            size = length + (remainder != 0 ? 4 - remainder : 0);
        }
        // The 16 is the constructor id (4), flags (4) and queryId (8). Example: error "no" is 2
        // bytes, 3 with its prefix, padded to 4, giving a total of 20; with no error the total is
        // 16.
        return size + 16;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int d = stream.readInt32(true);
        if (d == -1720552011) {
            return BoolTrue.INSTANCE;
        }
        if (d == -1132882121) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(d, new int[0]);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        String error;
        boolean success = this.success;
        // Both the flag bit and the later null check read the same local, so bit 0 is set exactly
        // when the string is written.
        if (this.error != null) {
            error = this.error;
        } else {
            error = null;
        }
        // flags: bit 1 = success, bit 0 = error present
        stream.writeInt32((success ? 2 : 0) | (error != null ? 1 : 0));
        // queryId always sits right after the flags; only the trailing error is optional.
        stream.writeInt64(this.queryId);
        if (error != null) {
            stream.writeString(error);
        }
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBotPrecheckoutResults)) {
            return false;
        }
        SetBotPrecheckoutResults setBotPrecheckoutResults = (SetBotPrecheckoutResults) obj;
        if (this.success != setBotPrecheckoutResults.success) {
            return false;
        }
        if (this.queryId != setBotPrecheckoutResults.queryId) {
            return false;
        }
        return Intrinsics.areEqual(this.error, setBotPrecheckoutResults.error);
    }

    public int hashCode() {
        return ((((this.success ? 1231 : 1237) * 31) + ((int) ((this.queryId >>> 32) ^ this.queryId))) * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    public String toString() {
        return Serializer.appendField(new StringBuilder("SetBotPrecheckoutResults(success=").append(this.success).append(", queryId=")
                .append(this.queryId).append(", error="), this.error, ')');
    }
}
