/*
 * Holds one language-pack description and turns it into a binary stream form. writeBody emits a
 * flags int, then the strings and the two counts in a fixed order, with baseLangCode present only
 * when its flag bit is set. getSize must predict the exact byte count of that output, so any field
 * added to writeBody needs a matching term there. equals compares every field, and hashCode and
 * toString also use all of them.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class LangPackLanguage implements TlSerializable, TlObject {

    public static final TlObjectReader2 CREATOR = new TlObjectReader2(28);

    public boolean official;

    public boolean rtl;

    public boolean beta;

    public String name;

    public String nativeName;

    public String langCode;

    public String baseLangCode;

    public String pluralCode;

    public int stringsCount;

    public int translatedCount;

    public String translationsUrl;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit values are official 1, baseLangCode present 2, rtl 4 and beta 8; for example, an
        // official right-to-left pack with a base code gives 1|2|4 = 7.
        int flags = (official ? 1 : 0)
                | (rtl ? 4 : 0)
                | (beta ? 8 : 0);
        boolean hasBaseLangCode = baseLangCode != null;
        if (hasBaseLangCode) flags |= 2;
        stream.writeInt32(flags);
        stream.writeString(name);
        stream.writeString(nativeName);
        stream.writeString(langCode);
        // Reuses the same null test that set bit 2, so the optional string appears in the stream
        // exactly when the flags announce it.
        if (hasBaseLangCode) {
            Intrinsics.checkNotNull(baseLangCode);
            stream.writeString(baseLangCode);
        }
        stream.writeString(pluralCode);
        stream.writeInt32(stringsCount);
        stream.writeInt32(translatedCount);
        stream.writeString(translationsUrl);
    }

    @Override
    public final int getConstructorId() {
        return -288727837;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LangPackLanguage)) return false;
        LangPackLanguage that = (LangPackLanguage) other;
        if (official != that.official) return false;
        if (rtl != that.rtl) return false;
        if (beta != that.beta) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(nativeName, that.nativeName)) return false;
        if (!Intrinsics.areEqual(langCode, that.langCode)) return false;
        if (!Intrinsics.areEqual(baseLangCode, that.baseLangCode)) return false;
        if (!Intrinsics.areEqual(pluralCode, that.pluralCode)) return false;
        if (stringsCount != that.stringsCount) return false;
        if (translatedCount != that.translatedCount) return false;
        if (!Intrinsics.areEqual(translationsUrl, that.translationsUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual chain with multiplier 31; 1231 and 1237 are the values Boolean.hashCode
        // gives for true and false, and a null baseLangCode contributes 0.
        return ((((((((((official ? 1231 : 1237) * 31 + (rtl ? 1231 : 1237)) * 31 + (beta ? 1231 : 1237)) * 31 + name.hashCode()) * 31 + nativeName.hashCode()) * 31 + langCode.hashCode()) * 31 + (baseLangCode == null ? 0 : baseLangCode.hashCode())) * 31 + pluralCode.hashCode()) * 31 + stringsCount) * 31 + translatedCount) * 31 + translationsUrl.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.d(this, stream);
    }

    @Override
    public final String toString() {
        return "LangPackLanguage(official="
                + official + ", rtl="
                + rtl + ", beta="
                + beta + ", name="
                + name + ", nativeName="
                + nativeName + ", langCode="
                + langCode + ", baseLangCode="
                + baseLangCode + ", pluralCode="
                + pluralCode + ", stringsCount="
                + stringsCount + ", translatedCount="
                + translatedCount + ", translationsUrl="
                + translationsUrl + ')';
    }

    @Override
    public final int getSize() {
        // Strings are length-prefixed and padded to a multiple of 4 bytes.
        int size = 8;
        // The starting 8 bytes include the 4-byte flags int. baseLangCode is counted only when
        // non-null, matching writeBody, and summing it before the other strings does not change
        // the total.
        if (baseLangCode != null) {
            int len = Utf8Utils.utf8Length(baseLangCode);
            // Strings shorter than 254 bytes take a 1-byte length prefix, longer ones take 4, and
            // padding then rounds up to a multiple of 4. For example, a 2-byte code becomes 3 and
            // then 4, a 7-byte name becomes 8 with no padding, and a 300-byte URL becomes 304.
            len += len < 254 ? 1 : 4;
            size += len + ((4 - (len & 3)) & 3);
        }
        int len = Utf8Utils.utf8Length(name);
        len += len < 254 ? 1 : 4;
        size += len + ((4 - (len & 3)) & 3);
        len = Utf8Utils.utf8Length(nativeName);
        len += len < 254 ? 1 : 4;
        size += len + ((4 - (len & 3)) & 3);
        len = Utf8Utils.utf8Length(langCode);
        len += len < 254 ? 1 : 4;
        size += len + ((4 - (len & 3)) & 3);
        len = Utf8Utils.utf8Length(pluralCode);
        len += len < 254 ? 1 : 4;
        size += len + ((4 - (len & 3)) & 3);
        // stringsCount and translatedCount
        size += 8;
        // translationsUrl is counted unconditionally, like the other strings that carry no flag
        // bit.
        len = Utf8Utils.utf8Length(translationsUrl);
        len += len < 254 ? 1 : 4;
        size += len + ((4 - (len & 3)) & 3);
        return size;
    }
}
