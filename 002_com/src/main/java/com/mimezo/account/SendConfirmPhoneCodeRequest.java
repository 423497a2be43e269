/*
 * Represents a request that sends a code to confirm a phone, carrying a hash string and
 * CodeSettings, written in that order with the settings going through Serializer.writeObject.
 * getSize applies the TL string rule to the hash and adds the settings' size. parseResponse reads
 * a constructor id and either wraps an AuthorizationObject in SentCodeSuccess or delegates to
 * ApiObjectFactory.readEnvelope. Both fields are mutable and must be set before writing, sizing or
 * hashing. CONSTRUCTOR is a TypeReaderFactory with index 5.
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

public final class SendConfirmPhoneCodeRequest implements TlMethod {
    public String hash;
    public CodeSettings settings;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.hash);
        Serializer.writeObject(this.settings, stream);
    }

    @Override
    public int getConstructorId() {
        return 457157256;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendConfirmPhoneCodeRequest)) {
            return false;
        }
        SendConfirmPhoneCodeRequest otherRequest = (SendConfirmPhoneCodeRequest) other;
        if (!Intrinsics.areEqual(hash, otherRequest.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(settings, otherRequest.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        // Ids other than 596704836 and 1577067778 throw UnknownConstructorException with an empty
        // int array.
        if (constructorId != 596704836) {
            if (constructorId != 1577067778) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            return ApiObjectFactory.readEnvelope(stream);
        } else {
            // For id 596704836 the remaining bytes are read as an AuthorizationObject via
            // ObjectReader2.ZERO and wrapped in a new SentCodeSuccess.
            AuthorizationObject authorization = (AuthorizationObject) Serializer.readObject(ObjectReader2.ZERO, stream);
            Intrinsics.checkNotNullParameter(authorization, "authorization");
            SentCodeSuccess sentCodeSuccess = new SentCodeSuccess();
            sentCodeSuccess.authorization = authorization;
            return sentCodeSuccess;
        }
    }

    @Override
    public int hashCode() {
        // Computes the hash string's hashCode times 31 plus the settings' hashCode, so both must
        // be non-null.
        return settings.hashCode() + (hash.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ((((("SendConfirmPhoneCode(" + "hash=") + hash) + ", ") + "settings=") + settings) + ')';
    }

    @Override
    public int getSize() {
        int utf8Length2 = Utf8Utils.utf8Length(hash);
        // The prefix is 1 byte under 254 bytes and 4 otherwise, followed by padding to a multiple
        // of 4. A 30-byte hash gives 31, padded to 32.
        int length = utf8Length2 + (utf8Length2 < 254 ? 1 : 4);
        int i3 = 0;
        int i2 = length & 3;
        if (i2 != 0) {
            i3 = 4 - i2;
        }
        int utf8Length = length + i3;
        // Adds a 4-byte word that writeBody does not write, plus the settings' size, which needs
        // non-null settings.
        return utf8Length + 4 + this.settings.getSize();
    }

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(5);
}
