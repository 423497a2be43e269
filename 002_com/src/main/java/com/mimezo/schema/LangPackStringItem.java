/*
 * Pairs a key string with a value string, and getKey exposes the key for the KeyedObject
 * interface. writeBody emits key then value as length-prefixed strings. getSize computes the same
 * layout byte for byte, including the constructor id, and both strings feed equals, hashCode and
 * toString.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class LangPackStringItem implements KeyedObject {
    public static final MessageActionFactory FACTORY = new MessageActionFactory(0);
    public String key;
    public String value;

    @Override
    public final int getConstructorId() {
        return -892239370;
    }

    @Override // com.mimezo.schema.KeyedObject
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.key);
        // Key is written before value, getSize follows the same order, and a reader has to as
        // well.
        stream.writeString(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LangPackStringItem)) {
            return false;
        }
        LangPackStringItem that = (LangPackStringItem) other;
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so neither may be null when hashing.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("LangPackStringItem(key=").append(this.key).append(", value="), this.value, ')');
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        // Each string: length prefix plus bytes, padded to 4
        int size = Utf8Utils.utf8Length(this.key);
        if (size < 254) {
            size++;
        } else {
            size += 4;
        }
        int size2 = size;
        int i = size & 3;
        // keySize already includes the 4 bytes for the constructor id, so the value part is added
        // without a second id.
        int keySize = size2 + (i == 0 ? 0 : 4 - i) + 4;
        int valueSize = Utf8Utils.utf8Length(this.value);
        if (valueSize < 254) {
            valueSize++;
        } else {
            valueSize += 4;
        }
        int j = valueSize & 3;
        // Example: key "ab" is 2 bytes, becomes 3 with its prefix, pads to 4, and adding 4 for the
        // id gives 8. Value "hello" is 5 bytes, becomes 6 with its prefix and pads to 8, for a
        // total of 16.
        return valueSize + (j == 0 ? 0 : 4 - j) + keySize;
    }
}
