package com.mimezo.api;

import com.mimezo.schema.ThemeColors;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Identifiable2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serialized as a flags word followed by fields. The optional document, url and sticker go on the
 * wire only when their flag bit is set, so readers depend on the flag word matching the fields
 * that follow.
 */
public final class AppUpdateItem implements TermsOfServiceRequest {

    public static final SchemaFactory CREATOR = new SchemaFactory(1);
    public boolean canNotSkip;
    public int id;
    public Identifiable2 document;
    public ArrayList entities;
    public String text;
    public Identifiable2 sticker;
    public String url;
    public String version;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // The optional fields are read into locals once, so the flag bits and the conditional
        // writes below test the same values.
        Identifiable2 identifiable2 = this.sticker;
        String str = this.url;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        int i = this.canNotSkip ? 1 : 0;
        Identifiable2 identifiable22 = this.document;
        boolean z = identifiable22 != null;
        boolean z2 = str != null;
        boolean z3 = identifiable2 != null;
        // Flags: bit 0 canNotSkip, bit 1 document, bit 2 url, bit 3 sticker
        tlStream.writeInt32(i | (z ? 2 : 0) | (z2 ? 4 : 0) | (z3 ? 8 : 0));
        // The order after the flags is fixed: id, version, text, the entities vector, then the
        // optional fields in bit order. getSize sums the same pieces.
        tlStream.writeInt32(this.id);
        tlStream.writeString(this.version);
        tlStream.writeString(this.text);
        Iterator vector = Serializer.writeVector(tlStream, 481674261, this.entities);
        while (vector.hasNext()) {
            ((TlObject) vector.next()).write(tlStream);
        }
        if (z) {
            // This check cannot fail, because z was computed from this same local.
            Intrinsics.checkNotNull(identifiable22);
            identifiable22.write(tlStream);
        }
        if (z2) {
            Intrinsics.checkNotNull(str);
            tlStream.writeString(str);
        }
        if (z3) {
            Intrinsics.checkNotNull(identifiable2);
            identifiable2.write(tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -860107216;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateItem)) {
            return false;
        }
        AppUpdateItem appUpdateItem = (AppUpdateItem) obj;
        return this.canNotSkip == appUpdateItem.canNotSkip && this.id == appUpdateItem.id && Intrinsics.areEqual(this.version, appUpdateItem.version) && Intrinsics.areEqual(this.text, appUpdateItem.text) && Intrinsics.areEqual(this.entities, appUpdateItem.entities) && Intrinsics.areEqual(this.document, appUpdateItem.document) && Intrinsics.areEqual(this.url, appUpdateItem.url) && Intrinsics.areEqual(this.sticker, appUpdateItem.sticker);
    }

    @Override
    public final int hashCode() {
        int hashString = Serializer.hashString(Serializer.hashString(((((this.canNotSkip ? 1231 : 1237) * 31) + this.id) * 31), 31, this.version), 31, this.text);
        int accept = ThemeColors.addHash(this.entities, hashString, 31);
        Identifiable2 identifiable2 = this.document;
        int hashCode = (accept + (identifiable2 != null ? identifiable2.hashCode() : 0)) * 31;
        String str = this.url;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Identifiable2 identifiable22 = this.sticker;
        return hashCode2 + (identifiable22 != null ? identifiable22.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "AppUpdateItem(canNotSkip=" + this.canNotSkip + ", id=" + this.id + ", version=" + this.version
                + ", text=" + this.text + ", entities=" + this.entities + ", document=" + this.document
                + ", url=" + this.url + ", sticker=" + this.sticker + ")";
    }

    @Override
    public final int getSize() {
        // The 8 covers the constructor id and the flags word. An absent optional field adds 0
        // bytes.
        Identifiable2 identifiable2 = this.document;
        int size = identifiable2 != null ? identifiable2.getSize() : 0;
        int i = size + 8;
        String str = this.url;
        int i2;
        if (str == null) {
            i2 = 0;
        } else {
            // String length prefix, padded to a multiple of 4 bytes
            int calculateUtf8Length = Utf8Utils.utf8Length(str);
            // A length under 254 takes a one-byte prefix and a longer one takes four. The total is
            // then padded to a multiple of 4: "hello" is 1+5=6, padded to 8, while 300 bytes is
            // 304 and needs no padding.
            int i3 = calculateUtf8Length < 254 ? calculateUtf8Length + 1 : calculateUtf8Length + 4;
            int i4 = i3 & 3;
            i2 = i3 + (i4 == 0 ? 0 : 4 - i4);
        }
        Identifiable2 identifiable22 = this.sticker;
        // The trailing 4 is the id int.
        int i5 = i + i2 + (identifiable22 != null ? identifiable22.getSize() : 0) + 4;
        int calculateUtf8Length2 = Utf8Utils.utf8Length(this.version);
        int i6 = calculateUtf8Length2 < 254 ? calculateUtf8Length2 + 1 : calculateUtf8Length2 + 4;
        int i7 = i6 & 3;
        int i8 = i6 + (i7 == 0 ? 0 : 4 - i7) + i5;
        int calculateUtf8Length3 = Utf8Utils.utf8Length(this.text);
        int i9 = calculateUtf8Length3 < 254 ? calculateUtf8Length3 + 1 : calculateUtf8Length3 + 4;
        int i10 = i9 & 3;
        int i11 = i9 + (i10 == 0 ? 0 : 4 - i10) + i8;
        // The vector starts at 8 bytes for its constructor id and element count, so entities must
        // be non-null and an empty list still costs 8.
        int i12 = 8;
        for (TlObject tlObject : (ArrayList<TlObject>) this.entities) {
            i12 += tlObject.getSize();
        }
        return i11 + i12;
    }
}
