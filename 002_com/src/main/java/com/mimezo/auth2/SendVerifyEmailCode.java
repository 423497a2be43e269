/*
 * Request that carries one email string and receives a SentEmailCode in reply. writeBody writes
 * the string, getSize predicts its padded encoded length plus the constructor id, and
 * parseResponse decodes the reply through SentEmailCode.constructorInfo. The static factory uses
 * index 17 of ApiObjectFactory, whose read case expects the same single-string body.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class SendVerifyEmailCode implements TlMethod {
    public static final ApiObjectFactory factory = new ApiObjectFactory(17);
    /**
     * hashCode dereferences this field without a check, so it must be set before the object is
     * hashed.
     */
    public String email;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.email);
    }

    @Override
    public final int getConstructorId() {
        return 1931895303;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendVerifyEmailCode)) {
            return false;
        }
        SendVerifyEmailCode otherTyped = (SendVerifyEmailCode) other;
        if (!Intrinsics.areEqual(this.email, otherTyped.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast requires the parsed reply to be a SentEmailCode, and any other class throws
        // ClassCastException.
        return (SentEmailCode) Serializer.parseObject(SentEmailCode.constructorInfo, stream);
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeMethod(this, tlStream);
    }

    @Override
    public final String toString() {
        return Serializer.finishToString(new StringBuilder("SendVerifyEmailCode(email="), this.email, ')');
    }

    @Override
    public final int getSize() {
        // length prefix (1 or 4 bytes), padding to 4 bytes, plus the constructor id
        int bytesCount = Utf8Utils.utf8Length(this.email);
        // Example: a 5-byte email gives 5 + 1 = 6, and 6 & 3 = 2 pads it by 2 to 8, plus 4 for the
        // id, for 12. A 254-byte email takes the 4-byte prefix to reach 258, which pads to 260,
        // for a total of 264.
        if (bytesCount < 254) {
            bytesCount += 1;
        } else {
            bytesCount += 4;
        }
        int i = bytesCount & 3;
        return ((i == 0 ? 0 : 4 - i) + bytesCount) + 4;
    }
}
