/*
 * Update holding a list of objects. writeBody gets an iterator from Serializer.vectorIterator with
 * a fixed id and has each element write itself. getSize sums the element sizes on top of 8 bytes
 * for the list and 4 for the constructor id, and a null list adds no list bytes.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdatePeerLocated implements Update2 {
    public static final ObjectDeserializer FACTORY = new ObjectDeserializer(9);
    public ArrayList peers;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator iterator = Serializer.vectorIterator(stream, 481674261, this.peers);
        // Each element must be a TlObject; the raw ArrayList accepts anything, and a wrong type
        // fails here with ClassCastException.
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1263546448;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UpdatePeerLocated)) {
            return false;
        }

        return Intrinsics.areEqual(
            this.peers,
            ((UpdatePeerLocated) other).peers
        );
    }

    @Override
    public final int hashCode() {
        // Requires peers to be non-null, unlike equals, which uses a null-tolerant compare.
        return this.peers.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatePeerLocated(peers=");
        return ToStringAndHash.appendList(sb, this.peers, ')');
    }

    @Override
    public final int getSize() {
        Iterator iterator;
        int size;

        ArrayList list = this.peers;

        if (list == null) {
            size = 0;
        } else {
            size = 8;
            iterator = list.iterator();
            while (iterator.hasNext()) {
                size += ((TlObject) iterator.next()).getSize();
            }
        }

        // Example: two elements of sizes 12 and 16 give 8 + 28 + 4 = 40; an empty list gives 12.
        return size + 4;
    }
}
