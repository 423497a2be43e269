/*
 * Holds three counters and a list of integer message ids and turns them into a serialized body.
 * write hands the object to Serializer.writeObject. writeBody emits pts, ptsCount and offset as
 * 32-bit ints, then the list as a vector of 32-bit ints, and getSize predicts the byte count for
 * that same layout. equals, hashCode and toString all cover the same four fields, so two instances
 * with equal counters and equal lists compare equal.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AffectedFoundMessages implements TlSerializable, TlObject {

    public static final SchemaReader CONSTRUCTOR = new SchemaReader(2);
    public int pts;
    public int ptsCount;
    public int offset;
    /**
     * Elements are read back as Number and written with intValue, so each must be a Number; a Long
     * element wider than int is narrowed to its low 32 bits.
     */
    public ArrayList messages;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.pts);
        stream.writeInt32(this.ptsCount);
        stream.writeInt32(this.offset);
        ArrayList messages = this.messages;
        // beginVector receives the list and a fixed type id and returns an iterator over the list;
        // each element is then written as one 4-byte int.
        Iterator iterator = Serializer.beginVector(stream, 481674261, messages);
        while (iterator.hasNext()) {
            stream.writeInt32(((Number) iterator.next()).intValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -275956116;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AffectedFoundMessages)) {
            return false;
        }
        AffectedFoundMessages other = (AffectedFoundMessages) o;
        return this.pts == other.pts &&
                this.ptsCount == other.ptsCount &&
                this.offset == other.offset &&
                Intrinsics.areEqual(this.messages, other.messages);
    }

    @Override
    public final int hashCode() {
        // Computes ((pts*31 + ptsCount)*31 + offset)*31 plus the list hash; pts=1, ptsCount=0,
        // offset=0 and an empty ArrayList give 29791 + 1 = 29792.
        return this.messages.hashCode() + (((((this.pts * 31) + this.ptsCount) * 31) + this.offset) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AffectedFoundMessages(pts=");
        sb.append(this.pts);
        sb.append(", ptsCount=");
        sb.append(this.ptsCount);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", messages=");
        return ToStringAndHash.finishWithList(sb, this.messages, ')');
    }

    @Override
    public final int getSize() {
        ArrayList messages = this.messages;
        int listSize = 0;
        if (messages != null) {
            int size = 8;
            for (Object message : messages) {
                ((Number) message).getClass();
                size += 4;
            }
            listSize = size;
        }
        // 16 bytes cover the constructor id and the three ints, and a list adds 8 plus 4 per
        // element; three ids give 16 + 8 + 12 = 36, and a null list adds nothing.
        return 16 + listSize;
    }
}
