/*
 * Builds a request that sends a new user's details for a company, and reads back an UpdateMarker2
 * through TlReader.listReader. writeBody first builds a flags word in which each non-null optional
 * string sets its own bit, and writes that word. It then writes the company, the required first
 * name, and only the optional strings that are present, in bit order. getSize mirrors that layout:
 * it counts each present string with its length prefix and padding and skips absent ones. equals
 * compares all seven fields, and hashCode lets each null optional field contribute 0.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class CreateUser implements TlMethod {
    /**
     * Always written, right after the flags word. writeBody, hashCode and getSize dereference it
     * without a check.
     */
    public UpdateMarker company;

    /**
     * Required. It is written unconditionally and has no flag bit.
     */
    public String firstName;

    /**
     * Optional, with flag value 1. When null, neither the string nor its length prefix is written.
     */
    public String lastName;

    /**
     * Optional, with flag value 2.
     */
    public String username;

    /**
     * Optional, with flag value 4.
     */
    public String phoneNumber;

    /**
     * Optional, with flag value 8.
     */
    public String email;

    /**
     * Optional, with flag value 16. When present, it is the last string written.
     */
    public String tmpPassword;

    public final static TlObjectFactory FACTORY = new TlObjectFactory(3);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Fields are read into locals once, so the flag bits and the strings written later come
        // from the same values.
        final String tmpPassword = this.tmpPassword;
        final String email = this.email;
        final String phoneNumber = this.phoneNumber;
        final String username = this.username;
        Intrinsics.checkNotNullParameter(stream, "stream");
        final String lastName = this.lastName;

        final boolean hasLastName = lastName != null;
        final boolean hasUsername = username != null;
        final boolean hasPhoneNumber = phoneNumber != null;
        final boolean hasEmail = email != null;
        final boolean hasTmpPassword = tmpPassword != null;

        // flags marking which optional fields follow
        int lastNameFlag = 0;
        if (hasLastName) {
            lastNameFlag = 1;
        }

        int usernameFlag = 0;
        if (hasUsername) {
            usernameFlag = 2;
        }

        int phoneNumberFlag = 0;
        if (hasPhoneNumber) {
            phoneNumberFlag = 4;
        }

        int emailFlag = 0;
        if (hasEmail) {
            emailFlag = 8;
        }

        int tmpPasswordFlag = 0;
        if (hasTmpPassword) {
            tmpPasswordFlag = 16;
        }

        // With lastName and email set and the rest null, the word is 1 | 8 = 9. These bits are the
        // only record of which optional strings follow, so they must stay in step with the
        // conditional writes below.
        stream.writeInt32(lastNameFlag | usernameFlag | phoneNumberFlag | emailFlag | tmpPasswordFlag);
        // company and firstName come before every optional string, whatever the flags say.
        company.write(stream);
        stream.writeString(firstName);
        // Optional strings follow in ascending bit order: lastName, username, phoneNumber, email,
        // tmpPassword. The layout depends on this order matching the bit values.
        if (hasLastName) {
            Intrinsics.checkNotNull(lastName);
            stream.writeString(lastName);
        }
        if (hasUsername) {
            Intrinsics.checkNotNull(username);
            stream.writeString(username);
        }
        if (hasPhoneNumber) {
            Intrinsics.checkNotNull(phoneNumber);
             stream.writeString(phoneNumber);
        }
        if (hasEmail) {
            Intrinsics.checkNotNull( email);
            stream.writeString(email);
        }
        if (hasTmpPassword) {
            Intrinsics.checkNotNull(tmpPassword);
            stream.writeString(tmpPassword);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1592202030;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CreateUser)) {
            return false;
        }
        final CreateUser other = (CreateUser) object;
        if (!Intrinsics.areEqual(company, other.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, other.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, other.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(tmpPassword, other.tmpPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The answer is decoded by readBoxedResponse with TlReader.listReader, and the cast
        // requires it to be an UpdateMarker2.
        return (UpdateMarker2) Serializer.readBoxedResponse(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // Serializer.hashWith receives company's hash times 31, the multiplier 31 and firstName.
        // Its result seeds the chain below, where each optional field adds its hash, or 0 when
        // null, before the next multiplication by 31. Fields are taken in the same order that
        // equals compares them.
        int result = Serializer.hashWith(company.hashCode() * 31, 31, firstName);

        final String lastName = this.lastName;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;

        final String username = this.username;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;

        final String phoneNumber = this.phoneNumber;
        result = (result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;

        final String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;

        final String tmpPassword = this.tmpPassword;
        // The last field is added without a further multiplication.
        return result + (tmpPassword != null ? tmpPassword.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.finishToString(new StringBuilder("CreateUser(company=").append(company)
                .append(", firstName=").append(firstName).append(", lastName=").append(lastName)
                .append(", username=").append(username).append(", phoneNumber=").append(phoneNumber)
                .append(", email=").append(email).append(", tmpPassword="), tmpPassword, ')');
    }

    @Override
    public final int getSize() {
        // firstNamePadding stays 0 unless firstName's prefixed length leaves a remainder.
        int firstNamePadding = 0;
        int remainder;

        // each string: length prefix (1 or 4 bytes) plus padding to a multiple of four
        final String lastName = this.lastName;
        int length;

        // An absent string adds nothing, matching writeBody, which writes neither a prefix nor
        // bytes for it.
        if (lastName == null) {
            length = 0;
        } else {
            length = Utf8Utils.utf8Length(lastName);
            // Boundary case: a 253-byte string gives 254 with a 1-byte prefix, remainder 2 and
            // padding 2, so 256. At 254 bytes the prefix grows to 4, giving 258 and padding 2, so
            // 260.
            if (length < 254) {
                length += 1;
            } else {
                length += 4;
            }

            remainder = length & 3;
            int lastNamePadding = 0;
            if (remainder != 0) {
                lastNamePadding = 4 - remainder;
            }

            length += lastNamePadding;
        }

        // The 8 covers the flags word written by writeBody plus one further 32-bit word.
        int size = 8 + length;
        final String username = this.username;
        if (username == null) {
            length = 0;
        }
        else {
            length = Utf8Utils.utf8Length(username);
            if (length < 254) {
                length += 1;
            } else {
                length += 4;
            }

            remainder = length & 3;
            int usernamePadding = 0;
            if (remainder != 0) {
                usernamePadding = 4 - remainder;
            }

            length += usernamePadding;
        }

        size += length;
        final String phoneNumber = this.phoneNumber;
        if (phoneNumber == null) {
            length = 0;
        }
        else {
            length = Utf8Utils.utf8Length(phoneNumber);
            if (length < 254) {
                length += 1;
            } else {
                length += 4;
            }

            remainder = length & 3;
            int phoneNumberPadding = 0;
            if (remainder != 0) {
                phoneNumberPadding = 4 - remainder;
            }

            length += phoneNumberPadding;
        }

        size += length;
        final String email = this.email;
        if (email == null) {
            length = 0;
        }
        else {
            length = Utf8Utils.utf8Length(email);
            if (length < 254) {
                length += 1;
            } else {
                length += 4;
            }

            remainder = length & 3;
            int emailPadding = 0;
            if (remainder != 0) {
                emailPadding = 4 - remainder;
            }

            length += emailPadding;
        }

        size += length;
        final String tmpPassword = this.tmpPassword;
        if (tmpPassword == null) {
            length = 0;
        }
        else {
            length = Utf8Utils.utf8Length(tmpPassword);
            if (length < 254) {
                length += 1;
            } else {
                length += 4;
            }

            remainder = length & 3;
            int tmpPasswordPadding = 0;
            if (remainder != 0) {
                tmpPasswordPadding = 4 - remainder;
            }

            length += tmpPasswordPadding;
        }

        size += length;
        // company's size is added after the optional strings. Only the total matters, not the
        // order of addition.
        int companySize = company.getSize();
        size += companySize;
        int firstNameLength = Utf8Utils.utf8Length(firstName);

        if (firstNameLength < 254) {
            firstNameLength += 1;
        } else {
            firstNameLength += 4;
        }

        remainder = firstNameLength & 3;
        if (remainder != 0) {
            firstNamePadding = 4 - remainder;
        }

        // firstName of 5 bytes (5 + 1 = 6, padding 2, so 8), only email set with 12 bytes (13,
        // padding 3, so 16), and a 12-byte company give 8 + 16 + 12 + 8 = 44.
        return firstNameLength + firstNamePadding + size;
    }
}
