/*
 * Company record with flags, identifiers, two strings, an optional photo, a version and a date.
 * writeBody lays these out in a fixed order, with bit 1 of the flags marking whether the photo
 * follows the strings. getSize recomputes the same byte count: the fixed-width fields, each
 * string's prefixed and padded length, and the photo's size only when present. equals and hashCode
 * cover all eight fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class Company implements TlSerializable, TlObject {
    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(4);
    public long accessHash;
    public int date;
    public boolean creator;
    public int id;
    public CompanyPhoto photo;
    public String shortName;
    public String title;
    public int version;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // creator becomes bit 0 and a non-null photo adds bit 1, so a creator with a photo writes
        // flags 3.
        int i = this.creator ? 1 : 0;
        CompanyPhoto companyPhoto = this.photo;
        // flags: bit 0 creator, bit 1 photo
        stream.writeInt32((companyPhoto != null ? 2 : 0) | i);
        stream.writeInt32(this.id);
        stream.writeInt64(this.accessHash);
        stream.writeString(this.title);
        stream.writeString(this.shortName);
        if (companyPhoto != null) {
            // The photo is written only when set, so anything reading this layout must check bit 1
            // before expecting it.
            Serializer.writeObject(companyPhoto, stream);
        }
        stream.writeInt32(this.version);
        stream.writeInt32(this.date);
    }

    @Override
    public final int getConstructorId() {
        return 843382274;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Company)) {
            return false;
        }
        Company company = (Company) obj;
        return this.creator == company.creator && this.id == company.id && this.accessHash == company.accessHash && Intrinsics.areEqual(this.title, company.title) && Intrinsics.areEqual(this.shortName, company.shortName) && Intrinsics.areEqual(this.photo, company.photo) && this.version == company.version && this.date == company.date;
    }

    @Override
    public final int hashCode() {
        // The hash folds in creator (1231 or 1237), id, accessHash with its halves XORed, title,
        // shortName, photo (0 when null), version and date, multiplying by 31 at each step.
        int i = (((this.creator ? 1231 : 1237) * 31) + this.id) * 31;
        long accessHash = this.accessHash;
        int combineHash = Serializer.combineHash(Serializer.combineHash((i + ((int) (accessHash ^ (accessHash >>> 32)))) * 31, 31, this.title), 31, this.shortName);
        CompanyPhoto companyPhoto = this.photo;
        return ((((combineHash + (companyPhoto == null ? 0 : companyPhoto.hashCode())) * 31) + this.version) * 31) + this.date;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Company(creator=");
        sb.append(this.creator);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", date=");
        return ToStringHelper.appendInt(sb, this.date, ')');
    }

    @Override
    public final int getSize() {
        int utf8Length;
        CompanyPhoto companyPhoto = this.photo;
        int size = companyPhoto != null ? companyPhoto.getSize() : 0;
        // 20 fixed bytes: constructor id, flags, the int id and the 8-byte accessHash.
        size += 20;
        // strings: length prefix, then padding to 4 bytes
        int utf8Length2 = Utf8Utils.utf8Length(this.title);
        // Example: a 5-byte title becomes 6 with its prefix and 8 after 2 padding bytes.
        if (utf8Length2 < 254) {
            utf8Length2++;
        } else {
            utf8Length2 += 4;
        }
        int i = utf8Length2 & 3;
        int i2 = utf8Length2 + (i == 0 ? 0 : 4 - i) + size;
        // shortName goes through the same prefix and padding rule as title.
        utf8Length = Utf8Utils.utf8Length(this.shortName);
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int i3 = utf8Length & 3;
        // The trailing 8 covers version and date, which are written after the strings and the
        // photo.
        return Serializer.addSizes(utf8Length, i3 == 0 ? 0 : 4 - i3, i2, 8);
    }
}
