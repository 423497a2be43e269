/*
 * Represents an update carrying a peer, a list of integer message ids and two int counters, pts
 * and ptsCount, with wire serialization, value equality, hashing and text output. write hands the
 * object to Serializer.writeObject, and writeBody emits the body in a fixed order: peer, then the
 * id vector, then pts, then ptsCount. getSize follows that same layout, so a change to the order
 * or types in writeBody needs a matching change there.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateHideMessages implements Update2 {
    public static final ConstructorFactory CODEC = new ConstructorFactory(22);

    public MessageEntityBase peer;
    public int pts;
    public int ptsCount;
    public ArrayList messages;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        // Writes the vector header and returns the elements to write
        Iterator iterator = Serializer.startVector(stream, 481674261, this.messages);
        while (iterator.hasNext()) {
            // Each element is unboxed from Number and written as one 32-bit int, so a null or
            // non-Number element throws.
            stream.writeInt32(((Number) iterator.next()).intValue());
        }
        stream.writeInt32(this.pts);
        stream.writeInt32(this.ptsCount);
    }

    public final ArrayList getMessages() {
        return this.messages;
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.peer;
        int size = 0;
        // Peer's own size plus 4; a null peer yields just 4.
        int peerSize = (tlObject != null ? tlObject.getSize() : 0) + 4;
        Iterable iterable = this.messages;
        if (iterable != null) {
            // A non-null list starts at 8 for the vector header and adds 4 per id. For example,
            // three ids give 8 + 12 = 20, and with a 12-byte peer the total is 16 + 20 + 8 = 44.
            size = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ((Number) it.next()).intValue();
                size += 4;
            }
        }
        // The trailing 8 covers pts and ptsCount.
        return peerSize + size + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return 559268015;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateHideMessages)) {
            return false;
        }
        UpdateHideMessages other = (UpdateHideMessages) obj;
        if (!Intrinsics.areEqual(this.peer, other.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, other.messages)) {
            return false;
        }
        if (this.pts != other.pts) {
            return false;
        }
        return this.ptsCount == other.ptsCount;
    }

    @Override
    public final int hashCode() {
        // Calls peer.hashCode directly, so a null peer throws here. messages is folded in through
        // addHash before pts and ptsCount.
        return ((ToStringAndHash.addHash(this.messages, this.peer.hashCode() * 31, 31) + this.pts) * 31) + this.ptsCount;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("UpdateHideMessages(peer=").append(this.peer).append(", messages=")
                .append(this.messages).append(", pts=").append(this.pts).append(", ptsCount="), this.ptsCount, ')');
    }
}
