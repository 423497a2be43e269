/*
 * A sign-up payload with a first name, a last name and an invite, written as three strings in that
 * order. getSize has to mirror writeBody: it sums the padded size of each string and adds 4 bytes
 * outside the body. Adding or reordering a field means changing writeBody, getSize, equals,
 * hashCode and toString together.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputSignUpGroupCallGuestInfo implements InputSignUp {
    public static final ObjectReader factory = new ObjectReader(28);
    public final String firstName;
    public final String lastName;
    public final String invite;

    public InputSignUpGroupCallGuestInfo(String firstName, String lastName, String invite) {
        // Only firstName and invite are checked for null here, so lastName can arrive as null.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(invite, "invite");
        this.firstName = firstName;
        this.lastName = lastName;
        this.invite = invite;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order firstName, lastName, invite is the wire order, and getSize counts the same
        // three strings.
        stream.writeString(this.firstName);
        stream.writeString(this.lastName);
        stream.writeString(this.invite);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputSignUpGroupCallGuestInfo)) {
            return false;
        }
        InputSignUpGroupCallGuestInfo inputSignUpGroupCallGuestInfo = (InputSignUpGroupCallGuestInfo) obj;
        return Intrinsics.areEqual(this.firstName, inputSignUpGroupCallGuestInfo.firstName) && Intrinsics.areEqual(this.lastName, inputSignUpGroupCallGuestInfo.lastName) && Intrinsics.areEqual(this.invite, inputSignUpGroupCallGuestInfo.invite);
    }

    @Override
    public final int getConstructorId() {
        return 2088044581;
    }

    public final int hashCode() {
        // The three fields are combined with the usual 31-multiplier pattern, with
        // Serializer.hashStep folding in lastName between firstName and invite.
        return this.invite.hashCode() + Serializer.hashStep(this.firstName.hashCode() * 31, 31, this.lastName);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InputSignUpGroupCallGuestInfo(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", invite=");
        return Serializer.closeWithString(sb, this.invite, ')');
    }

    @Override
    public final int getSize() {
        // Each string takes a length prefix plus its bytes, padded to a multiple of 4.
        int firstNameSize;
        String str = this.firstName;
        if (str == null) {
            firstNameSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(str);
            // A length below 254 takes a one-byte prefix and anything longer takes four. For
            // example, 5 bytes become 6 and pad to 8, while 300 bytes become 304 and need no
            // padding.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // length & 3 is length mod 4; the padding adds 4 minus that value unless it is already
            // 0.
            int remainder = length & 3;
            firstNameSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // Adds the 4 bytes counted outside the body.
        int size = firstNameSize + 4;
        // lastName is measured directly, without the null branch used for the other two strings.
        int lastNameLength = Utf8Utils.utf8Length(this.lastName);
        if (lastNameLength < 254) {
            lastNameLength++;
        } else {
            lastNameLength += 4;
        }
        int lastNameRemainder = lastNameLength & 3;
        int total = lastNameLength + (lastNameRemainder == 0 ? 0 : 4 - lastNameRemainder) + size;
        int inviteSize = 0;
        String str3 = this.invite;
        if (str3 != null) {
            int inviteLength = Utf8Utils.utf8Length(str3);
            if (inviteLength < 254) {
                inviteLength++;
            } else {
                inviteLength += 4;
            }
            int inviteRemainder = inviteLength & 3;
            if (inviteRemainder != 0) {
                inviteSize = 4 - inviteRemainder;
            }
            inviteSize += inviteLength;
        }
        // Example: firstName "Ann" gives 3 + 1 = 4, lastName "Lee" also gives 4, and a 10-byte
        // invite gives 11 padded to 12, so the total is 4 + 4 + 4 + 12 = 24.
        return total + inviteSize;
    }
}
