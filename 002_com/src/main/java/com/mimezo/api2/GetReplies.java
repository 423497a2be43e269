/*
 * Request built from a peer, a msgId and paging fields (offsets, limit, id bounds and a 64-bit
 * hash). writeBody sends the peer, then seven ints and the long, in field order. parseResponse
 * reads a leading constructor int and picks one of four reply shapes. It hands three of them to
 * shared reader helpers and builds the not-modified case inline. getSize adds the peer's own size
 * to a fixed 36 bytes for the numeric fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetReplies implements TlMethod {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(5);

    public Peer3 peer;
    public int msgId;
    public int offsetId;
    public int offsetDate;
    public int addOffset;
    public int limit;
    public int maxId;
    public int minId;
    public long hash;

    public GetReplies() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // peer must be non-null to write, even though getSize tolerates a null peer.
        peer.write(stream);
        stream.writeInt32(msgId);
        stream.writeInt32(offsetId);
        stream.writeInt32(offsetDate);
        stream.writeInt32(addOffset);
        stream.writeInt32(limit);
        stream.writeInt32(maxId);
        stream.writeInt32(minId);
        stream.writeInt64(hash);
    }

    @Override
    public final int getConstructorId() {
        return 584962828;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetReplies)) return false;

        GetReplies obj = (GetReplies) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, obj.peer)) return false;
        if (msgId != obj.msgId) return false;
        if (offsetId != obj.offsetId) return false;
        if (offsetDate != obj.offsetDate) return false;
        if (addOffset != obj.addOffset) return false;
        if (limit != obj.limit) return false;
        if (maxId != obj.maxId) return false;
        if (minId != obj.minId) return false;
        if (hash != obj.hash) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The leading int selects the reply shape; both reads in this switch pass true to
        // readInt32.
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case 978610270:
                //get Params
                return ReaderFactory.readMessagesSlice(stream);
            case 1951620897:
                //get MessagesNotModified
                int count = stream.readInt32(true);
                MessagesNotModified obj = new MessagesNotModified();
                obj.count = count;
                return obj;
            case -1938715001:
                //get Bundle
                return ReaderFactory.readMessages(stream);
            case 1682413576:
                //get ChannelMessages
                return SchemaReader.readChannelMessages(stream);
            default:
                // Any other leading int stops parsing with UnknownConstructorException, carrying
                // that id and an empty int array.
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // peer.hashCode requires a non-null peer, unlike the null-safe areEqual in equals.
        result = result * 31 + peer.hashCode();
        result = result * 31 + msgId;
        result = result * 31 + offsetId;
        result = result * 31 + offsetDate;
        result = result * 31 + addOffset;
        result = result * 31 + limit;
        result = result * 31 + maxId;
        result = result * 31 + minId;
        // Folds the 64-bit hash into 32 bits by xoring its halves, the same mix Long.hashCode
        // uses.
        result = result * 31 + (int) (hash ^ (hash >>> 32));
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetReplies(");
        sb.append("peer=").append(peer);
        sb.append(", msgId=").append(msgId);
        sb.append(", offsetId=").append(offsetId);
        sb.append(", offsetDate=").append(offsetDate);
        sb.append(", addOffset=").append(addOffset);
        sb.append(", limit=").append(limit);
        sb.append(", maxId=").append(maxId);
        sb.append(", minId=").append(minId);
        sb.append(", hash=").append(hash);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // 36 is seven 4-byte ints (msgId through minId) plus the 8-byte hash. With a peer
        // reporting 12 bytes, the total would be 4 + 12 + 36 = 52.
        int size = 4;
        size += peer != null ? peer.getSize() : 0;
        size += 36;
        return size;
    }
}
