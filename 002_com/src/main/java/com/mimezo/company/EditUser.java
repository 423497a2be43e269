/*
 * Builds the request that edits one user of a company and reports its wire size, equality, hash
 * and text form. writeBody writes a flags word, then the required company and user objects, then
 * each non-null string in bit order. getSize must add up the same bytes, using the same string
 * length prefix and 4-byte padding, so the two methods change together. parseResponse decodes the
 * reply through the shared list reader as an EditUserResult.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.EditUserResult;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class EditUser implements TlMethod {
    public static final TlObjectFactory constructorInfo = new TlObjectFactory(8);
    /**
     * company and user are written unconditionally and are dereferenced by writeBody, hashCode and
     * getSize, so both must be set before any of those calls.
     */
    public UpdateMarker company;
    public InputPaymentCredentialsBase user;
    /**
     * Each nullable string below is optional: null clears its flag bit and leaves it out of the
     * stream, while an empty string still counts as present and is written.
     */
    public String firstName;
    public String lastName;
    public String username;
    public String phoneNumber;
    public String email;
    public String plan;
    /**
     * reactivate and deactivate exist only as flag bits 64 and 128; no body bytes follow for
     * either.
     */
    public boolean reactivate;
    public boolean deactivate;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String firstName = this.firstName;
        // Presence bits come from one read of each field; the later blocks read the field again,
        // and checkNotNull guards that it is still non-null.
        int hasFirstName = firstName != null ? 1 : 0;
        String lastName = this.lastName;
        int hasLastName = lastName != null ? 1 : 0;
        String username = this.username;
        int hasUsername = username != null ? 1 : 0;
        String phoneNumber = this.phoneNumber;
        int hasPhoneNumber = phoneNumber != null ? 1 : 0;
        String email = this.email;
        int hasEmail = email != null ? 1 : 0;
        String plan = this.plan;
        int hasPlan = plan != null ? 1 : 0;
        // Worked flags example: with firstName and email set and deactivate true, the word is 1 |
        // 16 | 128 = 145.
        boolean reactivate = this.reactivate;
        // flags word: one bit per optional field that follows
        stream.writeInt32((((((((((hasFirstName | 0) | (hasLastName != 0 ? 2 : 0)) | (hasUsername != 0 ? 4 : 0)) | (hasPhoneNumber != 0 ? 8 : 0)) | (hasEmail != 0 ? 16 : 0)) | (hasPlan != 0 ? 32 : 0)) | (reactivate ? 64 : 0)) | (this.deactivate ? 128 : 0))));
        // The required company and user go straight after the flags word and before any optional
        // string.
        this.company.write(stream);
        this.user.write(stream);
        // Optional strings follow in ascending bit order (1, 2, 4, 8, 16, 32), so reordering these
        // blocks would put the stream out of step with the flags word.
        if (hasFirstName != 0) {
            String value = this.firstName;
            Intrinsics.checkNotNull(value);
            stream.writeString(value);
        }
        if (hasLastName != 0) {
            String value = this.lastName;
            Intrinsics.checkNotNull(value);
            stream.writeString(value);
        }
        if (hasUsername != 0) {
            String value = this.username;
            Intrinsics.checkNotNull(value);
            stream.writeString(value);
        }
        if (hasPhoneNumber != 0) {
            String value = this.phoneNumber;
            Intrinsics.checkNotNull(value);
            stream.writeString(value);
        }
        if (hasEmail != 0) {
            String value = this.email;
            Intrinsics.checkNotNull(value);
            stream.writeString(value);
        }
        if (hasPlan != 0) {
            String value = this.plan;
            Intrinsics.checkNotNull(value);
            stream.writeString(value);
        }
    }

    @Override
    public final int getConstructorId() {
        return 506805836;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditUser)) {
            return false;
        }
        EditUser editUser = (EditUser) obj;
        // All ten fields take part; Intrinsics.areEqual is null-safe, so two requests that both
        // leave a string null compare equal on it.
        if (!Intrinsics.areEqual((Object) this.company, (Object) editUser.company)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.user, (Object) editUser.user)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firstName, (Object) editUser.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lastName, (Object) editUser.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.username, (Object) editUser.username)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.phoneNumber, (Object) editUser.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.email, (Object) editUser.email)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.plan, (Object) editUser.plan)) {
            return false;
        }
        if (this.reactivate != editUser.reactivate) {
            return false;
        }
        return this.deactivate == editUser.deactivate;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The decoded value is cast to EditUserResult, so a reply that decodes to any other type
        // fails with ClassCastException.
        return (EditUserResult) Serializer.read(TlReader.listReader, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold over the fields in declaration order; absent strings add 0 and
        // booleans add 1231 or 1237, as in Boolean.hashCode, which keeps it consistent with
        // equals.
        int hashCode = ((((this.company.hashCode() * 31) + this.user.hashCode()) * 31) + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
        String str = this.lastName;
        int i = (((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.username == null ? 0 : this.username.hashCode())) * 31) + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31) + (this.email == null ? 0 : this.email.hashCode())) * 31;
        String str2 = this.plan;
        return ((((i + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.reactivate ? 1231 : 1237)) * 31) + (this.deactivate ? 1231 : 1237);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditUser(company=");
        sb.append(this.company);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", plan=");
        sb.append(this.plan);
        sb.append(", reactivate=");
        sb.append(this.reactivate);
        sb.append(", deactivate=");
        return com.mimezo.schema.ToStringAndHash.appendClosing(sb, this.deactivate, ')');
    }

    @Override
    public final int getSize() {
        // each string: one-byte length prefix below 254 bytes, four bytes otherwise, padded to a multiple of 4
        String str = this.firstName;
        // i collects the padded size of plan, which is handled last with the same formula as the
        // other strings.
        int i = 0;
        int sizeWithLength;
        if (str == null) {
            sizeWithLength = 0;
        } else {
            // Worked sizes: "Jo" is 2 bytes, plus a 1-byte prefix gives 3, remainder 3, padded to
            // 4; a 300-byte string gets a 4-byte prefix for 304, remainder 0, so 304.
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // length & 3 is length mod 4; a nonzero remainder rounds the size up to the next
            // multiple of 4, and zero adds nothing.
            int remainder = length & 3;
            sizeWithLength = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        String str2 = this.lastName;
        int size2 = 0;
        if (str2 != null) {
            int length = Utf8Utils.utf8Length(str2);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size2 = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int sizeWithLength2 = sizeWithLength + size2;
        String str3 = this.username;
        int size3 = 0;
        if (str3 != null) {
            int length = Utf8Utils.utf8Length(str3);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size3 = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int sizeWithLength3 = sizeWithLength2 + size3;
        String str4 = this.phoneNumber;
        int size4 = 0;
        if (str4 != null) {
            int length = Utf8Utils.utf8Length(str4);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size4 = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int sizeWithLength4 = sizeWithLength3 + size4;
        String str5 = this.email;
        int size5 = 0;
        if (str5 != null) {
            int length = Utf8Utils.utf8Length(str5);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size5 = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int sizeWithLength5 = sizeWithLength4 + size5;
        String str6 = this.plan;
        if (str6 != null) {
            int length = Utf8Utils.utf8Length(str6);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // Same padding as above, but the pad is stored first and the prefixed length is added
            // after it.
            if (remainder != 0) {
                i = 4 - remainder;
            }
            i += length;
        }
        // The total is both required objects plus every padded present string plus 8 fixed bytes:
        // the 4-byte flags word and 4 more that writeBody does not write itself.
        return this.user.getSize() + this.company.getSize() + (i + (sizeWithLength5 + 8));
    }
}
