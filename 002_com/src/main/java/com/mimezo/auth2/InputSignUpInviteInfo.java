/*
 * Sign-up request carrying optional first name, last name, username and email, plus a required
 * invite string, password KDF algorithm and password hash. writeBody emits a flags word whose bits
 * mark which optional strings follow, then those strings in bit order, then invite, algo and hash.
 * getSize must mirror that layout byte for byte, so any change to writeBody needs a matching
 * change there. equals and hashCode compare and hash passwordHash by content through Arrays, so
 * two instances holding equal arrays match.
 */
package com.mimezo.auth2;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class InputSignUpInviteInfo implements InputSignUp {
    public static final ObjectReader FACTORY = new ObjectReader(29);
    public final PasswordKdfAlgo algo;
    public final String email;
    public final String firstName;
    public final String invite;
    public final String lastName;
    public final byte[] passwordHash;
    public final String username;

    /**
     * Only algo is checked for null; each optional string may be null and then clears its flag
     * bit, while invite and passwordHash are written regardless.
     */
    public InputSignUpInviteInfo(String firstName, String lastName, String username, String email, String invite, PasswordKdfAlgo algo, byte[] passwordHash) {
        Intrinsics.checkNotNullParameter(algo, "algo");
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.email = email;
        this.invite = invite;
        this.algo = algo;
        this.passwordHash = passwordHash;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        String firstName = this.firstName;
        boolean hasFirstName = firstName != null;
        String lastName = this.lastName;
        boolean hasLastName = lastName != null;
        String username = this.username;
        boolean hasUsername = username != null;
        String email = this.email;
        boolean hasEmail = email != null;
        // one flag bit per optional field
        tlStream.writeInt32((hasEmail ? 8 : 0) | (hasFirstName ? 1 : 0) | (hasLastName ? 2 : 0) | (hasUsername ? 4 : 0));
        // Example: with only firstName and email set the flags word is 1 | 8 = 9, and the strings
        // follow in bit order (first name, last name, username, email), which a reader of the
        // flags depends on.
        if (hasFirstName) {
            Intrinsics.checkNotNull(firstName);
            tlStream.writeString(firstName);
        }
        if (hasLastName) {
            Intrinsics.checkNotNull(lastName);
            tlStream.writeString(lastName);
        }
        if (hasUsername) {
            Intrinsics.checkNotNull(username);
            tlStream.writeString(username);
        }
        if (hasEmail) {
            Intrinsics.checkNotNull(email);
            tlStream.writeString(email);
        }
        // invite, algo and passwordHash have no flag bit and always follow the optional strings,
        // in this order.
        tlStream.writeString(this.invite);
        this.algo.write(tlStream);
        tlStream.writeByteArray(this.passwordHash);
    }

    @Override
    public final int getConstructorId() {
        return 764160144;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut; every field is compared, and passwordHash by content.
        if (!(obj instanceof InputSignUpInviteInfo)) {
            return false;
        }
        InputSignUpInviteInfo inputSignUpInviteInfo = (InputSignUpInviteInfo) obj;
        if (!Intrinsics.areEqual(this.firstName, inputSignUpInviteInfo.firstName) || !Intrinsics.areEqual(this.lastName, inputSignUpInviteInfo.lastName) || !Intrinsics.areEqual(this.username, inputSignUpInviteInfo.username) || !Intrinsics.areEqual(this.email, inputSignUpInviteInfo.email) || !Intrinsics.areEqual(this.invite, inputSignUpInviteInfo.invite) || !Intrinsics.areEqual(this.algo, inputSignUpInviteInfo.algo) || !Arrays.equals(this.passwordHash, inputSignUpInviteInfo.passwordHash)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the array contents, matching the Arrays.equals in equals; hashing
        // the array reference would break that contract.
        return Objects.hash(this.firstName, this.lastName, this.username, this.email, this.invite, this.algo, Integer.valueOf(Arrays.hashCode(this.passwordHash)));
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputSignUpInviteInfo(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", invite=");
        sb.append(this.invite);
        sb.append(", algo=");
        sb.append(this.algo);
        sb.append(", passwordHash=");
        return ByteArrayFormatter.appendAndClose(this.passwordHash, sb, ')');
    }

    @Override
    public final int getSize() {
        // each string or byte array: length prefix (1 or 4 bytes) plus data, padded to 4 bytes
        int fieldSize;
        int padding = 0;
        String firstName = this.firstName;
        if (firstName == null) {
            fieldSize = 0;
        } else {
            int utf8Length = Utf8Utils.utf8Length(firstName);
            // Strings under 254 UTF-8 bytes take a 1-byte length prefix, longer ones 4; e.g.
            // "Alice" is 5 bytes, 6 with prefix, padded to 8.
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int remainder = utf8Length & 3;
            // Rounds up to a multiple of 4: a 254-byte name gives 258, remainder 2, so 260.
            fieldSize = remainder == 0 ? utf8Length : (4 - remainder) + utf8Length;
        }
        // The 8 covers the 4-byte flags word plus the 4 bytes every getSize here adds beyond the
        // body; absent fields add 0, matching their cleared bits.
        int size = 8 + fieldSize;
        String lastName = this.lastName;
        if (lastName == null) {
            fieldSize = 0;
        } else {
            int utf8Length = Utf8Utils.utf8Length(lastName);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int remainder = utf8Length & 3;
            fieldSize = remainder == 0 ? utf8Length : (4 - remainder) + utf8Length;
        }
        size += fieldSize;
        String username = this.username;
        if (username == null) {
            fieldSize = 0;
        } else {
            int utf8Length = Utf8Utils.utf8Length(username);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int remainder = utf8Length & 3;
            fieldSize = remainder == 0 ? utf8Length : (4 - remainder) + utf8Length;
        }
        size += fieldSize;
        String email = this.email;
        if (email == null) {
            fieldSize = 0;
        } else {
            int utf8Length = Utf8Utils.utf8Length(email);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int remainder = utf8Length & 3;
            fieldSize = remainder == 0 ? utf8Length : (4 - remainder) + utf8Length;
        }
        size += fieldSize;
        int inviteLength = Utf8Utils.utf8Length(this.invite);
        if (inviteLength < 254) {
            inviteLength++;
        } else {
            inviteLength += 4;
        }
        int inviteRemainder = inviteLength & 3;
        if (inviteRemainder != 0) {
            inviteLength += 4 - inviteRemainder;
        }
        size += inviteLength;
        TlObject algoObject = this.algo;
        // algo cannot be null after the constructor, so this adds the size algo reports for
        // itself.
        size += (algoObject != null ? algoObject.getSize() : 0);
        int length = this.passwordHash.length;
        // The hash follows the same prefix and padding rule by array length: a 32-byte hash
        // becomes 33 and pads to 36.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        if (remainder != 0) {
            padding = 4 - remainder;
        }
        // Example: only firstName "Ann" (4), a 6-byte invite (7, padded to 8), algo of size A and
        // a 32-byte hash (36) give 8 + 4 + 8 + A + 36 = 56 + A.
        return length + padding + size;
    }
}
