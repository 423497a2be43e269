/*
 * Represents a language code with a from-version, a version and a list of serializable keyword
 * entries, written as a string, two int32 values and a vector. getSize adds the aligned string
 * length, 12 fixed bytes, 8 bytes of vector overhead and each entry's own size, so it must change
 * together with writeBody. The vector is written and iterated on every call, so langCode and
 * keywords must both be set before getSize, writeBody or hashCode is used.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.TlStandaloneType;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmojiKeywordsDifference implements TlStandaloneType, TlSerializable {
    public static final ObjectFactory4 CONSTRUCTOR = new ObjectFactory4(7);
    public int fromVersion;
    public String langCode;
    public int version;
    public ArrayList keywords;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The field order here (string, fromVersion, version, vector) is the order a reader must
        // expect.
        stream.writeString(this.langCode);
        stream.writeInt32(this.fromVersion);
        stream.writeInt32(this.version);
        // Elements are cast to TlSerializable and each one writes itself.
        Iterator it = Serializer.writeVectorStart(stream, 481674261, this.keywords);
        while (it.hasNext()) {
            ((TlSerializable) it.next()).write(stream);
        }
    }

    @Override
    public int getSize() {
        int length = Utf8Utils.utf8Length(this.langCode);
        int i = (length < 254 ? 1 : 4) + length;
        int i2 = i & 3;
        int size = 8;
        // Example: a 2-byte langCode gives 3, padded by 1 to 4, plus 12 makes 16. With an empty
        // list the total is 16+8 = 24.
        int i3 = i + (i2 == 0 ? 0 : 4 - i2) + 12;
        Iterator it = this.keywords.iterator();
        while (it.hasNext()) {
            size += ((TlSerializable) it.next()).getSize();
        }
        return i3 + size;
    }

    @Override
    public int getConstructorId() {
        return 1556570557;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmojiKeywordsDifference)) {
            return false;
        }
        EmojiKeywordsDifference other = (EmojiKeywordsDifference) o;
        if (!Intrinsics.areEqual(this.langCode, other.langCode)) {
            return false;
        }
        if (this.fromVersion != other.fromVersion) {
            return false;
        }
        if (this.version != other.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keywords, other.keywords)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences langCode and keywords, so a null in either throws NullPointerException.
        int i = ((this.langCode.hashCode() * 31 + this.fromVersion) * 31 + this.version) * 31;
        return this.keywords.hashCode() + i;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.finishWithObject(new StringBuilder("EmojiKeywordsDifference(langCode=").append(this.langCode).append(", fromVersion=")
                .append(this.fromVersion).append(", version=").append(this.version).append(", keywords="), this.keywords, ')');
    }
}
