/*
 * Mutable request carrying two 32-bit ints, flags and apiId, and two strings, apiHash and
 * botAuthToken, written in that order. Its reply is read through ObjectReader2.ZERO and cast to
 * AuthorizationObject. getSize adds the two padded strings to 12 fixed bytes. equals tolerates
 * null strings through Intrinsics.areEqual, but hashCode calls botAuthToken.hashCode() directly.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ImportBotAuthorization implements TlMethod {
    public static final ObjectReader FACTORY = new ObjectReader(23);
    public int flags;
    public int apiId;
    public String apiHash;
    public String botAuthToken;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // flags is written exactly as assigned; nothing in this class derives it from the other
        // fields.
        stream.writeInt32(this.flags);
        stream.writeInt32(this.apiId);
        stream.writeString(this.apiHash);
        stream.writeString(this.botAuthToken);
    }

    @Override
    public final int getConstructorId() {
        return 1738800940;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportBotAuthorization)) {
            return false;
        }

        ImportBotAuthorization other = (ImportBotAuthorization) o;
        if (this.flags != other.flags) {
            return false;
        }
        if (this.apiId != other.apiId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiHash, other.apiHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.botAuthToken, other.botAuthToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // If the decoded reply is not an AuthorizationObject, this cast throws ClassCastException.
        return (AuthorizationObject) Serializer.readResult(ObjectReader2.ZERO, stream);
    }

    @Override
    public final int hashCode() {
        // flags and apiId are folded with the usual 31 multiplier before Serializer.hashStep mixes
        // in apiHash. botAuthToken's hash is then added without another multiply.
        int result = Serializer.hashStep((this.flags * 31 + this.apiId) * 31, 31, this.apiHash);
        return this.botAuthToken.hashCode() + result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportBotAuthorization(flags=");
        sb.append(this.flags);
        sb.append(", apiId=");
        sb.append(this.apiId);
        sb.append(", apiHash=");
        sb.append(this.apiHash);
        sb.append(", botAuthToken=");
        return Serializer.appendClosing(sb, this.botAuthToken, ')');
    }

    @Override
    public final int getSize() {
        // Each string has a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes.
        int hashSize = 0;
        int length = Utf8Utils.utf8Length(this.apiHash);
        int counter = length < 254 ? 1 : 4;
        int padding = (length + counter) & 3;
        int i = 4 - padding;
        if (padding == 0) {
            i = 0;
        }
        // 12 covers flags and apiId at 4 bytes each plus 4 more. A 32-byte apiHash gives 32+1 =
        // 33, padded to 36, so size is 48 here.
        int size = ((length + counter) + i) + 12;
        int length2 = Utf8Utils.utf8Length(this.botAuthToken);
        int counter2 = length2 < 254 ? 1 : 4;
        int padding2 = (length2 + counter2) & 3;
        // hashSize ends up holding botAuthToken's padding. A 46-byte token gives 47 plus 1 padding
        // byte for 48, so the total is 96 with the example above.
        if (padding2 != 0) {
            hashSize = 4 - padding2;
        }
        return ((length2 + counter2) + hashSize) + size;
    }
}
