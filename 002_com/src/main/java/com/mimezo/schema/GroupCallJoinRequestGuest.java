/*
 * Holds a join-request record made of a request ID, a first and last name, and an int date. It
 * writes the record as a fixed-order body: the 8-byte request ID, the two strings, then the 4-byte
 * date. getSize must mirror writeBody field by field. Adding or reordering a field therefore means
 * changing writeBody, getSize, equals, hashCode and toString together. write hands the whole
 * object to Serializer.writeObject rather than calling writeBody itself.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCallJoinRequestGuest implements ChannelAdminLogEventAction2 {

    public static final ObjectFactory4 CONSTRUCTOR = new ObjectFactory4(22);
    public long requestId;
    public String firstName;

    public String lastName;

    public int date;

    /**
     * Fields carry no tags, only positions, so this write order must match whatever decodes the
     * record.
     */
    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.requestId);
        tlStream.writeString(this.firstName);
        tlStream.writeString(this.lastName);
        tlStream.writeInt32(this.date);
    }

    @Override
    public final int getConstructorId() {
        return -122602299;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCallJoinRequestGuest)) {
            return false;
        }
        GroupCallJoinRequestGuest other1 = (GroupCallJoinRequestGuest) obj;
        // All four fields take part, and the names are compared through Intrinsics.areEqual, so
        // two null first names count as equal.
        if (this.requestId != other1.requestId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, other1.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other1.lastName)) {
            return false;
        }
        if (this.date != other1.date) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long requestId = this.requestId;
        int result = Serializer.mixHash((int) (requestId ^ requestId >>> 32) * 31, 31, this.firstName);
        result = Serializer.mixHash(result, 31, this.lastName);
        int result1 = result + this.date;
        return result1;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GroupCallJoinRequestGuest(requestId=");
        builder.append(this.requestId);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", date=");
        return ToStringHelper.appendAndClose(builder, this.date, ')');
    }

    @Override
    public final int getSize() {
        // Strings take a length prefix (1 byte, or 4 from 254 on) and are padded to 4 bytes
        int firstNameLength = Utf8Utils.utf8Length(this.firstName);
        if (firstNameLength < 254) {
            firstNameLength++;
        } else {
            firstNameLength += 4;
        }
        int firstNameRemainder = firstNameLength & 3;
        // A 5-byte first name becomes 6 with its one-byte prefix, pads by 2 to 8, and with the
        // fixed 12 gives 20.
        int size = firstNameLength + (firstNameRemainder == 0 ? 0 : 4 - firstNameRemainder) + 12;
        int lastNameLength = Utf8Utils.utf8Length(this.lastName);
        if (lastNameLength < 254) {
            lastNameLength++;
        } else {
            lastNameLength += 4;
        }
        int lastNameRemainder = lastNameLength & 3;
        // The same prefix-and-pad rule applies to the last name. A 300-byte last name takes 304
        // with its 4-byte prefix and needs no padding.
        return Serializer.addSizes(lastNameLength, lastNameRemainder != 0 ? 4 - lastNameRemainder : 0, size, 4);
    }
}
