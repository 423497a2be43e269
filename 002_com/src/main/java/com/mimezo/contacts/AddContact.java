/*
 * Builds a request that carries a phone privacy flag, an InputPaymentCredentialsBase id and three
 * optional strings, and decodes its reply as an UpdateMarker2 via TlReader.listReader. writeBody
 * emits the fields in declared order: the flag as a 32-bit 1 or 0, then the id, then firstName,
 * lastName and phone as strings. getSize must stay in step with that order and encoding, so adding
 * or reordering a field means changing writeBody, getSize, equals and hashCode together.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class AddContact implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(1);
    public boolean addPhonePrivacyException;
    public InputPaymentCredentialsBase id;
    public String firstName;
    public String lastName;
    public String phone;


    public AddContact(boolean addPhonePrivacyException, InputPaymentCredentialsBase id, String firstName, String lastName, String phone) {
        // Only id is checked for null; the strings may be null, and equals, hashCode and getSize
        // handle that through null-safe calls and guards.
        Intrinsics.checkNotNullParameter(id, "id");
        this.addPhonePrivacyException = addPhonePrivacyException;
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
    }



    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean goes out as a full 32-bit word, which is why getSize counts it as 4 of its
        // fixed 8 bytes.
        stream.writeInt32(addPhonePrivacyException ? 1 : 0);
        id.write(stream);
        stream.writeString(firstName);
        stream.writeString(lastName);
        stream.writeString(phone);
    }

    @Override
    public int getConstructorId() {
        return -386636848;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof AddContact)) return false;
        AddContact that = (AddContact) other;
        if(addPhonePrivacyException != that.addPhonePrivacyException) {
            return false;
        }
        if(!Intrinsics.areEqual(id, that.id)) {
            return false;
        }
        if(!Intrinsics.areEqual(firstName, that.firstName)) {
            return false;
        }
        if(!Intrinsics.areEqual(lastName, that.lastName)) {
            return false;
        }
        if(!Intrinsics.areEqual(phone, that.phone)) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        _result = (UpdateMarker2) Serializer.readWithReader(TlReader.listReader, stream);

        return _result;
    }



    @Override
    public int hashCode() {
        int result;

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each later field
        // is folded in by multiplying by 31 and adding, with Objects.hashCode giving 0 for a null
        // string.
        result = addPhonePrivacyException ? 1231 : 1237;
        result = result * 31;
        result = result + id.hashCode();
        result = result * 31;
        result = result + Objects.hashCode(firstName);
        result = result * 31;
        result = result + Objects.hashCode(lastName);
        result = result * 31;
        result = result + Objects.hashCode(phone);
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        if(id != null) {
            size += id.getSize();
        }
        // Eight fixed bytes: the 4-byte flag word plus 4 more, the width of the int from
        // getConstructorId.
        size += 8;
        if(firstName != null) {
            // Each string costs a length prefix of 1 byte below 254 UTF-8 bytes or 4 bytes
            // otherwise, then padding up to a multiple of 4. For a 4-byte name: 4 + 1 = 5, 5 & 3 =
            // 1, so 3 padding bytes and 8 in all; a 300-byte string gives 300 + 4 = 304, already
            // aligned, so no padding.
            int utf8Length = Utf8Utils.utf8Length(firstName);
            int intSize = ((utf8Length < 254) ? 1 : 4);
             utf8Length += intSize;

            int padding = (utf8Length & 3);
            size += ((padding == 0) ? 0 : (4 - padding));

            size += utf8Length;
        }
        if(lastName != null) {
            int utf8Length = Utf8Utils.utf8Length(lastName);
            int intSize = ((utf8Length < 254) ? 1 : 4);
             utf8Length += intSize;

            int padding = (utf8Length & 3);
            size += ((padding == 0) ? 0 : (4 - padding));

            size += utf8Length;
        }
        if(phone != null) {
            int utf8Length = Utf8Utils.utf8Length(phone);
            int intSize = ((utf8Length < 254) ? 1 : 4);
             utf8Length += intSize;

            int padding = (utf8Length & 3);
            size += ((padding == 0) ? 0 : (4 - padding));

            size += utf8Length;
        }
        return size;
    }

    
   @Override
   public String toString() {
      return "AddContact(addPhonePrivacyException=" + addPhonePrivacyException + ", id=" + id + ", firstName=" + firstName + ", lastName=" + lastName + ", phone=" + phone + ')';
   }
}
