/*
 * Holds the sign-up fields for a phone-number registration along with an optional uaepassTxHash.
 * They are written as a flags int, then four strings, then an int64 only when that value is
 * present. The flags int is 1 exactly when uaepassTxHash is non-null. writeBody and getSize branch
 * on that same null check, so the size estimate and the written bytes stay in step. Instances
 * cannot change after construction, and only phoneNumber is checked for null in the constructor.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class InputSignUpRegularInfo implements InputSignUp {
    public static final ApiObjectFactory CONSTRUCTOR_ID = new ApiObjectFactory(0);
    public final String firstName;
    public final String lastName;
    public final String phoneCodeHash;
    public final String phoneNumber;
    /**
     * Optional; null drops both the flag value and the trailing int64 from the output.
     */
    public final Long uaepassTxHash;

    public InputSignUpRegularInfo(String phoneNumber, String phoneCodeHash, String firstName, String lastName, Long uaepassTxHash) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
        this.phoneCodeHash = phoneCodeHash;
        this.firstName = firstName;
        this.lastName = lastName;
        this.uaepassTxHash = uaepassTxHash;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The flag is computed before anything is written because it goes out first and also
        // decides whether the trailing int64 is appended.
        boolean hasTxHash = this.uaepassTxHash != null;
        tlStream.writeInt32(hasTxHash ? 1 : 0);
        tlStream.writeString(this.phoneNumber);
        tlStream.writeString(this.phoneCodeHash);
        tlStream.writeString(this.firstName);
        tlStream.writeString(this.lastName);
        if (hasTxHash) {
            // Serializer.writeLong receives the boxed value; the hasTxHash check keeps a null from
            // reaching it.
            Serializer.writeLong(this.uaepassTxHash, tlStream);
        }
    }

    @Override
    public int getConstructorId() {
        return 632128854;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputSignUpRegularInfo)) {
            return false;
        }
        InputSignUpRegularInfo inputSignUpRegularInfo = (InputSignUpRegularInfo) obj;
        return Intrinsics.areEqual(this.phoneNumber, inputSignUpRegularInfo.phoneNumber) && Intrinsics.areEqual(this.phoneCodeHash, inputSignUpRegularInfo.phoneCodeHash) && Intrinsics.areEqual(this.firstName, inputSignUpRegularInfo.firstName) && Intrinsics.areEqual(this.lastName, inputSignUpRegularInfo.lastName) && Intrinsics.areEqual(this.uaepassTxHash, inputSignUpRegularInfo.uaepassTxHash);
    }

    public int hashCode() {
        // Folds the four strings with factor 31 in field order; the tx hash is then added without
        // a further multiply.
        int hash = Serializer.hashAppend(Serializer.hashAppend(Serializer.hashAppend(this.phoneNumber.hashCode() * 31, 31, this.phoneCodeHash), 31, this.firstName), 31, this.lastName);
        Long txHash = this.uaepassTxHash;
        return hash + (txHash == null ? 0 : txHash.hashCode());
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "InputSignUpRegularInfo(phoneNumber=" + this.phoneNumber + ", phoneCodeHash=" + this.phoneCodeHash + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", uaepassTxHash=" + this.uaepassTxHash + ')';
    }

    @Override
    public int getSize() {
        // Starts at 8, which is the 4-byte flags int plus 4 bytes outside the body; 8 more are
        // added when the int64 tx hash will be written.
        int size = (this.uaepassTxHash == null ? 0 : 8) + 8;
        // Each string: 1- or 4-byte length prefix plus data, padded to a multiple of 4
        String phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            int length = Utf8Utils.utf8Length(phoneNumber);
            // Example: phoneNumber "+12345" is 6 bytes, so 6 + 1 = 7 with padding 3, and 1 byte is
            // added to reach 8.
            length = length < 254 ? length + 1 : length + 4;
            int padding = length & 3;
            size += length + (padding == 0 ? 0 : 4 - padding);
        }
        int hashLength = Utf8Utils.utf8Length(this.phoneCodeHash);
        hashLength = hashLength < 254 ? hashLength + 1 : hashLength + 4;
        int hashPadding = hashLength & 3;
        size += hashLength + (hashPadding == 0 ? 0 : 4 - hashPadding);
        int firstNameLength = Utf8Utils.utf8Length(this.firstName);
        firstNameLength = firstNameLength < 254 ? firstNameLength + 1 : firstNameLength + 4;
        int firstNamePadding = firstNameLength & 3;
        size += firstNameLength + (firstNamePadding == 0 ? 0 : 4 - firstNamePadding);
        int lastNameLength = Utf8Utils.utf8Length(this.lastName);
        lastNameLength = lastNameLength < 254 ? lastNameLength + 1 : lastNameLength + 4;
        int lastNamePadding = lastNameLength & 3;
        // Adding the last string's padded length completes the total: four strings, the flags int
        // and the optional int64.
        return lastNameLength + (lastNamePadding != 0 ? 4 - lastNamePadding : 0) + size;
    }
}
