/*
 * Request method whose body is a flags word followed by an optional string, and whose response is
 * parsed by dispatching on the leading 32-bit constructor id. Bit 0 of the flags marks whether
 * data is present, and getSize reproduces that same layout. parseResponse maps one id to an object
 * read by SignUpTypeFactory and two others to the VerificationSuccess and VerificationRetry
 * singletons.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class SendVerification implements TlMethod {
    public static final ApiObjectFactory FACTORY = new ApiObjectFactory(16);
    public final String data;

    /**
     * data may be null, which clears flag bit 0 and leaves the string out of the body entirely.
     */
    public SendVerification(String data) {
        this.data = data;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        String data = this.data;
        boolean hasData = data != null;
        // flags: bit 0 set when data is present
        tlStream.writeInt32(hasData ? 1 : 0);
        if (hasData) {
            Intrinsics.checkNotNull(data);
            tlStream.writeString(data);
        }
    }

    @Override
    public final int getConstructorId() {
        return -640689296;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendVerification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((SendVerification) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The id is read first and decides how much of the rest of the buffer is consumed.
        int constructor = nativeByteBuffer.readInt32(true);
        // This id is the one VerificationFailed reports from getConstructorId; the body after it
        // is read by SignUpTypeFactory.readAuthorization.
        if (constructor == -98435264) {
            tlObject = SignUpTypeFactory.readAuthorization(nativeByteBuffer);
        } else {
            if (constructor != 1070474607) {
                if (constructor == 1465823598) {
                    // No further bytes are read for the retry and success ids; a shared singleton
                    // is returned.
                    tlObject = VerificationRetry.INSTANCE;
                } else {
                    // Any other id ends parsing with UnknownConstructorException, carrying that id
                    // and an empty int array.
                    throw new UnknownConstructorException(constructor, new int[0]);
                }
            } else {
                tlObject = VerificationSuccess.INSTANCE;
            }
        }
        return tlObject;
    }

    @Override
    public final int hashCode() {
        String data = this.data;
        if (data != null) {
            // A null data hashes to 0, consistent with equals treating two null values as equal.
            return data.hashCode();
        }
        return 0;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("SendVerification(data="), this.data, ')');
    }

    @Override
    public final int getSize() {
        int size = 0;
        String data = this.data;
        if (data != null) {
            // length prefix (1 or 4 bytes) plus data, padded to 4 bytes
            int length;
            int utf8Length = Utf8Utils.utf8Length(data);
            if (utf8Length < 254) {
                length = utf8Length + 1;
            } else {
                length = utf8Length + 4;
            }
            int padding = 0;
            int remainder = length & 3;
            if (remainder != 0) {
                padding = 4 - remainder;
            }
            size = length + padding;
        }
        // 8 is the 4-byte flags word plus 4 beyond the body; e.g. 10-byte data gives 11, padded to
        // 12, total 20, and null data gives just 8.
        return 8 + size;
    }
}
