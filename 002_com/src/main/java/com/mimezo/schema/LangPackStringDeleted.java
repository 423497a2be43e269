/*
 * Holds only a language-pack key and serializes it as one TL string after the constructor id;
 * getKey exposes it through KeyedObject. Equality and hashing use the key alone, which must be
 * non-null for hashCode and getSize.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class LangPackStringDeleted implements KeyedObject {

    public static final ConstructorHolderTwentyOne FACTORY = new ConstructorHolderTwentyOne(29);

    public String key;

    @Override
    public int getConstructorId() {
        return 695856818;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.key);
    }

    public String toString() {
        return Serializer.closeWithString(new StringBuilder("LangPackStringDeleted(key="), this.key, ')');
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LangPackStringDeleted)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, ((LangPackStringDeleted) obj).key);
    }

    /**
     * Example: a 5-byte key needs 6 bytes with its length byte and 2 bytes of padding to reach 8,
     * and adding 4 for the constructor id gives 12. A 300-byte key takes 304, already aligned,
     * giving 308.
     */
    @Override
    public int getSize() {
        int utf8Length = Utf8Utils.utf8Length(this.key);
        int length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
        int padding = length & 3;
        return length + (padding != 0 ? 4 - padding : 0) + 4;
    }
}
