/*
 * Serializable record of two strings, name and code, written in that order with no flags, so both
 * are always present in the encoding. getSize adds the constructor id to each string's
 * length-prefixed encoding padded to four bytes, following writeBody's order. equals, hashCode and
 * toString use both fields.
 */
package com.mimezo.api2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class TranslateLanguage implements TlSerializable, TlObject {
    public static final ObjectFactory reader = new ObjectFactory(1);
    public String code;
    /**
     * hashCode calls hashCode on both fields directly, so name and code must be non-null when
     * hashing.
     */
    public String name;

    @Override
    public int getConstructorId() {
        return 438838784;
    }

    @Override
    public int getSize() {
        // each string: length prefix plus padding to a multiple of 4 bytes
        int nameLength = Utf8Utils.utf8Length(this.name);
        // Example: name "English" is 7 bytes, 8 with its 1-byte prefix and already aligned. Code
        // "en" takes 4, so the total is 8 + 4 + 4 = 16.
        nameLength += nameLength < 254 ? 1 : 4;
        int namePadding = nameLength & 3;
        int size = nameLength + (namePadding == 0 ? 0 : 4 - namePadding) + 4;
        int codeLength = Utf8Utils.utf8Length(this.code);
        codeLength += codeLength < 254 ? 1 : 4;
        int codePadding = codeLength & 3;
        return codeLength + (codePadding != 0 ? 4 - codePadding : 0) + size;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.name);
        stream.writeString(this.code);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateLanguage)) {
            return false;
        }
        TranslateLanguage translateLanguage = (TranslateLanguage) obj;
        if (!Intrinsics.areEqual(this.name, translateLanguage.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, translateLanguage.code);
    }

    public int hashCode() {
        return (this.name.hashCode() * 31) + this.code.hashCode();
    }

    public String toString() {
        return Serializer.appendField(new StringBuilder("TranslateLanguage(name=").append(this.name).append(", code="), this.code, ')');
    }
}
