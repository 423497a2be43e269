/*
 * Holds one phone contact, a 64-bit client id plus phone, first name and last name, as a payload
 * that can be serialized. writeBody writes the four fields in a fixed order, and write passes the
 * object to Serializer.writeBoxed. getSize predicts the encoded byte count from the same fields,
 * so writeBody and getSize must change together. equals and hashCode compare all four fields,
 * which lets instances serve as set members or map keys.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlPayload;

public final class InputPhoneContact implements TlPayload {

    /**
     * Shared static reader for this type, created once when the class loads.
     */
    public static final SchemaDeserializer DESERIALIZER = new SchemaDeserializer(9);
    public long clientId;
    public String phone;
    public String firstName;
    public String lastName;

    public InputPhoneContact(String phone, String firstName, long clientId, String lastName) {
        this.clientId = clientId;
        this.phone = phone;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // This is the wire order: id first, then phone, first name and last name. getSize assumes
        // the same layout.
        stream.writeInt64(this.clientId);
        stream.writeString(this.phone);
        stream.writeString(this.firstName);
        stream.writeString(this.lastName);
    }

    public static final int static_CONSTRUCTOR_ID = -208488460;

    public InputPhoneContact() {
        // The defaults are empty strings and a zero id, so every string field of a default
        // instance starts out non-null.
        this("", "", 0L, "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputPhoneContact)) return false;
        InputPhoneContact o = (InputPhoneContact) other;
        if (this.clientId != o.clientId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, o.phone)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, o.firstName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, o.lastName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long v = this.clientId;
        // Folds the 64-bit id into an int the way Long.hashCode does, by XORing its high and low
        // 32 bits.
        int result = (int) (v ^ (v >>> 32));
        result = 31 * result + this.phone.hashCode();
        result = 31 * result + this.firstName.hashCode();
        result = 31 * result + this.lastName.hashCode();
        return result;
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputPhoneContact(clientId=").append(this.clientId).append(", phone=").append(this.phone).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // Starts at 12: 4 bytes for the constructor id plus 8 for clientId.
        int s = 12;
        // each string: length prefix (1 or 4 bytes) plus its bytes, padded to a multiple of 4
        String str = this.phone;
        // A null string adds no bytes to the count.
        if (str != null) {
            int v = Utf8Utils.utf8Length(str);
            // A string under 254 bytes takes a 1-byte length prefix, and a longer one takes 4
            // bytes. For example, a 4-byte phone "+123" gives 5, padded to 8, while a 254-byte
            // name gives 258, padded to 260.
            v += (v < 254 ? 1 : 4);
            s += v + ((v & 3) == 0 ? 0 : (4 - (v & 3)));
        }
        String str2 = this.firstName;
        if (str2 != null) {
            int v = Utf8Utils.utf8Length(str2);
            v += (v < 254 ? 1 : 4);
            s += v + ((v & 3) == 0 ? 0 : (4 - (v & 3)));
        }
        String str3 = this.lastName;
        if (str3 != null) {
            int v = Utf8Utils.utf8Length(str3);
            v += (v < 254 ? 1 : 4);
            s += v + ((v & 3) == 0 ? 0 : (4 - (v & 3)));
        }
        return s;
    }
}
