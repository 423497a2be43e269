/*
 * Builds an outgoing request for a peer, a list of int message ids and an increment object,
 * written in that order with the ids as an inline int vector. The reply is decoded as
 * MessageViews, and getSize mirrors the write by counting 4 bytes per id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetMessagesViews implements TlMethod {
    public static final TlObjectReader FACTORY = new TlObjectReader(25);
    public Peer3 peer;
    /**
     * Must be non-null with Number elements when writeBody runs, since it calls id.size() and
     * intValue() on each element; only getSize tolerates null.
     */
    public ArrayList id;
    public ObjectBaseA increment;

    public GetMessagesViews(Peer3 peer, ArrayList id, ObjectBaseA increment) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.id = id;
        this.increment = increment;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        ArrayList id = this.id;
        // The vector is written inline as header id 481674261, then the element count, then each
        // id as a 4-byte int. Example: ids [5, 9] write 481674261, 2, 5 and 9, which is 16 bytes.
        stream.writeInt32(481674261);
        stream.writeInt32(id.size());
        Iterator it = id.iterator();
        while (it.hasNext()) {
            stream.writeInt32(((Number) it.next()).intValue());
        }
        this.increment.write(stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        return (MessageViews) Serializer.readTyped(MessageViews.factory, buffer);
    }

    @Override
    public final int hashCode() {
        // Folds peer and id through ToStringAndHash.addHash, then adds increment's hash without a
        // further multiply.
        return this.increment.hashCode() + ToStringAndHash.addHash(this.id, this.peer.hashCode() * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1468322785;
    }

    @Override
    public final String toString() {
        return "GetMessagesViews(peer=" + this.peer + ", id=" + this.id + ", increment=" + this.increment + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetMessagesViews)) {
            return false;
        }
        GetMessagesViews getMessagesViews = (GetMessagesViews) obj;
        return Intrinsics.areEqual(this.peer, getMessagesViews.peer) && Intrinsics.areEqual(this.id, getMessagesViews.id) && Intrinsics.areEqual(this.increment, getMessagesViews.increment);
    }

    @Override
    public final int getSize() {
        TlObject peer = this.peer;
        int size = (peer != null ? peer.getSize() : 0) + 4;
        ArrayList id = this.id;
        if (id != null) {
            // Counts 8 for header and count plus 4 per id, so three ids give 8 + 12 = 20 bytes.
            size += 8;
            for (Number number : (Iterable<Number>) id) {
                number.intValue();
                size += 4;
            }
        }
        TlObject increment = this.increment;
        return size + (increment != null ? increment.getSize() : 0);
    }
}
