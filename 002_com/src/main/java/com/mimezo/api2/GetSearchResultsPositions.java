/*
 * Builds a request from a peer, a filter object, an offset id and a limit, and reads the reply as
 * SearchResultsPositions. There is no constructor, so callers assign the public fields after
 * creating the object. writeBody, hashCode and getSize all follow the same field order: peer,
 * filter, offsetId, limit.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer2;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetSearchResultsPositions implements TlMethod {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(11);

    public Peer3 peer;
    public Peer2 filter;
    public int offsetId;
    public int limit;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // peer and filter are dereferenced here and in hashCode, so both must be assigned before
        // either is called.
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        this.filter.write(stream);
        // The two ints follow the two objects. getSize counts them as the trailing 8 bytes.
        stream.writeInt32(this.offsetId);
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return 1855292323;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetSearchResultsPositions)) {
            return false;
        }
        GetSearchResultsPositions searchResultsPositions = (GetSearchResultsPositions) other;
        if (!Intrinsics.areEqual(this.peer, searchResultsPositions.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filter, searchResultsPositions.filter)) {
            return false;
        }
        if (this.offsetId != searchResultsPositions.offsetId) {
            return false;
        }
        if (this.limit != searchResultsPositions.limit) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is decoded through SearchResultsPositions.factory and cast to that type.
        return (SearchResultsPositions) Serializer.readObject(SearchResultsPositions.factory, stream);
    }

    @Override
    public final int hashCode() {
        // This is a plain multiply-by-31 chain. With peer hash 1, filter hash 2, offsetId 3 and
        // limit 4, it gives ((2 + 31) * 31 + 3) * 31 + 4 = 31810.
        return (((this.filter.hashCode() + (this.peer.hashCode() * 31)) * 31) + this.offsetId) * 31 + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetSearchResultsPositions(peer=");
        sb.append(this.peer);
        sb.append(", filter=");
        sb.append(this.filter);
        sb.append(", offsetId=");
        sb.append(this.offsetId);
        sb.append(", limit=");
        return ToStringHelper.appendIntAndClose(sb, this.limit, ')');
    }

    @Override
    public final int getSize() {
        Peer3 peer1 = this.peer;
        // The size is 4 plus both object sizes plus 8 for the two ints. A 12-byte peer and a
        // 4-byte filter give 28. A null object counts 0.
        int size = 4 + (peer1 != null ? peer1.getSize() : 0);
        Peer2 peer2 = this.filter;
        return (peer2 != null ? peer2.getSize() : 0) + size + 8;
    }
}
