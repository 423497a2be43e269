/*
 * Holds two ints, date and seq, written in that order; equals, hashCode and toString use both, and
 * getSize returns a fixed count.
 */
package com.mimezo.updates;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class DifferenceEmpty implements Difference {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(3);
    public int date;
    public int seq;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // date precedes seq; swapping these two writes changes the bytes produced.
        stream.writeInt32(date);
        stream.writeInt32(seq);
    }

    @Override
    public final int getConstructorId() {
        return 1567990072;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DifferenceEmpty)) {
            return false;
        }
        DifferenceEmpty that = (DifferenceEmpty) other;
        if (date != that.date) {
            return false;
        }
        return seq == that.seq;
    }

    @Override
    public final int hashCode() {
        // Example: date 100 and seq 2 hash to 100*31 + 2 = 3102.
        return date * 31 + seq;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndBuild(new StringBuilder("DifferenceEmpty(date=").append(date)
                .append(", seq="), seq, ')');
    }

    @Override
    public final int getSize() {
        // Fixed at twelve: four bytes for the constructor id plus four each for date and seq,
        // matching the two writeInt32 calls.
        return 12;
    }
}
