/*
 * Holds a flag and a list of TL objects, and serializes them as a flags word followed by a tagged
 * vector. getSize predicts the byte count of that output, and equals, hashCode and toString work
 * on the same two fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelMessagesFilterItem implements ChannelMessagesFilter {

    public boolean excludeNewMessages;
    public ArrayList ranges;

    @Override
    public final void writeBody(AbstractSerializedData stream) {

        Intrinsics.checkNotNullParameter(stream, "stream");

        // Bit value 2 records excludeNewMessages and no other bit is ever set, so the word is
        // either 0 or 2.
        stream.writeInt32(excludeNewMessages ? 2 : 0);

        ArrayList arrayList = ranges;

        // writeVector is given the fixed tag and the list and returns an iterator over it, and the
        // loop then writes each element in list order.
        Iterator iterator = Serializer.writeVector(stream, 481674261, arrayList);

        while (iterator.hasNext()) ((TlObject) iterator.next()).write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -847783593;
    }

    public final static TlObjectFactory FACTORY = new TlObjectFactory(1);

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof ChannelMessagesFilterItem)) return false;

        ChannelMessagesFilterItem that = (ChannelMessagesFilterItem) other;
        if (this.excludeNewMessages != that.excludeNewMessages) return false;
        if (!Intrinsics.areEqual(this.ranges, that.ranges)) return false;

        return true;
    }

    @Override
    public final int hashCode() {

        return Boolean.hashCode(excludeNewMessages) * 31 + this.ranges.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeTo(this, tlStream);
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChannelMessagesFilterItem(excludeNewMessages=");
        stringBuilder.append(excludeNewMessages);
        stringBuilder.append(", ranges=");
        stringBuilder.append(ranges);
        stringBuilder.append(')');

        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {

        ArrayList arrayList = ranges;
        int total = 0;

        if (arrayList != null) {

            // A non-null list costs 8 header bytes plus each element's own size, and a null list
            // adds nothing here; for example, two items of 12 bytes each give 8 + 24 = 32, and the
            // final 8 makes 40.
            int sum = 8;
            for (TlObject item : (Iterable<TlObject>) arrayList) {
                sum += item.getSize();
            }
            total = sum;
        }

        return total + 8;
    }
}
