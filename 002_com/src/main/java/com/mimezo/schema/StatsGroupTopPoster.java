/*
 * Records a user id with a message count and an average character count, written as one long
 * followed by two ints. Every field has a fixed width, so getSize is a constant. equals compares
 * all three fields, and hashCode mixes the same three.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class StatsGroupTopPoster implements TlSerializable, TlObject {
    public static final TlFactoryStatsGroup FACTORY = new TlFactoryStatsGroup(20);

    public long userId;

    public int messages;

    public int avgChars;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(userId);
        stream.writeInt32(messages);
        stream.writeInt32(avgChars);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("StatsGroupTopPoster(userId=").append(userId).append(", messages=")
                .append(messages).append(", avgChars="), avgChars, ')');
    }

    @Override
    public int getSize() {
        // 8 bytes for userId, 4 each for messages and avgChars, plus 4 more bytes, give 20.
        return 20;
    }

    @Override
    public int getConstructorId() {
        return -1660637285;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof StatsGroupTopPoster)) {
            return false;
        }
        StatsGroupTopPoster that = (StatsGroupTopPoster) other;
        if (userId != that.userId) {
            return false;
        }
        if (messages != that.messages) {
            return false;
        }
        return avgChars == that.avgChars;
    }

    @Override
    public int hashCode() {
        // The long is folded to an int by XOR of its high and low halves, then combined with
        // multiplier 31; e.g. userId 1, messages 2, avgChars 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return ((int) (userId ^ userId >>> 32) * 31 + messages) * 31 + avgChars;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
