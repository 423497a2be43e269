/*
 * Request that updates up to three optional profile strings and reads a user object as its reply.
 * writeBody first writes a flags int with one bit per non-null string (1 for firstName, 2 for
 * lastName, 4 for about), then writes only those strings, in that order. getSize mirrors this
 * layout. parseResponse chooses among four user constructors by the leading id.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfile implements TlMethod {
    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(18);
    /**
     * A null about is left out of the body and its flag bit 4 stays clear.
     */
    public final String about;
    /**
     * A null firstName is left out and flag bit 1 stays clear.
     */
    public final String firstName;
    /**
     * A null lastName is left out and flag bit 2 stays clear.
     */
    public final String lastName;

    public UpdateProfile(String firstName2, String lastName2, String about2) {
        this.firstName = firstName2;
        this.lastName = lastName2;
        this.about = about2;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        int flags;
        int flags2;
        int flags3;
        Intrinsics.checkNotNullParameter(stream, "stream");
        String firstName = this.firstName;
        if (firstName != null) {
            flags = 1;
        } else {
            flags = 0;
        }
        String lastName = this.lastName;
        if (lastName != null) {
            flags2 = 1;
        } else {
            flags2 = 0;
        }
        String about = this.about;
        if (about != null) {
            flags3 = 1;
        } else {
            flags3 = 0;
        }
        // Combines the presence bits. For example, if firstName and about are set but lastName is
        // null, the flags are 1 | 4 = 5.
        stream.writeInt32((flags3 != 0 ? 4 : 0) | ((flags2 != 0 ? 2 : 0) | flags));
        // The strings must follow the flags in bit order. A reader relies on the flags to know
        // which strings come next.
        if (flags != 0) {
            Intrinsics.checkNotNull(firstName);
            stream.writeString(firstName);
        }
        if (flags2 != 0) {
            Intrinsics.checkNotNull(lastName);
            stream.writeString(lastName);
        }
        if (flags3 != 0) {
            Intrinsics.checkNotNull(about);
            stream.writeString(about);
        }
    }

    @Override
    public final int getConstructorId() {
        return 2018596725;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateProfile)) {
            return false;
        }
        UpdateProfile that = (UpdateProfile) other;
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.about, that.about)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        if (constructorId == -1102610904) {
            // Each branch reads the rest of the object with the parser for that constructor.
            return (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
        }
        if (constructorId == -742634630) {
            // This variant's body is just an 8-byte id, so it is read inline into a new UserEmpty.
            long id = stream.readInt64(true);
            UserEmpty userEmpty = new UserEmpty();
            userEmpty.id = id;
            return userEmpty;
        }
        if (constructorId == -526645546) {
            return UserItemL141Parser.INSTANCE.read(stream);
        }
        if (constructorId != 1073147056) {
            // Any of the four ids other than the last falls through to here. The last id is the
            // only one left, so anything else is rejected.
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return UserItemL139Parser.INSTANCE.read(stream);
    }

    @Override
    public final int hashCode() {
        int firstNameHash;
        String firstName = this.firstName;
        if (firstName != null) {
            firstNameHash = firstName.hashCode();
        } else {
            firstNameHash = 0;
        }
        // The usual 31-multiplier chain over the three strings, with a null string contributing 0.
        int i2 = firstNameHash * 31;
        int lastNameHash = 0;
        String lastName = this.lastName;
        if (lastName != null) {
            lastNameHash = lastName.hashCode();
        }
        int result = (i2 + lastNameHash) * 31;
        int aboutHash = 0;
        String about = this.about;
        if (about != null) {
            aboutHash = about.hashCode();
        }
        return result + aboutHash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateProfile(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", about=");
        sb.append(this.about);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int i = 0;
        String str = this.firstName;
        int i2 = 0;
        if (str != null) {
            int length = Utf8Utils.utf8Length(str);
            // A string takes a 1-byte length prefix below 254 bytes, otherwise 4 bytes. The total
            // is then padded to a multiple of 4. For example, "Anna" gives 4 + 1 = 5, which pads
            // to 8, while "Ann" gives 3 + 1 = 4 with no padding.
            length += length < 254 ? 1 : 4;
            int i3 = length & 3;
            i2 = length + (i3 == 0 ? 0 : 4 - i3);
        }
        // Adds 8 bytes: 4 for the constructor id and 4 for the flags int, which is always written
        // even when all strings are null.
        int size = i2 + 8;
        String str2 = this.lastName;
        int i4 = 0;
        if (str2 != null) {
            int length2 = Utf8Utils.utf8Length(str2);
            length2 += length2 < 254 ? 1 : 4;
            int i5 = length2 & 3;
            i4 = length2 + (i5 == 0 ? 0 : 4 - i5);
        }
        int size2 = size + i4;
        String str3 = this.about;
        // The same prefix-and-pad rule applies to about. The temporary is reused to hold the
        // padding and then the total.
        if (str3 != null) {
            int length3 = Utf8Utils.utf8Length(str3);
            length3 += length3 < 254 ? 1 : 4;
            int i6 = length3 & 3;
            if (i6 != 0) {
                i = 4 - i6;
            }
            i = length3 + i;
        }
        // With all three strings null, the size is just 8.
        return size2 + i;
    }
}
