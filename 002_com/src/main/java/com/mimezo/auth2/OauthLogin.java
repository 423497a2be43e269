/*
 * A single-string object holding importUrl. writeBody emits the string, and getSize counts its
 * UTF-8 bytes with the same length prefix and 4-byte padding used for byte arrays. equals is
 * null-tolerant and toString appends the string through a Serializer helper.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class OauthLogin implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final ApiObjectFactory constructorInfo = new ApiObjectFactory(8);
    public String importUrl;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.importUrl);
    }

    @Override
    public final int getConstructorId() {
        return -768434510;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OauthLogin)) {
            return false;
        }
        OauthLogin that = (OauthLogin) o;
        if (!Intrinsics.areEqual(this.importUrl, that.importUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.importUrl.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("OauthLogin(importUrl="), this.importUrl, ')');
    }

    @Override
    public final int getSize() {
        int size = 0;
        // length prefix, then padding to a multiple of 4 bytes
        int length = Utf8Utils.utf8Length(this.importUrl);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // For a 5-byte string: 6, 6&3 = 2, pad 2, so the return is 4 + 2 + 6 = 12. For a 3-byte
        // string: 4 with no padding, giving 8 through the final return.
        int length2 = length & 3;
        if (length2 != 0) {
            return 4 + (4 - length2) + length;
        }
        return 4 + size + length;
    }
}
