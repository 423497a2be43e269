/*
 * Holds an int32 word and a list of SearchResultPosition objects under constructor 1404185519.
 * writeBody emits the word, then the vector, with each element written through its own write, and
 * write passes the whole object to Serializer.writeObject.
 */
package com.mimezo.api2;

import com.mimezo.schema.SearchResultPosition;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Constructor {@code 1404185519}: an int word, then a vector of positions, as TypeReader kind 0
 * reads it.
 */
public final class SearchResultsPositions implements TlSerializable, TlObject {
    public static final TypeReader factory = new TypeReader(0);

    public int flags;

    public ArrayList<SearchResultPosition> positions;

    @Override
    public int getConstructorId() {
        return 1404185519;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.flags);
        // writeVector is given the vector id 481674261 and the list, and the iterator it returns
        // writes each element in list order.
        Iterator voc = Serializer.writeVector(stream, 481674261, this.positions);
        while (voc.hasNext()) {
            ((TlObject) voc.next()).write(stream);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchResultsPositions)) {
            return false;
        }
        SearchResultsPositions other = (SearchResultsPositions) o;
        // areEqual lets two null position lists compare equal.
        return this.flags == other.flags && Intrinsics.areEqual(this.positions, other.positions);
    }

    @Override
    public int hashCode() {
        // positions must be non-null here. Example: flags 2 adds 62 to the list's hash.
        return this.positions.hashCode() + this.flags * 31;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeWithList(new StringBuilder("SearchResultsPositions(flags=").append(this.flags)
                .append(", positions="), this.positions, ')');
    }

    @Override
    public int getSize() {
        // 16 covers the constructor id, flags, the vector id and the count, at 4 bytes each. It
        // stays 16 when positions is null, so a null list is sized like an empty one.
        int size = 16;
        if (this.positions != null) {
            for (SearchResultPosition item : this.positions) {
                size += item.getSize();
            }
        }
        return size;
    }
}
