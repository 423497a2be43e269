/*
 * A request to send a code again, identified by a phone number and a phone code hash written as
 * two strings. parseResponse reads the reply's leading int and either wraps a parsed
 * AuthorizationObject in a new SentCodeSuccess or hands the stream to
 * ApiObjectFactory.readEnvelope. Any other value throws UnknownConstructorException. SendCode
 * parses its reply the same way.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ResendCode implements TlMethod {
    public static final ApiObjectFactory factory = new ApiObjectFactory(13);
    public final String phoneNumber;
    public final String phoneCodeHash;

    public ResendCode(String phoneNumber, String phoneCodeHash) {
        // Only phoneNumber is checked, so phoneCodeHash may be null.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
        this.phoneCodeHash = phoneCodeHash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.phoneNumber);
        // The phone number comes before the hash, and getSize measures them in that order.
        stream.writeString(this.phoneCodeHash);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendCode)) {
            return false;
        }
        ResendCode resendCode = (ResendCode) obj;
        return Intrinsics.areEqual(this.phoneNumber, resendCode.phoneNumber) && Intrinsics.areEqual(this.phoneCodeHash, resendCode.phoneCodeHash);
    }

    @Override
    public final int getConstructorId() {
        return 1056025023;
    }

    public final int hashCode() {
        return this.phoneCodeHash.hashCode() + (this.phoneNumber.hashCode() * 31);
    }

    public final String toString() {
        return "ResendCode(phoneNumber=" + this.phoneNumber + ", phoneCodeHash=" + this.phoneCodeHash + ')';
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This leading int is the only thing that decides which of the two reply forms the rest of
        // the stream is parsed as.
        int d = stream.readInt32(true);
        if (d != 596704836) {
            if (d != 1577067778) {
                // The exception carries the unexpected value along with an empty array of expected
                // ids.
                throw new UnknownConstructorException(d, new int[0]);
            }
            return ApiObjectFactory.readEnvelope(stream);
        }
        // The authorization is read through ObjectReader2.ZERO and then set as the only field of a
        // fresh SentCodeSuccess.
        AuthorizationObject authorizationObject = (AuthorizationObject) Serializer.readFromBuffer(ObjectReader2.ZERO, stream);
        Intrinsics.checkNotNullParameter(authorizationObject, "authorization");
        SentCodeSuccess sentCodeSuccess = new SentCodeSuccess();
        sentCodeSuccess.authorization = authorizationObject;
        return sentCodeSuccess;
    }

    @Override
    public final int getSize() {
        // Each string takes a length prefix plus its bytes, padded to a multiple of 4.
        int phoneNumberSize;
        String str = this.phoneNumber;
        if (str == null) {
            phoneNumberSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(str);
            // A one-byte prefix is used for fewer than 254 bytes and a four-byte prefix otherwise,
            // before padding to a multiple of 4.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            phoneNumberSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The extra 4 bytes are those outside the body.
        int size = phoneNumberSize + 4;
        int hashLength = Utf8Utils.utf8Length(this.phoneCodeHash);
        if (hashLength < 254) {
            hashLength++;
        } else {
            hashLength += 4;
        }
        int hashRemainder = hashLength & 3;
        // Example: a 12-byte phone number gives 13, padded to 16, and a 20-byte hash gives 21,
        // padded to 24, so the total is 16 + 4 + 24 = 44.
        return hashLength + (hashRemainder != 0 ? 4 - hashRemainder : 0) + size;
    }
}
