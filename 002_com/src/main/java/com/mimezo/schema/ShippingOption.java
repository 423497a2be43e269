/*
 * Describes one shipping option, with an id, a title and a list of price objects, and writes it in
 * tagged binary form. writeBody emits the two strings and then a vector whose elements write
 * themselves, and getSize counts the same bytes. id, title and prices must be set, and every
 * element of prices must be a TlObject, otherwise the casts and dereferences throw.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShippingOption implements TlSerializable, TlObject {
    public static final TlFactoryStatsGroup TYPE = new TlFactoryStatsGroup(11);
    public String id;
    public String title;
    public ArrayList prices;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(id);
        stream.writeString(title);

        // writeVectorHeader writes a header using the constant 481674261 and returns an iterator.
        // The loop casts each element it yields to TlObject and lets it write itself, in list
        // order.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, prices);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1239335713;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShippingOption)) {
            return false;
        }
        ShippingOption other = (ShippingOption) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prices, other.prices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id.hashCode is called directly, so a null id throws. title is mixed in through
        // Serializer.mixHash.
        int q = Serializer.mixHash(this.id.hashCode() * 31, 31, this.title);
        return this.prices.hashCode() + q;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.closeWithList(new StringBuilder("ShippingOption(id=").append(this.id).append(", title=").append(this.title).append(", prices="), 
                this.prices, ')');
    }

    @Override
    public final int getSize() {
        int len;

        // id
        String str = this.id;
        int dataLen = Utf8Utils.utf8Length(str);
        if (dataLen < 254) {
            len = dataLen + 1;
        } else {
            len = dataLen + 4;
        }
        int pad = len & 3;
        // The trailing 4 is the extra 4 bytes each type counts beyond its body, added at this
        // point.
        len += (pad == 0 ? 0 : 4 - pad) + 4;

        // title
        String str2 = this.title;
        int dataLen2 = Utf8Utils.utf8Length(str2);
        if (dataLen2 < 254) {
            dataLen2++;
        } else {
            dataLen2 += 4;
        }
        int pad2 = dataLen2 & 3;
        len += (pad2 == 0 ? 0 : 4 - pad2) + dataLen2;

        // prices
        ArrayList list = this.prices;
        // 8 bytes for the vector header, then each element's own size is added, so an empty list
        // costs 8.
        int vecLen = 8;
        for (TlObject item : (ArrayList<TlObject>) list) {
            vecLen += item.getSize();
        }

        return len + vecLen;
    }
}
