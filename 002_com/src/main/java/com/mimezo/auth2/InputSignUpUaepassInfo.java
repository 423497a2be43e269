/*
 * Carries a first name, a last name and an int64 txHash as a sign-up input that cannot change
 * after construction. They are written as two strings followed by the int64. getSize tallies the
 * same layout, and equals, hashCode and toString all cover the three fields.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class InputSignUpUaepassInfo implements InputSignUp {
    public static final ApiObjectFactory CONSTRUCTOR_ID = new ApiObjectFactory(1);
    public final String firstName;
    public final String lastName;
    public final long txHash;

    /**
     * The parameter order is firstName, txHash, lastName, which differs from both the field order
     * and the write order, so positional callers must follow it exactly.
     */
    public InputSignUpUaepassInfo(String firstName, long txHash, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.txHash = txHash;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.firstName);
        tlStream.writeString(this.lastName);
        // The int64 goes after both strings, and getSize likewise adds its 8 bytes in the final
        // step.
        tlStream.writeInt64(this.txHash);
    }

    @Override
    public int getConstructorId() {
        return 1055419033;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputSignUpUaepassInfo)) {
            return false;
        }
        InputSignUpUaepassInfo inputSignUpUaepassInfo = (InputSignUpUaepassInfo) obj;
        return Intrinsics.areEqual(this.firstName, inputSignUpUaepassInfo.firstName) && Intrinsics.areEqual(this.lastName, inputSignUpUaepassInfo.lastName) && this.txHash == inputSignUpUaepassInfo.txHash;
    }

    public int hashCode() {
        int hash = Serializer.hashAppend(this.firstName.hashCode() * 31, 31, this.lastName);
        long txHash = this.txHash;
        // Mixes the long the way Long.hashCode does. Example: for txHash = 1L << 32 the xor leaves
        // low bits of 1, which adds 1 to the string hash.
        return hash + ((int) (txHash ^ (txHash >>> 32)));
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("InputSignUpUaepassInfo(firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", txHash="), this.txHash, ')');
    }

    @Override
    public int getSize() {
        // Each string: 1- or 4-byte length prefix plus data, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.firstName);
        length = length < 254 ? length + 1 : length + 4;
        int padding = length & 3;
        // This +4 counts the bytes outside the body and is separate from the 8 for txHash passed
        // below.
        int size = length + (padding == 0 ? 0 : 4 - padding) + 4;
        int lastNameLength = Utf8Utils.utf8Length(this.lastName);
        lastNameLength = lastNameLength < 254 ? lastNameLength + 1 : lastNameLength + 4;
        int lastNamePadding = lastNameLength & 3;
        // Serializer.sum receives the last name's padded length, its padding, the running
        // first-name total and 8 for the int64.
        return Serializer.sum(lastNameLength, lastNamePadding != 0 ? 4 - lastNamePadding : 0, size, 8);
    }
}
