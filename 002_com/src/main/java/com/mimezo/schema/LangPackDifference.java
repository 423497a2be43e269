/*
 * Describes a language pack change for one langCode, from fromVersion to version, with a list of
 * string entries. writeBody writes the code, both version ints, and then the entries as a vector
 * of nested objects. getSize adds the padded string size, the fixed ints, and the vector header
 * plus each entry's size. getSize and hashCode read langCode and strings without null checks, so
 * both must be set before either runs.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class LangPackDifference implements TlSerializable, TlObject {

    public static final ConstructorHolderTwentyOne CREATOR = new ConstructorHolderTwentyOne(27);

    public String langCode;

    public int fromVersion;

    public int version;

    public ArrayList strings;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(langCode);
        stream.writeInt32(fromVersion);
        stream.writeInt32(version);
        // Every element of strings must be a TlObject, and each is written with its own write
        // method inside the vector.
        Iterator iterator = Serializer.startVector(stream, 481674261, strings);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return -209337866;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LangPackDifference)) {
            return false;
        }
        LangPackDifference that = (LangPackDifference) other;
        if (!Intrinsics.areEqual(langCode, that.langCode)) {
            return false;
        }
        if (fromVersion != that.fromVersion) {
            return false;
        }
        if (version != that.version) {
            return false;
        }
        return Intrinsics.areEqual(strings, that.strings);
    }

    public int hashCode() {
        // Standard 31-based combination over all four fields in declaration order; a null langCode
        // or strings throws here.
        return ((((langCode.hashCode() * 31) + fromVersion) * 31)
                + version) * 31
                + strings.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LangPackDifference(langCode=").append(langCode).append(", fromVersion=").append(fromVersion).append(", version=").append(version).append(", strings=");
        return ToStringAndHash.appendList(sb, strings, ')');
    }

    @Override
    public int getSize() {
        int size;
        // length prefix of one byte below 254, else four; the whole is padded to four bytes
        int langCodeSize = Utf8Utils.utf8Length(langCode);
        int langCodePadding = 0;
        int langCodeHeaderSize = langCodeSize < 254 ? 1 : 4;
        int langCodeTrailingBytes = (langCodeSize + langCodeHeaderSize) & 3;
        if (langCodeTrailingBytes != 0) {
            langCodePadding = 4 - langCodeTrailingBytes;
        }
        int langCodeSize2 = langCodeSize + langCodeHeaderSize + langCodePadding;
        ArrayList arrayList = strings;
        int stringsSize = 8;
        for (TlObject element : (ArrayList<TlObject>) arrayList) {
            stringsSize += element.getSize();
        }
        // The three 4s are fromVersion, version and the 4 bytes counted beyond the body. With
        // langCode "en" and an empty list, the total is 4 + 12 + 8 = 24.
        size = langCodeSize2 + 4 + 4 + 4;
        return size + stringsSize;
    }
}
