/*
 * TlObject holding a title and a list of TlObjects, written as the string followed by a vector of
 * those objects. The static FACTORY, built with kind 0, is the SchemaFactory branch that reads
 * them back in the same field order.
 */
package com.mimezo.payment;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class BankCardData implements TlSerializable, TlObject {
    public static final SchemaFactory FACTORY = new SchemaFactory(0);
    public String title;
    public ArrayList openUrls;

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.title);
        // Each element is cast to TlObject and written in full, so every entry in openUrls must be
        // a TlObject or writing throws ClassCastException partway through the vector.
        Iterator iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.openUrls);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(tlStream);
        }
    }

    @Override
    public final int getSize() {
        int iUtf8Length = Utf8Utils.utf8Length(this.title);
        // Length of the padded string plus 4: a 4-byte title takes 1 length byte, 5 rounds up to
        // 8, then 4 more gives 12, and an empty openUrls adds 8 for a total of 20. Titles of 254
        // bytes or more use a 4-byte length prefix instead.
        int i = iUtf8Length + (iUtf8Length < 254 ? 1 : 4);
        int i2 = i & 3;
        int i3 = i + (i2 == 0 ? 0 : 4 - i2) + 4;
        int size = 8;
        Iterator iterator = this.openUrls.iterator();
        while (iterator.hasNext()) {
            size += ((TlObject) iterator.next()).getSize();
        }
        return i3 + size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankCardData)) {
            return false;
        }
        BankCardData bankCardData = (BankCardData) obj;
        if (!Intrinsics.areEqual(this.title, bankCardData.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.openUrls, bankCardData.openUrls);
    }

    @Override
    public final int hashCode() {
        return this.openUrls.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendListAndChar(new StringBuilder("BankCardData(title=").append(this.title).append(", openUrls="), this.openUrls, ')');
    }

    @Override
    public final int getConstructorId() {
        return 1042605427;
    }
}
