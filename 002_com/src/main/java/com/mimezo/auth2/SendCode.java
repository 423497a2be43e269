/*
 * A request for a login code for a phone number, carrying an apiId, an apiHash and a CodeSettings
 * object. writeBody writes a zero int, the phone number, apiId, apiHash and then settings through
 * Serializer.writeObject. getSize counts those same pieces in the same order. The reply is read as
 * in ResendCode: one leading int selects either a SentCodeSuccess around an AuthorizationObject or
 * ApiObjectFactory.readEnvelope, and any other value throws.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.CodeSettings;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SendCode implements TlMethod {
    public static final ApiObjectFactory factory = new ApiObjectFactory(14);
    public final String phoneNumber;
    public final int apiId;
    public final String apiHash;
    public final CodeSettings settings;

    public SendCode(String phoneNumber, int apiId, String apiHash, CodeSettings codeSettings) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // phoneNumber and settings must be non-null, but apiHash is not checked.
        Intrinsics.checkNotNullParameter(codeSettings, "settings");
        this.phoneNumber = phoneNumber;
        this.apiId = apiId;
        this.apiHash = apiHash;
        this.settings = codeSettings;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A constant 0 int comes before the fields, and getSize counts it within its fixed 12
        // bytes.
        stream.writeInt32(0);
        stream.writeString(this.phoneNumber);
        stream.writeInt32(this.apiId);
        stream.writeString(this.apiHash);
        // settings goes through Serializer.writeObject rather than its writeBody, and getSize adds
        // the size that settings reports for itself.
        Serializer.writeObject(this.settings, stream);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendCode)) {
            return false;
        }
        SendCode sendCode = (SendCode) obj;
        return Intrinsics.areEqual(this.phoneNumber, sendCode.phoneNumber) && this.apiId == sendCode.apiId && Intrinsics.areEqual(this.apiHash, sendCode.apiHash) && Intrinsics.areEqual(this.settings, sendCode.settings);
    }

    @Override
    public final int getConstructorId() {
        return -77748357;
    }

    public final int hashCode() {
        // phoneNumber, apiId and apiHash are chained with the 31-multiplier pattern, and the hash
        // of settings is added last.
        return this.settings.hashCode() + Serializer.hashStep(((this.phoneNumber.hashCode() * 31) + this.apiId) * 31, 31, this.apiHash);
    }

    public final String toString() {
        return "SendCode(phoneNumber=" + this.phoneNumber + ", apiId=" + this.apiId + ", apiHash=" + this.apiHash + ", settings=" + this.settings + ')';
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int d = stream.readInt32(true);
        // The leading int alone chooses between the two reply forms; any other value throws
        // UnknownConstructorException.
        if (d != 596704836) {
            if (d != 1577067778) {
                throw new UnknownConstructorException(d, new int[0]);
            }
            return ApiObjectFactory.readEnvelope(stream);
        }
        // The authorization is read through ObjectReader2.ZERO and stored in a new
        // SentCodeSuccess.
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
            // Fewer than 254 bytes take a one-byte prefix and longer strings take four, then the
            // result is padded to a multiple of 4.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            phoneNumberSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The 12 fixed bytes are 4 outside the body, 4 for the leading 0 int and 4 for the int32
        // apiId.
        phoneNumberSize += 12;
        int apiHashLength = Utf8Utils.utf8Length(this.apiHash);
        if (apiHashLength < 254) {
            apiHashLength++;
        } else {
            apiHashLength += 4;
        }
        int apiHashRemainder = apiHashLength & 3;
        // Example: an 11-byte phone number gives 12, plus 12 fixed bytes makes 24; a 32-byte
        // apiHash gives 33, padded to 36, so the total is 60 before settings.
        int total = apiHashLength + (apiHashRemainder == 0 ? 0 : 4 - apiHashRemainder) + phoneNumberSize;
        CodeSettings codeSettings = this.settings;
        // The size reported by settings is added as it is; a null settings would contribute 0.
        return total + (codeSettings != null ? codeSettings.getSize() : 0);
    }
}
