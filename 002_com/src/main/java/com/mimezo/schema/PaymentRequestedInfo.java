/*
 * Optional payment details (name, phone, email and a shipping address), any of which may be null.
 * writeBody first writes a flags word with one bit per present field, then only the present fields
 * in that same order. getSize mirrors this layout field by field, and equals, hashCode and
 * toString cover all four fields, treating null as a value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequestedInfo implements TlSerializable, TlObject {
    public static final ObjectCodec2 CREATOR = new ObjectCodec2(9);
    public String email;
    public String name;
    public String phone;
    public PostAddress shippingAddress;

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        PostAddress postAddress = this.shippingAddress;
        String email = this.email;
        String phone = this.phone;
        Intrinsics.checkNotNullParameter(aOut, "stream");
        String name = this.name;
        // Bits are 1 name, 2 phone, 4 email and 8 shippingAddress; for example, setting only name
        // and email gives 5.
        int flags = 0;
        if (name != null) {
            flags |= 1;
        }
        if (phone != null) {
            flags |= 2;
        }
        if (email != null) {
            flags |= 4;
        }
        if (postAddress != null) {
            flags |= 8;
        }
        // The flags word must come first and its bits must match the fields that follow, since
        // nothing else in the body marks which fields are present.
        aOut.writeInt32(flags);
        if (name != null) {
            aOut.writeString(name);
        }
        if (phone != null) {
            aOut.writeString(phone);
        }
        if (email != null) {
            aOut.writeString(email);
        }
        if (postAddress != null) {
            // The address goes through Serializer.writeBoxed, the same helper this class's own
            // write uses, and getSize counts the address's full getSize.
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
        String name = this.name;
        int addressHash = 0;
        // Uses a 31-multiplier fold in field order, with 0 for any null field.
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String phone = this.phone;
        int hashCode2 = (hashCode + (phone == null ? 0 : phone.hashCode())) * 31;
        String email = this.email;
        int hashCode3 = (hashCode2 + (email == null ? 0 : email.hashCode())) * 31;
        PostAddress postAddress = this.shippingAddress;
        if (postAddress != null) {
            addressHash = postAddress.hashCode();
        }
        return hashCode3 + addressHash;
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
        int nameSize;
        int phoneSize;
        int emailSize;
        String name = this.name;
        int addressSize = 0;
        if (name == null) {
            nameSize = 0;
        } else {
            int utf8Length = Utf8Utils.utf8Length(name);
            // A 1-byte length prefix below 254 bytes and 4 bytes otherwise, then padding to a
            // multiple of 4; for example, name "Ann" is 3 bytes, 4 with its prefix and already
            // aligned.
            int prefixed = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
            nameSize = prefixed + ((prefixed & 3) == 0 ? 0 : 4 - (prefixed & 3));
        }
        // 8 covers the flags word and the constructor id, so a value with only that name set sizes
        // to 12.
        int sizeWithName = nameSize + 8;
        String phone = this.phone;
        if (phone == null) {
            phoneSize = 0;
        } else {
            int utf8Length2 = Utf8Utils.utf8Length(phone);
            int prefixed2 = utf8Length2 < 254 ? utf8Length2 + 1 : utf8Length2 + 4;
            phoneSize = prefixed2 + ((prefixed2 & 3) == 0 ? 0 : 4 - (prefixed2 & 3));
        }
        // Example: a 10-byte phone becomes 11 with its prefix and pads to 12.
        int sizeWithPhone = phoneSize + sizeWithName;
        String email = this.email;
        if (email == null) {
            emailSize = 0;
        } else {
            int utf8Length3 = Utf8Utils.utf8Length(email);
            int prefixed3 = utf8Length3 < 254 ? utf8Length3 + 1 : utf8Length3 + 4;
            emailSize = prefixed3 + ((prefixed3 & 3) == 0 ? 0 : 4 - (prefixed3 & 3));
        }
        int sizeWithEmail = emailSize + sizeWithPhone;
        PostAddress postAddress = this.shippingAddress;
        if (postAddress != null) {
            addressSize = postAddress.getSize();
        }
        // With every field null the size is 8: the flags word plus the constructor id.
        return addressSize + sizeWithEmail;
    }
}
