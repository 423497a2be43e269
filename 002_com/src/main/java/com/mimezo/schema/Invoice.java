/*
 * Describes an invoice: eight boolean options, a currency code, a list of price objects and
 * optional tip settings. writeBody packs the booleans and a tip-presence bit into one flags int.
 * It then writes the currency and the prices vector, and writes the maximum tip and the suggested
 * tip list only when both are set. getSize follows the same branches, so any change to which
 * fields are written must be mirrored there. equals and hashCode cover every field, and a null tip
 * field hashes as 0.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.TlStandaloneType;

import java.util.ArrayList;
import java.util.Iterator;

public final class Invoice implements TlStandaloneType, TlObject {

    public static final ConstructorHolderTwentyOne DESERIALIZER = new ConstructorHolderTwentyOne(7);
    public boolean test;
    public boolean nameRequested;
    public boolean phoneRequested;
    public boolean emailRequested;
    public boolean shippingAddressRequested;
    public boolean flexible;
    public boolean phoneToProvider;
    public boolean emailToProvider;
    public String currency;
    public ArrayList prices;
    /**
     * Optional, and written only together with suggestedTipAmounts.
     */
    public Long maxTipAmount;
    /**
     * Optional list of Number values, each written as a 64-bit integer.
     */
    public ArrayList suggestedTipAmounts;

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        ArrayList list = this.suggestedTipAmounts;
        Long v = this.maxTipAmount;
        // tip fields are only written when both are present (flag 256)
        boolean hasTipInfo = v != null && list != null;
        // The bit values are test 1, nameRequested 2, phoneRequested 4, emailRequested 8,
        // shippingAddressRequested 16, flexible 32, phoneToProvider 64, emailToProvider 128 and
        // tips 256. For example, test plus emailRequested with both tip fields set gives 1 + 8 +
        // 256 = 265.
        int flags = (this.test ? 1 : 0) | (hasTipInfo ? 256 : 0) | (this.nameRequested ? 2 : 0) | (this.phoneRequested ? 4 : 0) | (this.emailRequested ? 8 : 0) | (this.shippingAddressRequested ? 16 : 0) | (this.flexible ? 32 : 0) | (this.phoneToProvider ? 64 : 0) | (this.emailToProvider ? 128 : 0);
        stream.writeInt32(flags);
        // currency is written here without a null check, and getSize measures it unconditionally,
        // so it must be set before serializing.
        stream.writeString(this.currency);
        // prices is written as a vector even when it is empty, and each element writes itself.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.prices);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        // If only one of the two tip fields is set, neither is written and flag 256 stays clear,
        // so readers never see half of the tip data.
        if (v != null && hasTipInfo) {
            Serializer.writeLong(v, stream);
        }
        if (list != null && hasTipInfo) {
            Iterator tipIterator = Serializer.beginVector(list, stream, 481674261);
            while (tipIterator.hasNext()) {
                stream.writeInt64(((Number) tipIterator.next()).longValue());
            }
        }
    }

    public static final int static_CONSTRUCTOR_ID = 215516896;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Invoice)) return false;
        Invoice o = (Invoice) other;
        if (this.test != o.test) return false;
        if (this.nameRequested != o.nameRequested) return false;
        if (this.phoneRequested != o.phoneRequested) return false;
        if (this.emailRequested != o.emailRequested) return false;
        if (this.shippingAddressRequested != o.shippingAddressRequested) return false;
        if (this.flexible != o.flexible) return false;
        if (this.phoneToProvider != o.phoneToProvider) return false;
        if (this.emailToProvider != o.emailToProvider) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currency, o.currency)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.prices, o.prices)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.maxTipAmount, o.maxTipAmount)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.suggestedTipAmounts, o.suggestedTipAmounts)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int result = this.test ? 1231 : 1237;
        result = 31 * result + (this.nameRequested ? 1231 : 1237);
        result = 31 * result + (this.phoneRequested ? 1231 : 1237);
        result = 31 * result + (this.emailRequested ? 1231 : 1237);
        result = 31 * result + (this.shippingAddressRequested ? 1231 : 1237);
        result = 31 * result + (this.flexible ? 1231 : 1237);
        result = 31 * result + (this.phoneToProvider ? 1231 : 1237);
        result = 31 * result + (this.emailToProvider ? 1231 : 1237);
        result = 31 * result + this.currency.hashCode();
        result = 31 * result + this.prices.hashCode();
        Long v = this.maxTipAmount;
        result = 31 * result + (v == null ? 0 : v.hashCode());
        ArrayList list = this.suggestedTipAmounts;
        result = 31 * result + (list == null ? 0 : list.hashCode());
        return result;
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Invoice(test=").append(this.test).append(", nameRequested=").append(this.nameRequested).append(", phoneRequested=").append(this.phoneRequested).append(", emailRequested=").append(this.emailRequested).append(", shippingAddressRequested=").append(this.shippingAddressRequested).append(", flexible=").append(this.flexible).append(", phoneToProvider=").append(this.phoneToProvider).append(", emailToProvider=").append(this.emailToProvider).append(", currency=").append(this.currency).append(", prices=").append(this.prices).append(", maxTipAmount=").append(this.maxTipAmount).append(", suggestedTipAmounts=").append(this.suggestedTipAmounts).append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // 16 covers the constructor id, the flags int and the 8-byte header of the prices vector.
        int s = 16;
        Long v = this.maxTipAmount;
        ArrayList list = this.suggestedTipAmounts;
        if (v != null && list != null) {
            // Adds 8 for maxTipAmount and 8 for the tip vector header, then 8 per suggested
            // amount. For example, three suggestions add 16 + 24 = 40.
            s += 8 + 8;
            for (Object obj : list) {
                ((Number) obj).longValue();
                s += 8;
            }
        }
        int cs = Utf8Utils.utf8Length(this.currency);
        cs += (cs < 254 ? 1 : 4);
        // Uses the same string rule as elsewhere: a 1-byte prefix under 254 bytes, otherwise 4,
        // padded to a multiple of 4. A 3-byte code such as "USD" therefore takes exactly 4 bytes.
        s += cs + ((cs & 3) == 0 ? 0 : (4 - (cs & 3)));
        for (Object obj : this.prices) {
            s += ((TlObject) obj).getSize();
        }
        return s;
    }
}
