package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is optional. Flag bits are 0 for name, 1 for phone, 2 for email and 3 for
 * shippingAddress. Only the fields that are present follow the flags word, in that bit order.
 */
public final class PaymentRequestedInfo implements TlSerializable, TlObject {
    public static final ObjectCodec2 CREATOR = new ObjectCodec2(9);
    public String email;
    public String name;
    public String phone;
    public PostAddress shippingAddress;

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        // Each field is read once into a local, so the flags word and the body are built from the
        // same values.
        PostAddress postAddress = this.shippingAddress;
        String str = this.email;
        String str2 = this.phone;
        Intrinsics.checkNotNullParameter(aOut, "stream");
        String str3 = this.name;
        int i = 0;
        if (str3 != null) {
            i |= 1;
        }
        if (str2 != null) {
            i |= 2;
        }
        if (str != null) {
            i |= 4;
        }
        if (postAddress != null) {
            i |= 8;
        }
        aOut.writeInt32(i);
        if (str3 != null) {
            aOut.writeString(str3);
        }
        if (str2 != null) {
            aOut.writeString(str2);
        }
        if (str != null) {
            aOut.writeString(str);
        }
        if (postAddress != null) {
            Serializer.writeBoxed(postAddress, aOut);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1868808300;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentRequestedInfo)) {
            return false;
        }
        PaymentRequestedInfo paymentRequestedInfo = (PaymentRequestedInfo) other;
        return Intrinsics.areEqual(this.name, paymentRequestedInfo.name)
                && Intrinsics.areEqual(this.phone, paymentRequestedInfo.phone)
                && Intrinsics.areEqual(this.email, paymentRequestedInfo.email)
                && Intrinsics.areEqual(this.shippingAddress, paymentRequestedInfo.shippingAddress);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        // Null fields add 0, so an object with no fields set hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.phone;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        PostAddress postAddress = this.shippingAddress;
        if (postAddress != null) {
            i = postAddress.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        return "PaymentRequestedInfo(name=" + this.name + ", phone=" + this.phone + ", email=" + this.email + ", shippingAddress=" + this.shippingAddress + ")";
    }

    @Override
    public final int getSize() {
        int i;
        int i2;
        int i7;
        String str = this.name;
        int i12 = 0;
        if (str == null) {
            i = 0;
        } else {
            int utf8Length = Utf8Utils.utf8Length(str);
            int prefixed = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
            // Length prefix, then pad to 4. Example: a 10-byte name gives 11, padded to 12.
            i = prefixed + ((prefixed & 3) == 0 ? 0 : 4 - (prefixed & 3));
        }
        // The 8 covers the constructor id and the flags word, which are always present.
        int i13 = i + 8;
        String str2 = this.phone;
        if (str2 == null) {
            i2 = 0;
        } else {
            int utf8Length2 = Utf8Utils.utf8Length(str2);
            int prefixed2 = utf8Length2 < 254 ? utf8Length2 + 1 : utf8Length2 + 4;
            // A 254-byte phone takes the 4-byte prefix, giving 258, padded to 260.
            i2 = prefixed2 + ((prefixed2 & 3) == 0 ? 0 : 4 - (prefixed2 & 3));
        }
        int i14 = i2 + i13;
        String str3 = this.email;
        if (str3 == null) {
            i7 = 0;
        } else {
            int utf8Length3 = Utf8Utils.utf8Length(str3);
            int prefixed3 = utf8Length3 < 254 ? utf8Length3 + 1 : utf8Length3 + 4;
            i7 = prefixed3 + ((prefixed3 & 3) == 0 ? 0 : 4 - (prefixed3 & 3));
        }
        int i15 = i7 + i14;
        PostAddress postAddress = this.shippingAddress;
        if (postAddress != null) {
            // An absent address adds nothing, and a present one adds its own getSize.
            i12 = postAddress.getSize();
        }
        return i12 + i15;
    }
}
