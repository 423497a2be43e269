/*
 * Wraps one immutable email string for a login input and writes it as the only body field. The
 * constructor rejects null. getSize adds the string's prefixed, padded length to 4 fixed bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputLoginEmail implements InputLogin {

    public static final TlObjectFactory2 CONSTRUCTOR = new TlObjectFactory2(4);
    /**
     * Final and checked non-null at construction, so hashCode can call hashCode on it directly.
     */
    public final String email;

    public InputLoginEmail(String email) {
        super();
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.email);
    }

    @Override
    public final int getConstructorId() {
        return -1852583304;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputLoginEmail)) {
            return false;
        }
        InputLoginEmail other = (InputLoginEmail) obj;
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputLoginEmail(email=");
        sb.append(this.email);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int emailSize = 0;
        String email = this.email;
        // For objects built through the constructor this check always passes, since null is
        // rejected there.
        if (email != null) {
            // Length prefix (1 byte, or 4 from 254 on), padded to 4 bytes
            int length = Utf8Utils.utf8Length(email);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Worked case: a 16-byte email becomes 17 with the prefix, leaving remainder 1 and
            // padding 3, so emailSize is 20 and getSize returns 24.
            int remainder = length & 3;
            if (remainder != 0) {
                emailSize = 4 - remainder;
            }
            emailSize += length;
        }
        // The 4 is added on top of the string bytes whatever the email length is.
        return 4 + emailSize;
    }
}
