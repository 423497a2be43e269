/*
 * Reports a user's timezone, which is optional. A flags word comes first, and bit 0 is set only
 * when timezoneId is non-null. Then come the 64-bit userId and, only when the flag is set, the
 * timezone value. getSize follows the same condition, giving 16 bytes without a timezone and 20
 * with one.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class UpdateUserTimezone implements Update2 {
    public long userId;
    public Integer timezoneId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flag and the conditional write both come from this one null test, so the flags word
        // and the body cannot disagree.
        boolean flag = this.timezoneId != null;
        // The flags word has to come before userId, so a reader knows whether a timezone follows.
        stream.writeInt32(flag ? 1 : 0);
        stream.writeInt64(this.userId);
        if (flag) {
            Serializer.writeInteger(this.timezoneId, stream);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateUserTimezone)) return false;
        UpdateUserTimezone that = (UpdateUserTimezone) other;
        if (this.userId != that.userId) return false;
        if (!Intrinsics.areEqual(this.timezoneId, that.timezoneId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.userId);
        result = 31 * result + (this.timezoneId == null ? 0 : this.timezoneId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UpdateUserTimezone(userId=" + this.userId + ", timezoneId=" + this.timezoneId + ")";
    }

    public UpdateUserTimezone() {
    }

    @Override
    public int getSize() {
        // 16 is 4 for the constructor id, 4 for flags and 8 for userId; example: timezoneId = 3
        // makes it 20.
        return 16 + (this.timezoneId == null ? 0 : 4);
    }

    @Override
    public int getConstructorId() {
        return 0x9D5A96D7;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public static final TlObjectFactory3 CREATOR = new TlObjectFactory3(12);
}
