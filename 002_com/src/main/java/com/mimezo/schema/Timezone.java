/*
 * Carries a time zone entry made of an int, a name, a string id and a UTC offset, serialized as
 * int32, string, string, int32. getSize adds the two padded strings to 12 fixed bytes: the two
 * ints plus the extra 4 each type here counts beyond its body.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class Timezone implements TlSerializable, TlObject {
    public static final ObjectFactory TYPE = new ObjectFactory(1);
    public int timezoneId;
    public String name;
    public String id;
    public int utcOffset;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.timezoneId);
        stream.writeString(this.name);
        stream.writeString(this.id);
        stream.writeInt32(this.utcOffset);
    }

    @Override
    public final int getConstructorId() {
        return 1387987400;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Timezone)) {
            return false;
        }
        Timezone other = (Timezone) o;
        if (this.timezoneId != other.timezoneId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return this.utcOffset == other.utcOffset;
    }

    @Override
    public final int hashCode() {
        // Chains timezoneId, name and id through mixHash and adds utcOffset last. These are the
        // same four fields that equals compares.
        int q = Serializer.mixHash(Serializer.mixHash(this.timezoneId * 31, 31, this.name), 31, this.id);
        return this.utcOffset + q;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.closeWithInt(new StringBuilder("Timezone(timezoneId=").append(this.timezoneId).append(", name=")
                .append(this.name).append(", id=").append(this.id).append(", utcOffset="), this.utcOffset, ')');
    }

    @Override
    public final int getSize() {
        int len;

        // name
        String str = this.name;
        int dataLen = Utf8Utils.utf8Length(str);
        if (dataLen < 254) {
            len = dataLen + 1;
        } else {
            len = dataLen + 4;
        }
        int pad = len & 3;
        // The 8 covers timezoneId plus the extra 4 bytes; utcOffset's 4 is added at the return.
        // For example, a 5-byte name gives 6, padded to 8, so len becomes 16.
        len += (pad == 0 ? 0 : 4 - pad) + 8;

        // id
        String str2 = this.id;
        int dataLen2 = Utf8Utils.utf8Length(str2);
        int len2;
        if (dataLen2 < 254) {
            len2 = dataLen2 + 1;
        } else {
            len2 = dataLen2 + 4;
        }
        int pad2 = len2 & 3;
        // Passes four values to Serializer.sumSizes: the id's prefixed length, its padding, the
        // running total and utcOffset's 4 bytes.
        return Serializer.sumSizes(len2, pad2 == 0 ? 0 : 4 - pad2, len, 4);
    }
}
