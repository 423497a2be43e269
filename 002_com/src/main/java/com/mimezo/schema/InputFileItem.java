/*
 * Describes a file by an int64 id, a part count, a name and a checksum string, written in that
 * order. getSize counts 16 fixed bytes plus the two padded strings, and a null string adds
 * nothing. The ValueSetter methods let generic code fill id, parts and name by value type. The
 * checksum is set only through the constructor or the public field.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InputFileItem implements ValueSetter {
    public static final ObjectReader CREATOR = new ObjectReader(24);

    public long id;

    public int parts;

    public String name;

    /**
     * getSize counts a null checksum as 0 bytes, but hashCode requires it to be non-null.
     */
    public String md5Checksum;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
        stream.writeInt32(this.parts);
        stream.writeString(this.name);
        stream.writeString(this.md5Checksum);
    }

    @Override
    public final int getConstructorId() {
        return -181407105;
    }

    @Override
    public final int getSize() {
        int i;
        int a;
        String str = this.name;
        if (str == null) {
            a = 0;
        } else {
            a = Utf8Utils.utf8Length(str);
            if (a < 254) {
                a++;
            } else {
                a += 4;
            }
            i = a & 3;
            a += i == 0 ? 0 : 4 - i;
        }
        // The 16 fixed bytes are 8 for id, 4 for parts and 4 of overhead. Example: name "a.jpg" (5
        // bytes) pads 6 to 8, and a 32-character checksum pads 33 to 36, for a total of 16 + 8 +
        // 36 = 60.
        a = a + 16;
        int i2 = 0;
        str = this.md5Checksum;
        if (str != null) {
            i2 = Utf8Utils.utf8Length(str);
            if (i2 < 254) {
                i2++;
            } else {
                i2 += 4;
            }
            i = i2 & 3;
            if (i != 0) {
                i2 += 4 - i;
            }
        }
        return a + i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputFileItem)) {
            return false;
        }
        InputFileItem item = (InputFileItem) other;
        if (this.id != item.id) {
            return false;
        }
        if (this.parts != item.parts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.md5Checksum, item.md5Checksum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the long id as Long.hashCode does, then mixes in parts and name. The checksum hash
        // is added without a further multiply.
        int i = Serializer.addStringHash(((((int) (j ^ (j >>> 32))) * 31) + this.parts) * 31, 31, this.name);
        return this.md5Checksum.hashCode() + i;
    }

    /**
     * The setters map by value type: int goes to parts, long to id and String to name. None of
     * them touches md5Checksum.
     */
    @Override
    public final void setIntValue(int value) {
        this.parts = value;
    }

    @Override
    public final void setLongValue(long value) {
        this.id = value;
    }

    @Override
    public final void setStringValue(String value) {
        // Rejects null, so a name set through this path is never null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.name = value;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * The parameter order is parts, name, checksum, id, which differs from the field and wire
     * order. No argument is null-checked.
     */
    public InputFileItem(int parts, String name, String checksum, long id) {
        this.id = id;
        this.parts = parts;
        this.name = name;
        this.md5Checksum = checksum;
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("InputFileItem(id=").append(this.id).append(", parts=")
                .append(this.parts).append(", name=").append(this.name).append(", md5Checksum="), this.md5Checksum, ')');
    }
}
