/*
 * Pairs a peer of type MessageEntityBase with a double rating. Both constructors leave peer
 * non-null. Serialization writes the peer through its own write and then the rating as an 8-byte
 * double, and getSize adds those to 4 further bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class TopPeer implements TlSerializable, TlObject {
    public static final ObjectFactory FACTORY = new ObjectFactory(2);
    public MessageEntityBase peer;
    public double rating;

    public TopPeer(MessageEntityBase peer, double rating) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.rating = rating;
    }

    /**
     * Defaults to EmptyMessageEntityBase.INSTANCE with a rating of 0.0, so peer is not null after
     * construction.
     */
    public TopPeer() {
        this(EmptyMessageEntityBase.INSTANCE, 0.0d);
    }

    @Override
    public final String toString() {
        return "TopPeer(peer=" + this.peer + ", rating=" + this.rating + ")";
    }

    @Override
    public final int getSize() {
        MessageEntityBase messageEntityBase = this.peer;
        // For a 12-byte peer the size is 12 + 4 + 8 = 24. A peer later set to null counts as 0.
        return (messageEntityBase == null ? 0 : messageEntityBase.getSize()) + 4 + 8;
    }

    @Override
    public final int getConstructorId() {
        return -305282981;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeDouble(this.rating);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TopPeer)) {
            return false;
        }
        TopPeer topPeer = (TopPeer) object;
        if (!Intrinsics.areEqual(this.peer, topPeer.peer)) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        // This keeps equals consistent with Double.hashCode.
        if (Double.compare(this.rating, topPeer.rating) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls peer.hashCode directly, so peer must be non-null. The result is
        // Double.hashCode(rating) plus 31 times the peer's hash.
        return Double.hashCode(this.rating) + (this.peer.hashCode() * 31);
    }
}
