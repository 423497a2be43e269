/*
 * A request whose whole body is one email string. parseResponse reads no id itself; it passes the
 * stream to Serializer.readFromBuffer with ObjectReader2.FIVE and casts the result to
 * PasswordRecoveryResult. getSize is the padded size of the email plus 4 bytes outside the body.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SendPasswordRecoveryCode implements TlMethod {
    public static final ApiObjectFactory factory = new ApiObjectFactory(15);
    public final String email;

    public SendPasswordRecoveryCode(String email) {
        // A null email is rejected here, so writeBody and hashCode can rely on a value being
        // present.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.email);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SendPasswordRecoveryCode) && Intrinsics.areEqual(this.email, ((SendPasswordRecoveryCode) obj).email);
    }

    @Override
    public final int getConstructorId() {
        return 1841443805;
    }

    public final int hashCode() {
        return this.email.hashCode();
    }

    public final String toString() {
        return Serializer.closeWithString(new StringBuilder("SendPasswordRecoveryCode(email="), this.email, ')');
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // If the reader returns a different type, the cast throws ClassCastException.
        return (PasswordRecoveryResult) Serializer.readFromBuffer(ObjectReader2.FIVE, stream);
    }

    @Override
    public final int getSize() {
        // A string takes a length prefix plus its bytes, padded to a multiple of 4.
        int emailSize = 0;
        String str = this.email;
        if (str != null) {
            int length = Utf8Utils.utf8Length(str);
            // The prefix is one byte below 254 bytes and four bytes from 254 on.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // length & 3 gives the remainder mod 4, and the padding fills the string up to the
            // next multiple of 4.
            int remainder = length & 3;
            if (remainder != 0) {
                emailSize = 4 - remainder;
            }
            emailSize += length;
        }
        // Example: a 17-byte email gives 18 with its prefix, padded to 20, so the total is 4 + 20
        // = 24.
        return 4 + emailSize;
    }
}
