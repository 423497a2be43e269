/*
 * Requests an exported OAuth login with an optional redirect URI and reads the reply as an
 * OauthLogin. The URI is fixed in the constructor. writeBody writes a flags int whose bit 0 tells
 * whether the URI follows, then the URI only when it is present. getSize mirrors this by always
 * counting the flags word and adding the string size only for a non-null URI. parseResponse
 * decodes the answer through OauthLogin.constructorInfo.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ExportOauthLogin implements TlMethod {
    public static final ObjectReader CONSTRUCTOR = new ObjectReader(15);

    public final String redirectUri;

    public ExportOauthLogin(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual treats two null URIs as equal, so requests without a URI compare
        // equal.
        return (other instanceof ExportOauthLogin) && Intrinsics.areEqual(this.redirectUri, ((ExportOauthLogin) other).redirectUri);
    }

    @Override
    public int hashCode() {
        String redirectUri = this.redirectUri;
        if (redirectUri == null) {
            // A null URI hashes to 0, which agrees with equals treating all null-URI requests as
            // equal.
            return 0;
        }
        return redirectUri.hashCode();
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("ExportOauthLogin(redirectUri="), this.redirectUri, ')');
    }

    @Override
    public int getConstructorId() {
        return 1056411940;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String redirectUri = this.redirectUri;
        boolean hasRedirectUri = redirectUri != null;
        // flags field: bit 0 marks a present redirect URI
        stream.writeInt32(hasRedirectUri ? 1 : 0);
        if (hasRedirectUri) {
            Intrinsics.checkNotNull(redirectUri);
            // Written only after the flags word announces it, so a reader that checks bit 0 knows
            // whether a string follows.
            stream.writeString(redirectUri);
        }
    }

    @Override
    public int getSize() {
        int size = 0;
        String redirectUri = this.redirectUri;
        if (redirectUri != null) {
            // TL string: length prefix (1 byte, or 4 from 254 bytes on), padded to a multiple of 4
            int length = Utf8Utils.utf8Length(redirectUri);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                size = 4 - remainder;
            }
            size += length;
        }
        // The 8 covers the constructor id and the flags word. Example: a 20-byte URI becomes 21
        // and is padded by 3 to 24, giving 32 in all. A null URI gives exactly 8.
        return 8 + size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer response) {
        Intrinsics.checkNotNullParameter(response, "stream");
        return (OauthLogin) Serializer.readResponse(OauthLogin.constructorInfo, response);
    }
}
