/*
 * An update carrying a user id and a phone string, written as an int64 followed by a
 * length-prefixed string.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserPhone implements TlUpdate {
    public static final TlFactoryUpdates TYPE = new TlFactoryUpdates(9);
    public long userId;
    public String phone;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        stream.writeString(this.phone);
    }

    @Override
    public final int getConstructorId() {
        return 88680979;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateUserPhone)) {
            return false;
        }
        UpdateUserPhone other = (UpdateUserPhone) o;
        if (this.userId != other.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // phone.hashCode is called directly, so phone must be non-null here.
        return this.phone.hashCode() + ((int) (this.userId ^ (this.userId >>> 32)) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.closeWithString(new StringBuilder("UpdateUserPhone(userId=")
                .append(this.userId).append(", phone="), this.phone, ')');
    }

    @Override
    public final int getSize() {
        int len;

        String str = this.phone;
        int l = Utf8Utils.utf8Length(str);
        if (l < 254) {
            len = l + 1;
        } else {
            len = l + 4;
        }
        int pad = len & 3;
        // 12 is the 8-byte userId plus the extra 4 bytes, and the string part is rounded up to a
        // multiple of 4. For example, a 10-byte phone gives 11, padded to 12, for 24 bytes in
        // total.
        return pad == 0 ? len + 12 : (len + 4 - pad) + 12;
    }
}
