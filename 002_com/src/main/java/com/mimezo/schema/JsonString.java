/*
 * Wraps one non-null string that writeBody writes as the whole body and getSize measures as a
 * length-prefixed string padded to 4 bytes. The value is final, so equals, hashCode and the
 * computed size do not change after construction.
 */
package com.mimezo.schema;

public final class JsonString implements InputMedia2 {
    public static final ConstructorHolderTwentyOne FACTORY = new ConstructorHolderTwentyOne(14);
    public final String value;

    /**
     * Rejects null through Kotlin's parameter check, so value is non-null for the object's whole
     * life.
     */
    public JsonString(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.value);
    }

    @Override
    public final int getConstructorId() {
        return -1222740358;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JsonString)) {
            return false;
        }
        JsonString jsonString = (JsonString) object;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, jsonString.value);
    }

    @Override
    public final int hashCode() {
        // Safe to call value.hashCode() directly because the constructor rules out null.
        return this.value.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        return com.mimezo.tl.helper.Serializer.appendStringAndChar(new StringBuilder("JsonString(value="), this.value, ')');
    }

    @Override
    public final int getSize() {
        int valueSize;
        String value = this.value;
        if (value == null) {
            valueSize = 0;
        } else {
            // length prefix plus padding to a multiple of 4 bytes
            valueSize = com.mimezo.homecountry.Utf8Utils.utf8Length(value);
            // 1 prefix byte below 254 UTF-8 bytes, 4 otherwise; the padding then rounds up to a
            // multiple of 4.
            valueSize = valueSize < 254 ? valueSize + 1 : valueSize + 4;
            int padding = valueSize & 3;
            if (padding == 0) {
                padding = 0;
            } else {
                padding = 4 - padding;
            }
            valueSize += padding;
        }
        // Adds 4 for the object. Example: "{}" is 2 bytes, 3 with its prefix, plus 1 of padding
        // gives 4, so the result is 8.
        return 4 + valueSize;
    }
}
