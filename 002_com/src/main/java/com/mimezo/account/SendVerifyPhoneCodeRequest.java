/*
 * Represents a request that sends a code to verify a phone number. writeBody emits the phone
 * string followed by the settings via Serializer.writeObject, and getSize predicts that length
 * with the TL string rule. parseResponse reads a constructor id and returns either a
 * SentCodeSuccess wrapping an AuthorizationObject or the result of ApiObjectFactory.readEnvelope,
 * throwing on any other id. Both fields are mutable and are read directly by getSize and hashCode,
 * so they must be set first. CONSTRUCTOR is a TypeReaderFactory with index 6.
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

public final class SendVerifyPhoneCodeRequest implements TlMethod {
    public String phoneNumber;
    public CodeSettings settings;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.phoneNumber);
        Serializer.writeObject(this.settings, tlStream);
    }

    @Override
    public int getConstructorId() {
        return -1516022023;
    }

    @Override
    public int getSize() {
        int utf8Length = Utf8Utils.utf8Length(this.phoneNumber);
        // The prefix is 1 byte under 254 bytes and 4 otherwise. At exactly 254 bytes this gives
        // 254 + 4 = 258, padded by 2 to 260.
        int i = utf8Length + (utf8Length < 254 ? 1 : 4);
        int i2 = i & 3;
        // Adds 4 for a word that writeBody does not write, plus the settings' size. With 24-byte
        // settings the total is 260 + 4 + 24 = 288.
        return i + (i2 == 0 ? 0 : 4 - i2) + 4 + this.settings.getSize();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendVerifyPhoneCodeRequest)) {
            return false;
        }
        SendVerifyPhoneCodeRequest sendVerifyPhoneCodeRequest = (SendVerifyPhoneCodeRequest) obj;
        if (!Intrinsics.areEqual(this.phoneNumber, sendVerifyPhoneCodeRequest.phoneNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.settings, sendVerifyPhoneCodeRequest.settings);
    }

    @Override
    public int hashCode() {
        return (this.phoneNumber.hashCode() * 31) + this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "SendVerifyPhoneCode(phoneNumber=" + this.phoneNumber + ", settings=" + this.settings + ')';
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The constructor id is read first: 596704836 selects the authorization path and
        // 1577067778 the envelope reader.
        int constructorId = nativeByteBuffer.readInt32(true);
        if (constructorId == 596704836) {
            AuthorizationObject authorization = (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, nativeByteBuffer);
            Intrinsics.checkNotNullParameter(authorization, "authorization");
            SentCodeSuccess sentCodeSuccess = new SentCodeSuccess();
            sentCodeSuccess.authorization = authorization;
            return sentCodeSuccess;
        } else if (constructorId == 1577067778) {
            return ApiObjectFactory.readEnvelope(nativeByteBuffer);
        } else {
            // Unknown ids are reported with an empty int array.
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(6);
}
