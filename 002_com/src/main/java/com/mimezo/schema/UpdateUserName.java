/*
 * Announces a user's new first name, last name and username under a user id. It is written as the
 * id followed by the three strings, with no flags word. getSize mirrors that layout, counting each
 * string's length prefix and padding. equals, hashCode and toString cover the same four fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserName implements TlUpdate {
    public long userId;
    public String firstName;
    public String lastName;
    public String username;

    public static final TlFactoryUpdates FACTORY = new TlFactoryUpdates(8);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No field is optional here, so all three strings are always written. The order userId,
        // firstName, lastName, username is the wire order.
        stream.writeInt64(userId);
        stream.writeString(firstName);
        stream.writeString(lastName);
        stream.writeString(username);
    }

    @Override
    public final int getConstructorId() {
        return -1007549728;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateUserName)) {
            return false;
        }
        UpdateUserName that = (UpdateUserName) other;
        if (userId != that.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, that.username)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = userId;
        // userId is folded as Long.hashCode does it, then the strings are mixed in through
        // Serializer.combineHash, with username added last.
        int i = Serializer.combineHash(Serializer.combineHash(((int) (j ^ (j >>> 32))) * 31, 31, firstName), 31, lastName);
        return username.hashCode() + i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateUserName(userId=");
        builder.append(userId);
        builder.append(", firstName=");
        builder.append(firstName);
        builder.append(", lastName=");
        builder.append(lastName);
        builder.append(", username=");
        return Serializer.closeWithString(builder, username, ')');
    }

    @Override
    public final int getSize() {
        // each string: length prefix of 1 byte below 254, else 4, padded to 4 bytes
        int partial = Utf8Utils.utf8Length(firstName);
        if (partial < 254) {
            partial++;
        } else {
            partial += 4;
        }
        int rest = partial & 3;
        // 12 is the constructor id plus the 8-byte userId. Example: a 2-byte firstName takes 3,
        // padded to 4.
        int size = partial + (rest == 0 ? 0 : 4 - rest) + 12;
        int partial2 = Utf8Utils.utf8Length(lastName);
        if (partial2 < 254) {
            partial2++;
        } else {
            partial2 += 4;
        }
        rest = partial2 & 3;
        size = partial2 + (rest == 0 ? 0 : 4 - rest) + size;
        int partial3 = Utf8Utils.utf8Length(username);
        if (partial3 < 254) {
            partial3++;
        } else {
            partial3 += 4;
        }
        rest = partial3 & 3;
        // Example: a 10-byte username takes 11, plus 1 byte of padding, for 12. With 4-byte first
        // and last name entries the total is 12 + 4 + 4 + 12 = 32.
        return partial3 + (rest != 0 ? 4 - rest : 0) + size;
    }
}
