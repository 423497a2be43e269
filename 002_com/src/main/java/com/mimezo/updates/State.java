/*
 * Serializable updates state made of five ints: pts, qts, date, seq and unreadCount. writeBody
 * writes them in that order with no flags word. Equality and hashing cover all five, so two states
 * compare as values.
 */
package com.mimezo.updates;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class State implements TlSerializable, UpdatesState {
    public static final SchemaReader creator = new SchemaReader(9);
    public int pts;
    public int qts;
    public int date;
    public int seq;
    public int unreadCount;

    @Override
    public int getSize() {
        // 24 in all, one 4-byte word more than the five ints that writeBody writes.
        return 4 + 4 + 4 + 4 + 4 + 4;
    }

    @Override
    public int getConstructorId() {
        return -1519637954;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The write order pts, qts, date, seq, unreadCount is the wire order; reordering these
        // calls changes the encoding.
        stream.writeInt32(pts);
        stream.writeInt32(qts);
        stream.writeInt32(date);
        stream.writeInt32(seq);
        stream.writeInt32(unreadCount);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeTo(this, stream);
    }

    public String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("State(pts=").append(pts).append(", qts=").append(qts)
                .append(", date=").append(date).append(", seq=").append(seq).append(", unreadCount="), unreadCount, ')');
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. Example: pts 1 with all other
        // fields 0 gives 31^4 = 923521.
        return (((((((pts * 31) + qts) * 31) + date) * 31) + seq) * 31) + unreadCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof State)) {
            return false;
        }
        State state = (State)other;
        // All five fields must match.
        return pts == state.pts && qts == state.qts && date == state.date && seq == state.seq && unreadCount == state.unreadCount;
    }
}
