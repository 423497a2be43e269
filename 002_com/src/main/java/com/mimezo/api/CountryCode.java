/*
 * Holds a country calling code with two optional string lists, prefixes and patterns. writeBody
 * writes a flags word recording which lists are present, then the code string, then each present
 * list as a vector of bare strings. A null list is left out entirely, while an empty list still
 * counts 8 bytes in getSize. getSize follows the same layout to predict the byte count and must
 * change together with writeBody. equals and hashCode treat a null list and an empty list as
 * different values.
 */
package com.mimezo.api;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;
import java.util.Iterator;

public final class CountryCode implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final SchemaFactory CREATOR = new SchemaFactory(4);

    /**
     * Must be non-null: hashCode calls hashCode on it directly.
     */
    public String countryCode;

    public ArrayList prefixes;

    public ArrayList patterns;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Presence comes from null checks alone, so an empty list is still flagged present and is
        // written with zero elements.
        boolean hasPrefixes = this.prefixes != null;
        boolean hasPatterns = this.patterns != null;
        // flags: bit 0 = prefixes present, bit 1 = patterns present
        stream.writeInt32((hasPatterns ? 2 : 0) | (hasPrefixes ? 1 : 0));
        stream.writeString(this.countryCode);
        if (hasPrefixes) {
            // Each element is written with writeString as a bare string, not as a boxed object.
            // The country code list in Country is written differently.
            Iterator iterator = com.mimezo.tl.helper.Serializer.openVector(this.prefixes, stream, 481674261);
            while (iterator.hasNext()) {
                stream.writeString((String) iterator.next());
            }
        }
        if (hasPatterns) {
            Iterator iterator2 = com.mimezo.tl.helper.Serializer.openVector(this.patterns, stream, 481674261);
            while (iterator2.hasNext()) {
                stream.writeString((String) iterator2.next());
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return 1107543535;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CountryCode)) return false;
        CountryCode countryCode = (CountryCode) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countryCode, countryCode.countryCode)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.prefixes, countryCode.prefixes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.patterns, countryCode.patterns)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // countryCode must be non-null here. The two lists fall back to 0 when absent, and factor
        // 31 follows the same field order as equals.
        int result = this.countryCode.hashCode() * 31;
        ArrayList prefixes = this.prefixes;
        int withPrefixes = (result + (prefixes == null ? 0 : prefixes.hashCode())) * 31;
        ArrayList patterns = this.patterns;
        return withPrefixes + (patterns != null ? patterns.hashCode() : 0);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CountryCode(countryCode=");
        sb.append(this.countryCode);
        sb.append(", prefixes=");
        sb.append(this.prefixes);
        sb.append(", patterns=");
        return ToStringAndHash.appendAndClose(sb, this.patterns, ')');
    }

    @Override
    public final int getSize() {
        // strings take a length prefix and are padded to a multiple of 4 bytes
        ArrayList prefixes = this.prefixes;
        // An absent list costs nothing, which matches its cleared flag bit. A present list starts
        // at 8 bytes before any strings. Example: prefixes ["1"] gives 8 plus 1+1=2, padded to 4,
        // total 12.
        int prefixesSize = prefixes == null ? 0 : 8;
        if (prefixes != null) {
            Iterator it = prefixes.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                int strSize;
                // A null element inside the list counts 0 bytes here.
                if (str == null) {
                    strSize = 0;
                } else {
                    int strLen = Utf8Utils.utf8Length(str);
                    int s = strLen >= 254 ? strLen + 4 : strLen + 1;
                    int pad = s & 3;
                    strSize = s + (pad != 0 ? 4 - pad : 0);
                }
                prefixesSize += strSize;
            }
        }
        // The extra 8 covers the flags word and one more 4-byte word that come before the code
        // string.
        int sizeSoFar = prefixesSize + 8;
        ArrayList patterns = this.patterns;
        int patternsSize = patterns == null ? 0 : 8;
        if (patterns != null) {
            Iterator it2 = patterns.iterator();
            while (it2.hasNext()) {
                String str2 = (String) it2.next();
                int strSize;
                if (str2 == null) {
                    strSize = 0;
                } else {
                    int strLen = Utf8Utils.utf8Length(str2);
                    int s = strLen >= 254 ? strLen + 4 : strLen + 1;
                    int pad = s & 3;
                    strSize = s + (pad != 0 ? 4 - pad : 0);
                }
                patternsSize += strSize;
            }
        }
        int result = sizeSoFar + patternsSize;
        String value = this.countryCode;
        int valueLen = Utf8Utils.utf8Length(value);
        // Same prefix and padding rule as the lists. Example: 253 UTF-8 bytes give 254, padded to
        // 256; 254 bytes take the 4-byte prefix, giving 258, padded to 260.
        int length = valueLen >= 254 ? valueLen + 4 : valueLen + 1;
        int padding = 0;
        if ((length & 3) != 0) {
            padding = 4 - (length & 3);
        }
        return result + length + padding;
    }
}
