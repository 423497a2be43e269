/*
 * Represents a request holding an email string and a 64-bit txHash whose reply is a boolean.
 * writeBody emits the email as a length-prefixed string followed by txHash. getSize counts those
 * bytes plus 4 more. parseResponse maps the reply's leading 32-bit value onto BoolTrue or
 * BoolFalse, or throws UnknownConstructorException. Both fields are final and feed equals,
 * hashCode and toString.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CancelPasswordRecovery implements TlMethod {
    public static final ObjectReader FACTORY = new ObjectReader(7);
    public final String email;
    public final long txHash;

    public CancelPasswordRecovery(String email, long txHash) {
        // Neither field is validated here; email is stored as given, null included.
        this.email = email;
        this.txHash = txHash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.email);
        stream.writeInt64(this.txHash);
    }

    @Override
    public final int getConstructorId() {
        return 79804583;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelPasswordRecovery)) {
            return false;
        }

        CancelPasswordRecovery other = (CancelPasswordRecovery) o;
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (this.txHash != other.txHash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject parseBool;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Any value other than the two boolean ids ends in UnknownConstructorException carrying
        // the unexpected id.
        int ctor = stream.readInt32(true);
        if (ctor != AbstractSerializedData.BOOL_TRUE) {
            if (ctor != AbstractSerializedData.BOOL_FALSE) {
                throw new UnknownConstructorException(ctor, new int[0]);
            }
            parseBool = BoolFalse.INSTANCE;
        } else {
            parseBool = BoolTrue.INSTANCE;
        }
        return parseBool;
    }

    @Override
    public final int hashCode() {
        int result = this.email.hashCode();
        // Folds the 64-bit txHash into 32 bits by XOR of its high and low halves, the same value
        // Long.hashCode gives.
        long j = this.txHash;
        return (result * 31) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CancelPasswordRecovery(email=");
        sb.append(this.email);
        sb.append(", txHash=");
        return ToStringAndHash.appendLongClosing(sb, this.txHash, ')');
    }

    @Override
    public final int getSize() {
        // The string has a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes.
        int length = Utf8Utils.utf8Length(this.email);
        int counter = length < 254 ? 1 : 4;
        int padding = (length + counter) & 3;
        // 12 covers the 8-byte txHash plus 4 further bytes. For a 6-byte email, 6+1 = 7 needs 1
        // padding byte to reach 8, so the size is 20.
        return ((length + counter) + (padding == 0 ? 0 : 4 - padding)) + 12;
    }
}
