/*
 * Request built from a peer, a filter and two int offsets. writeBody writes them in that fixed
 * order: peer, filter, offsetId, offsetDate. getSize counts the two nested objects plus 8 bytes
 * for the ints and 4 more. parseResponse reads the reply through Serializer.readObject with
 * SearchResultsCalendar.CONSTRUCTOR and casts it to SearchResultsCalendar. equals compares all
 * four fields, and hashCode mixes them with multiplier 31.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer2;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetSearchResultsCalendar implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(10);
    /**
     * Needs to be set before writeBody or hashCode, both of which call into it without a null
     * check.
     */
    public Peer3 peer;
    public Peer2 filter;
    public int offsetId;
    public int offsetDate;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Field order on the stream is peer, filter, offsetId, offsetDate. Reordering these writes
        // changes the bytes sent.
        Peer3 peer3 = peer;
        peer3.write(stream);
        Peer2 peer2 = filter;
        peer2.write(stream);
        stream.writeInt32(offsetId);
        stream.writeInt32(offsetDate);
    }

    @Override
    public final int getConstructorId() {
        return 1240514025;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetSearchResultsCalendar)) {
            return false;
        }
        GetSearchResultsCalendar that = (GetSearchResultsCalendar) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(filter, that.filter)) {
            return false;
        }
        if (offsetId != that.offsetId) {
            return false;
        }
        if (offsetDate != that.offsetDate) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject tlObject = Serializer.readObject(SearchResultsCalendar.CONSTRUCTOR, stream);
        // A reply of another type makes this cast throw ClassCastException.
        return (SearchResultsCalendar) tlObject;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain. For example, with peer hash 1, filter hash 2, offsetId 3
        // and offsetDate 4: hash = 31 + 2 = 33, then 31 × (31 × 33 + 3) + 4 = 31 × 1026 + 4 =
        // 31810.
        int hash = (31 * peer.hashCode()) + filter.hashCode();
        return (31 * ((31 * hash) + offsetId)) + offsetDate;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetSearchResultsCalendar(peer=" + peer + ", filter=" + filter + ", offsetId=" + offsetId + ", offsetDate=" + offsetDate + ')';
    }

    @Override
    public final int getSize() {
        int peerSize;
        Peer3 peer3 = peer;
        int filterSize = 0;
        // Null nested objects count as 0 bytes here, unlike writeBody, which calls into them
        // directly.
        if (peer3 != null) {
            peerSize = peer3.getSize();
        } else {
            peerSize = 0;
        }
        int size = peerSize + 4;
        Peer2 peer2 = filter;
        if (peer2 != null) {
            filterSize = peer2.getSize();
        }
        // The 8 covers the two int32 offsets, and the earlier +4 is the 4 bytes counted beyond the
        // body. For example, an 8-byte peer and a 4-byte filter give 8 + 4 + 4 + 8 = 24.
        return filterSize + size + 8;
    }
}
