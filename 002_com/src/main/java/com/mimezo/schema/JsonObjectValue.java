/*
 * Represents one key/value entry of a JSON-style object: a string key paired with a NullType
 * value. writeBody emits the key as a TL string and then the value's full serialization. getSize
 * mirrors that layout by adding the padded string length, four more bytes and the value's size.
 * equals compares both fields with null-tolerant checks, while hashCode and writeBody dereference
 * them, so both key and value must be non-null there.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import java.util.Objects;

public final class JsonObjectValue implements TlSerializable, TlObject {
    public static final ConstructorHolderTwentyOne KEY_TYPE = new ConstructorHolderTwentyOne(9);
    public final String key;
    public final NullType value;

    public JsonObjectValue(String key, NullType value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        tlStream.writeString(this.key);
        this.value.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return -1059185703;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonObjectValue)) {
            return false;
        }
        JsonObjectValue jsonObjectValue = (JsonObjectValue) other;
        if (!Objects.equals(this.key, jsonObjectValue.key)) {
            return false;
        }
        if (!Objects.equals(this.value, jsonObjectValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as 31 times the key hash plus the value hash; a null key or value throws
        // NullPointerException.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("JSONObjectValue(key=").append(this.key).append(", value=");
        Object obj = this.value;
        if (obj == null) {
            obj = "null";
        }
        return append.append(obj).append(')').toString();
    }

    @Override
    public int getSize() {
        String str = this.key;
        // String length prefix: one byte below 254, otherwise four bytes
        int s0 = Utf8Utils.utf8Length(str);
        if (s0 < 254) {
            s0++;
        } else {
            s0 += 4;
        }
        // Pad the string to a multiple of four bytes
        int alignment = 0;
        int remainder = s0 & 3;
        if (remainder != 0) {
            alignment = 4 - remainder;
        }
        // Example: a 5-byte key gives 6 with its prefix, remainder 2 adds 2 padding bytes, and the
        // extra four bring the total to 12; a 300-byte key gives 304, needs no padding, and totals
        // 308.
        int value_alignment = s0 + alignment + 4;
        TlObject value_value;
        // A null value counts as zero bytes.
        int value_size = (value_value = this.value) != null ? value_value.getSize() : 0;
        return value_alignment + value_size;
    }
}
