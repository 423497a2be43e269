/*
 * A TL object of a join-request count, two vectors and an optional offset. writeBody derives the
 * flags word from whether nextValue is set, so the flag bit and the presence of the offset cannot
 * disagree; getSize mirrors the same layout. write hands the object to Serializer.writeObject.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reply to RangeCall: the join requests of a group call, read by TlObjectFactory kind 21. The wire
 * layout is flags (bit 0: nextValue present), participantsCount, a vector of join requests,
 * nextValue, then a vector of users; the offset stands between the two vectors.
 */
public final class CountedItemsResponse implements TlSerializable, TlObject {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(21);

    public int participantsCount;

    public ArrayList items;

    public Integer nextValue;

    public ArrayList participants;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 0 is the only flag; for nextValue 40 the word is 1 and 40 is written after the first
        // vector, for null it is 0 and nothing is written there.
        stream.writeInt32(this.nextValue != null ? 1 : 0);
        stream.writeInt32(this.participantsCount);
        // vectorIterator is given the stream and the list; each element then writes itself in list
        // order.
        Iterator it = Serializer.vectorIterator(stream, 481674261, this.items);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        if (this.nextValue != null) {
            stream.writeInt32(this.nextValue.intValue());
        }
        Iterator users = Serializer.vectorIterator(stream, 481674261, this.participants);
        while (users.hasNext()) {
            ((TlObject) users.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -24100670;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountedItemsResponse)) {
            return false;
        }
        CountedItemsResponse that = (CountedItemsResponse) obj;
        // Intrinsics.areEqual compares with equals and allows nulls, so two replies without an
        // offset can be equal.
        return this.participantsCount == that.participantsCount && Intrinsics.areEqual(this.items, that.items)
                && Intrinsics.areEqual(this.nextValue, that.nextValue) && Intrinsics.areEqual(this.participants, that.participants);
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination over all four fields, an absent offset counting as
        // 0; items and participants must be non-null here.
        int result = this.participantsCount * 31 + this.items.hashCode();
        result = result * 31 + (this.nextValue != null ? this.nextValue.hashCode() : 0);
        return result * 31 + this.participants.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: requests for items, nextOffset for nextValue,
        // users for participants.
        StringBuilder builder = new StringBuilder("GroupCallJoinRequests(count=");
        builder.append(this.participantsCount);
        builder.append(", requests=");
        builder.append(this.items);
        builder.append(", nextOffset=");
        builder.append(this.nextValue);
        builder.append(", users=");
        return ToStringAndHash.appendArray(builder, this.participants, ')');
    }

    @Override
    public final int getSize() {
        // Constructor id, flags and count, the offset when present, and each vector's 8-byte header
        // plus its elements.
        int size = 12 + (this.nextValue != null ? 4 : 0) + 16;
        for (Object item : this.items) {
            size += ((TlObject) item).getSize();
        }
        for (Object user : this.participants) {
            size += ((TlObject) user).getSize();
        }
        return size;
    }
}
