/*
 * Holds a flags word, an int pts and an optional Integer timeout, and writes them in that order.
 * getSize predicts the byte count, and equals, hashCode and toString all cover the same three
 * fields. getSortOrder and isMuted simply expose timeout and isFinal.
 */
package com.mimezo.updates;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

import java.util.Objects;

public final class ChannelDifferenceEmpty implements SchemaResult {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(0);
    public boolean isFinal;
    public int pts;
    public Integer timeout;

    @Override
    public final Integer getSortOrder() {
        return timeout;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Example: isFinal true and timeout 30 give flags 1 | 2 = 3, then pts, then 30; with
        // timeout null the flags are 1 and nothing follows pts.
        int finalFlag = isFinal ? 1 : 0;
        Integer timeout = this.timeout;
        boolean hasTimeout = timeout != null;
        // bit 0: final, bit 1: timeout present
        stream.writeInt32(finalFlag | (hasTimeout ? 2 : 0));
        stream.writeInt32(pts);
        if (hasTimeout) {
            Serializer.writeInteger(timeout, stream);
        }
    }

    @Override
    public final boolean isMuted() {
        return isFinal;
    }

    @Override
    public final int getConstructorId() {
        return 1041346555;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelDifferenceEmpty)) {
            return false;
        }
        ChannelDifferenceEmpty that = (ChannelDifferenceEmpty) other;
        if (isFinal != that.isFinal) {
            return false;
        }
        if (pts != that.pts) {
            return false;
        }
        if (!Objects.equals(timeout, that.timeout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the Boolean.hashCode values 1231/1237; isFinal true, pts 5 and timeout null
        // give (1231*31+5)*31 = 1183146.
        int result = ((isFinal ? 1231 : 1237) * 31 + pts) * 31;
        Integer timeout = this.timeout;
        return result + (timeout == null ? 0 : timeout.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendObjectAndBuild(new StringBuilder("ChannelDifferenceEmpty(final=").append(isFinal)
                .append(", pts=").append(pts).append(", timeout="), timeout, ')');
    }

    @Override
    public final int getSize() {
        int size;
        // The timeout adds four bytes only when present, as in writeBody; isFinal and pts sit in
        // the fixed part, so a set timeout gives 16 bytes and a null one 12.
        if (timeout == null) {
            size = 0;
        } else {
            size = 4;
        }
        // constructor id, flags and pts
        size += 12;
        return size;
    }
}
