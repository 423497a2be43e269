/*
 * Holds a single url string that forms the whole body; getSize mirrors writeBody with the same
 * length-prefix and padding rule used by the other classes here, plus 4.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationItem implements Verification {
    public static final SignUpTypeFactory FACTORY = new SignUpTypeFactory(3);
    /**
     * Assigned after construction; hashCode calls url.hashCode, so url must be set before hashing,
     * while equals tolerates null.
     */
    public String url;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.url);
    }

    @Override
    public final int getConstructorId() {
        return 360728800;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((VerificationItem) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("VerificationItem(url="), this.url, ')');
    }

    @Override
    public final int getSize() {
        // length prefix (1 or 4 bytes) plus data, padded to 4 bytes
        int padded;
        int utf8Length = Utf8Utils.utf8Length(this.url);
        if (utf8Length < 254) {
            padded = utf8Length + 1;
        } else {
            padded = utf8Length + 4;
        }
        int remainder = padded & 3;
        if (remainder != 0) {
            padded += 4 - remainder;
        }
        // Example: a 10-byte url gives 11, padded to 12, plus 4 = 16; a 300-byte url gives 304,
        // already aligned, plus 4 = 308.
        return padded + 4;
    }
}
