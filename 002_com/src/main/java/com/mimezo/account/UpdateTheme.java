/*
 * A request to change a theme. format and theme are always sent, while slug, title, document and
 * settings are optional and are announced by bits 1, 2, 4 and 8 of a leading flags word. writeBody
 * writes the flags, then format and theme, then each present optional in that fixed order. getSize
 * reproduces the same byte count using the string length rules. parseResponse decodes a boxed
 * Theme via Theme.ADAPTER.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.InputReportReason;
import com.mimezo.schema.Theme;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateTheme implements TlMethod {

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(20);

    /**
     * format and theme are required. writeBody, hashCode and getSize dereference them without null
     * checks.
     */
    public String format;

    public InputReportReason theme;

    public String slug;

    public String title;

    public InputDocument document;

    /**
     * When settings is set, it is written as a vector of objects behind a vector header.
     */
    public ArrayList settings;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        ArrayList arrayList;
        TlObject tlObject;
        String str;
        // The fields are copied into locals first, so the flags and the conditional writes are
        // decided from the same values.
        arrayList = settings;
        tlObject = document;
        str = title;
        Intrinsics.checkNotNullParameter(stream, "stream");
        String str2 = slug;
        boolean hasSlug = str2 != null;
        boolean hasTitle = str != null;
        boolean hasDocument = tlObject != null;
        boolean hasSettings = arrayList != null;
        // Flags example: slug and settings set, with title and document null, gives 1 | 8 = 9.
        int flags = 0 | (hasSlug ? 1 : 0) | (hasTitle ? 2 : 0) | (hasDocument ? 4 : 0) | (hasSettings ? 8 : 0);
        stream.writeInt32(flags);
        // format and theme come before the optionals and the optionals follow in bit order; a
        // reader decodes in this order, so reordering these writes breaks decoding.
        stream.writeString(format);
        theme.write(stream);
        if (hasSlug) {
            Intrinsics.checkNotNull(str2);
            stream.writeString(str2);
        }
        if (hasTitle) {
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
        if (hasDocument) {
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(stream);
        }
        if (hasSettings) {
            // writeVector emits the vector header with the given id and returns an iterator, so
            // the elements land right after the header.
            Iterator iterator = Serializer.writeVector(arrayList, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
    }

    @Override
    public int getConstructorId() {
        return 737414348;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTheme)) {
            return false;
        }
        UpdateTheme updateTheme = (UpdateTheme) obj;
        if (!Intrinsics.areEqual(this.format, updateTheme.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.theme, updateTheme.theme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, updateTheme.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, updateTheme.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.document, updateTheme.document)) {
            return false;
        }
        return Intrinsics.areEqual(this.settings, updateTheme.settings);
    }

    @Override
    public TlObject parseResponse(com.mimezo.tgnet.NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Theme) Serializer.readBoxed(Theme.ADAPTER, stream);
    }

    public int hashCode() {
        // The fields are combined in declaration order with a multiplier of 31, and each null
        // optional adds 0.
        int iHashCode = this.format.hashCode() * 31;
        int iHashCode2 = this.theme.hashCode();
        String str = this.slug;
        int iHashCode3 = (iHashCode + iHashCode2) * 31;
        int iHashCode4 = (iHashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;
        int iHashCode5 = (iHashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        InputDocument inputDocument = this.document;
        int iHashCode6 = (iHashCode5 + (inputDocument == null ? 0 : inputDocument.hashCode())) * 31;
        ArrayList arrayList = this.settings;
        return iHashCode6 + (arrayList != null ? arrayList.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        StringBuilder sbU = new StringBuilder("UpdateTheme(format=");
        sbU.append(this.format);
        sbU.append(", theme=");
        sbU.append(this.theme);
        sbU.append(", slug=");
        sbU.append(this.slug);
        sbU.append(", title=");
        sbU.append(this.title);
        sbU.append(", document=");
        sbU.append(this.document);
        sbU.append(", settings=");
        return ToStringAndHash.appendList(sbU, this.settings, ')');
    }

    @Override
    public int getSize() {
        // Strings take a one-byte length below 254, else four bytes, padded to a multiple of 4
        String str = this.slug;
        // Slug example: "abc" is 3 bytes, plus a 1-byte length gives 4, which is already a
        // multiple of 4, so the slug costs 4 bytes.
        int strings = 0;
        if (str != null) {
            int iUtf8Length = Utf8Utils.utf8Length(str);
            // Long example: a 254-byte string grows to 258, 258 & 3 = 2 adds 2 bytes of padding,
            // and the result is 260.
            if (iUtf8Length < 254) {
                iUtf8Length++;
            } else {
                iUtf8Length += 4;
            }
            int i = iUtf8Length & 3;
            strings = iUtf8Length + (i == 0 ? 0 : 4 - i);
        }
        // The 8 covers the constructor id and the flags word, the two 32-bit values that are
        // always written.
        int instances = 8 + strings;
        String str2 = this.title;
        int titleSize = 0;
        if (str2 != null) {
            int iUtf8Length2 = Utf8Utils.utf8Length(str2);
            if (iUtf8Length2 < 254) {
                iUtf8Length2++;
            } else {
                iUtf8Length2 += 4;
            }
            int i3 = iUtf8Length2 & 3;
            titleSize = iUtf8Length2 + (i3 == 0 ? 0 : 4 - i3);
        }
        int iInstances = instances + titleSize;
        TlObject tlObject = this.document;
        if (tlObject != null) {
            iInstances += tlObject.getSize();
        }
        int settingsSize = 0;
        ArrayList arrayList = this.settings;
        if (arrayList != null) {
            // The 8 is the vector header, to which each element's own size is added.
            settingsSize = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                settingsSize += ((TlObject) it.next()).getSize();
            }
        }
        int instances2 = iInstances + settingsSize;
        // format is always present, so it is counted without a null check, using the same
        // length-and-padding rule as the optional strings.
        int iUtf8Length3 = Utf8Utils.utf8Length(this.format);
        if (iUtf8Length3 < 254) {
            iUtf8Length3++;
        } else {
            iUtf8Length3 += 4;
        }
        int i5 = iUtf8Length3 & 3;
        int strings2 = iUtf8Length3 + (i5 == 0 ? 0 : 4 - i5) + instances2;
        // The required theme object's size is added last to the running total.
        return this.theme.getSize() + strings2;
    }
}
