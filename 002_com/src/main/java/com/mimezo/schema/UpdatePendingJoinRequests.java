/*
 * Reports a peer's pending join request count together with a list of recent requester ids.
 * writeBody writes the peer through its own write, then the count as a 32-bit int, then a vector
 * whose elements are 64-bit ids. getSize walks the same parts to predict the length.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdatePendingJoinRequests implements Update2 {
    public static final ObjectDeserializer CONSTRUCTOR = new ObjectDeserializer(11);
    public MessageEntityBase peer;
    public int requestsPending;
    /**
     * Raw list whose elements are read as Number and written as 64-bit longs; other element types
     * fail with ClassCastException.
     */
    public ArrayList recentRequesters;

    @Override
    public int getConstructorId() {
        return 1885586395;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeInt32(this.requestsPending);
        // Serializer.writeVector receives the list and the same vector id that WebDocumentNoProxy
        // uses. It returns the iterator that this loop drains to write each id.
        Iterator iterator = Serializer.writeVector(stream, 481674261, this.recentRequesters);
        while (iterator.hasNext()) {
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdatePendingJoinRequests) && Intrinsics.areEqual(this.peer, ((UpdatePendingJoinRequests) obj).peer) && this.requestsPending == ((UpdatePendingJoinRequests) obj).requestsPending && Intrinsics.areEqual(this.recentRequesters, ((UpdatePendingJoinRequests) obj).recentRequesters);
    }

    public int hashCode() {
        return (((this.peer.hashCode() * 31) + Integer.hashCode(this.requestsPending)) * 31) + this.recentRequesters.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UpdatePendingJoinRequests(peer=" + this.peer + ", requestsPending=" + this.requestsPending + ", recentRequesters=" + this.recentRequesters + ")";
    }

    @Override
    public int getSize() {
        int i;
        MessageEntityBase messageEntityBase = this.peer;
        int size = 0;
        if (messageEntityBase != null) {
            i = messageEntityBase.getSize();
        } else {
            i = 0;
        }
        // The peer's size plus 8: 4 for the constructor id and 4 for requestsPending.
        int size2 = i + 8;
        Iterable iterable = this.recentRequesters;
        if (iterable != null) {
            // vector header
            size += 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ((Number) it.next()).longValue();
                // Each id costs 8 bytes; a 20-byte peer with 2 ids totals 20 + 8 + 8 + 16 = 52.
                size += 8;
            }
        }
        size += size2;
        return size;
    }
}
