/*
 * Immutable record pairing a 64-bit user id with an int date, exposed through HasId with getId
 * returning userId. It serializes as int64 userId then int32 date after the constructor id, a
 * fixed 16 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MessageUserVoteInputOption implements HasId {

    public static final ConstructorDescriptorD FACTORY = new ConstructorDescriptorD(0);
    public final long userId;
    public final int date;

    public MessageUserVoteInputOption(long userId, int date) {
        this.userId = userId;
        this.date = date;
    }

    @Override
    public int getConstructorId() {
        return 1017491692;
    }

    @Override
    public long getId() {
        return this.userId;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    /**
     * userId precedes date on the wire; a reader relies on that order to split the 12 body bytes.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        stream.writeInt32(this.date);
    }

    public String toString() {
        return ToStringHelper.closeWithInt(new StringBuilder("MessageUserVoteInputOption(userId=").append(this.userId).append(", date="),
                this.date, ')');
    }

    /**
     * Folds userId to an int like Long.hashCode, then combines it with date: userId 1 and date 10
     * give 1*31 + 10 = 41.
     */
    public int hashCode() {
        long value = this.userId;
        return (((int) (value ^ (value >>> 32))) * 31) + this.date;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageUserVoteInputOption)) {
            return false;
        }
        MessageUserVoteInputOption other = (MessageUserVoteInputOption) obj;
        return this.userId == other.userId && this.date == other.date;
    }

    /**
     * Constructor id 4 + userId 8 + date 4.
     */
    @Override
    public int getSize() {
        return 16;
    }
}
