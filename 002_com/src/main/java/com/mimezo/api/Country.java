/*
 * Holds one country entry: a hidden flag, an ISO code, a default name, an optional localized name
 * and a list of country code objects. writeBody emits a flags word, then iso2 and defaultName,
 * then name when present, then the code list as a vector in which each element calls its own
 * write. write hands boxed output to Serializer.writeBoxed. getSize walks the same layout to
 * predict the byte count, so a change to writeBody has to be matched there. equals and hashCode
 * cover all five fields.
 */
package com.mimezo.api;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;
import java.util.Iterator;

public final class Country implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final SchemaFactory CREATOR = new SchemaFactory(3);

    public boolean hidden;

    public String iso2;

    public String defaultName;

    public String name;

    /**
     * Must be non-null: hashCode and getSize call methods on this list directly, with no fallback
     * like the one name has.
     */
    public ArrayList countryCodes;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Presence is derived from null rather than stored, so setting name to null clears flag
        // bit 1 and drops the string from the output.
        boolean hasName = this.name != null;
        // flags: bit 0 = hidden, bit 1 = name present
        stream.writeInt32((this.hidden ? 1 : 0) | (hasName ? 2 : 0));
        stream.writeString(this.iso2);
        stream.writeString(this.defaultName);
        // Written only when bit 1 is set; the order iso2, defaultName, name, codes is the layout
        // that getSize assumes.
        if (hasName) {
            String value = this.name;
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            stream.writeString(value);
        }
        // The code list is written every time, with no flag bit of its own, so it has no absent
        // state.
        Iterator iterator = com.mimezo.tl.helper.Serializer.beginVector(stream, 481674261, this.countryCodes);
        while (iterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1014526429;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Country)) return false;
        Country country = (Country) obj;
        if (this.hidden != country.hidden) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iso2, country.iso2)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.defaultName, country.defaultName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, country.name)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countryCodes, country.countryCodes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the string
        // fields are then folded in with factor 31, in the same order that equals checks them.
        int result = com.mimezo.tl.helper.Serializer.hashWith(com.mimezo.tl.helper.Serializer.hashWith((this.hidden ? 1231 : 1237) * 31, 31, this.iso2), 31, this.defaultName);
        String name = this.name;
        // A null name adds 0, which keeps the hash defined for an entry without a localized name.
        return ((result + (name == null ? 0 : name.hashCode())) * 31) + this.countryCodes.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Country(hidden=");
        sb.append(this.hidden);
        sb.append(", iso2=");
        sb.append(this.iso2);
        sb.append(", defaultName=");
        sb.append(this.defaultName);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", countryCodes=");
        return ToStringAndHash.appendAndClose(sb, this.countryCodes, ')');
    }

    @Override
    public final int getSize() {
        // strings take a length prefix and are padded to a multiple of 4 bytes
        int stringSize;
        // A null name counts 0 bytes because writeBody skips it. Otherwise the count is the UTF-8
        // length plus a 1-byte prefix below 254 bytes or a 4-byte prefix from 254 up, rounded up
        // to a multiple of 4. Example: a 5-byte name gives 6, padding 2, total 8.
        String str = this.name;
        if (str == null) {
            stringSize = 0;
        } else {
            int utf8Len = Utf8Utils.utf8Length(str);
            int s = utf8Len >= 254 ? utf8Len + 4 : utf8Len + 1;
            int pad = s & 3;
            stringSize = s + (pad != 0 ? 4 - pad : 0);
        }
        String value = this.iso2;
        int valueLen = Utf8Utils.utf8Length(value);
        int length = valueLen >= 254 ? valueLen + 4 : valueLen + 1;
        // The constant 8 covers the flags word plus the 4-byte word that the bodiless types in
        // this package count as their whole size. Example: iso2 "US" is 2 bytes, 3 with its
        // prefix, and is padded to 4.
        int sizeWithIso2 = stringSize + 8 + (length + ((length & 3) != 0 ? 4 - (length & 3) : 0));
        String defaultNameValue = this.defaultName;
        int defaultNameLen = Utf8Utils.utf8Length(defaultNameValue);
        int defaultNameLength = defaultNameLen >= 254 ? defaultNameLen + 4 : defaultNameLen + 1;
        int result = sizeWithIso2 + defaultNameLength + ((defaultNameLength & 3) != 0 ? 4 - (defaultNameLength & 3) : 0);
        Iterable iterable = this.countryCodes;
        Iterator it = iterable.iterator();
        // Starts at 8, so an empty list still costs 8 bytes; each element then adds its own
        // getSize.
        int codesSize = 8;
        while (it.hasNext()) {
            codesSize += ((com.mimezo.tl2.TlObject) it.next()).getSize();
        }
        return codesSize + result;
    }
}
