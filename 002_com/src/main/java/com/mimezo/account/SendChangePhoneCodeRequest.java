/*
 * Models a request that sends a code for changing the phone number, carrying a phone string and
 * CodeSettings that are set once by the constructor. writeBody emits the phone string followed by
 * the settings' own encoding, and getSize predicts that length. parseResponse reads a leading
 * constructor id and uses it to choose between wrapping an AuthorizationObject in SentCodeSuccess
 * and handing off to ApiObjectFactory.readEnvelope. CONSTRUCTOR is a TypeReaderFactory with index
 * 4.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.auth2.ApiObjectFactory;
import com.mimezo.auth2.AuthorizationObject;
import com.mimezo.auth2.ObjectReader2;
import com.mimezo.auth2.SentCodeSuccess;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.CodeSettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SendChangePhoneCodeRequest implements TlMethod {
    public final String phoneNumber;
    public final CodeSettings settings;

    /**
     * Both arguments are rejected when null, so the final fields hold non-null values after
     * construction.
     */
    public SendChangePhoneCodeRequest(String phoneNumber, CodeSettings settings) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.phoneNumber = phoneNumber;
        this.settings = settings;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The id is read first, and each branch below continues from the position just after it.
        int constructorId = stream.readInt32(true);
        if (constructorId == 596704836) {
            // For id 596704836 the remaining bytes are read as an AuthorizationObject via
            // ObjectReader2.ZERO and placed in a new SentCodeSuccess.
            AuthorizationObject authorization = (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, stream);
            Intrinsics.checkNotNullParameter(authorization, "authorization");
            SentCodeSuccess sentCodeSuccess = new SentCodeSuccess();
            sentCodeSuccess.authorization = authorization;
            return sentCodeSuccess;
        } else if (constructorId == 1577067778) {
            return ApiObjectFactory.readEnvelope(stream);
        } else {
            // Any other id throws, reporting the id along with an empty int array.
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.phoneNumber);
        this.settings.write(stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SendChangePhoneCodeRequest)) {
            return false;
        } else {
            SendChangePhoneCodeRequest other = (SendChangePhoneCodeRequest) obj;
            if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.settings, other.settings);
            }
        }
    }

    @Override
    public int getConstructorId() {
        return -2108208411;
    }

    @Override
    public int getSize() {
        String phoneNumber = this.phoneNumber;
        int length = 0;
        if (phoneNumber != null) {
            // This applies the TL string length rule: a 1-byte prefix under 254 bytes and a 4-byte
            // prefix otherwise, then padding to a multiple of 4. A 12-byte number becomes 13,
            // padded to 16.
            length = Utf8Utils.utf8Length(phoneNumber);
            if (length < 254) {
                length += 1;
            } else {
                length += 4;
            }

            int remainder = length & 3;
            if (remainder != 0) {
                length += 4 - remainder;
            }
        }

        // The 4 is a word that writeBody does not write, and settings then adds its own size. A
        // 16-byte string with 24-byte settings totals 44.
        int size = 4 + length;
        CodeSettings settings = this.settings;
        if (settings != null) {
            size += settings.getSize();
        }

        return size;
    }

    @Override
    public int hashCode() {
        // Relies on the non-null fields that the constructor guarantees.
        return this.phoneNumber.hashCode() * 31 + this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "SendChangePhoneCode(phoneNumber=" + this.phoneNumber + ", settings=" + this.settings + ')';
    }

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(4);
}
