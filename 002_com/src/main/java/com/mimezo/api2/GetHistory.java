/*
 * A history request: a peer, four adjustable paging ints, and a fixed maxId, minId and hash set
 * only by the full constructor. writeBody writes the peer, then the seven ints in declaration
 * order, then the 64-bit hash, and getSize counts the same bytes. A few setters adjust the mutable
 * fields before sending. parseResponse reads a constructor id and dispatches to one of four
 * message-list readers, or throws for any other id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputPeerEmpty;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class GetHistory implements TlMethod {
    public static final TlObjectReader CREATOR = new TlObjectReader(17);

    public Peer3 peer;

    public int offsetId;

    public int offsetDate;

    public int addOffset;

    public int limit;

    /**
     * maxId, minId and hash are final, so they can be set only through the eight-argument
     * constructor. The no-argument constructor leaves them at 0.
     */
    public final int maxId;

    public final int minId;

    public final long hash;

    /**
     * Defaults to the InputPeerEmpty peer with every number zero.
     */
    public GetHistory() {
        // Delegates with every number 0. The setters below can then change peer, offsetDate,
        // addOffset and limit.
        this(InputPeerEmpty.INSTANCE, 0, 0, 0, 0, 0, 0, 0L);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 1143203525;
    }

    @Override
    public final int getSize() {
        int i;
        Peer3 peer3 = this.peer;
        if (peer3 != null) {
            i = peer3.getSize();
        } else {
            i = 0;
        }
        // 36 is six 4-byte ints plus the 8-byte hash, which is 32, plus the 4 bytes counted beyond
        // the body. The peer adds its own size, and a null peer counts 0.
        return i + 36;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The peer is written first, then the ints in field order, then the hash. Reordering these
        // changes the byte layout.
        this.peer.write(tlStream);
        tlStream.writeInt32(this.offsetId);
        tlStream.writeInt32(this.offsetDate);
        tlStream.writeInt32(this.addOffset);
        tlStream.writeInt32(this.limit);
        tlStream.writeInt32(this.maxId);
        tlStream.writeInt32(this.minId);
        tlStream.writeInt64(this.hash);
    }

    public final void clearAddOffset() {
        // Sets addOffset to -1, not 0.
        this.addOffset = -1;
    }

    public final void setLimitToOne() {
        this.limit = 1;
    }

    public final void setOffsetDate(int offsetDate) {
        this.offsetDate = offsetDate;
    }

    public final void setPeer(Peer3 peer) {
        this.peer = peer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetHistory)) {
            return false;
        }
        GetHistory getHistory = (GetHistory) obj;
        if (!Intrinsics.areEqual(this.peer, getHistory.peer) || this.offsetId != getHistory.offsetId || this.offsetDate != getHistory.offsetDate || this.addOffset != getHistory.addOffset || this.limit != getHistory.limit || this.maxId != getHistory.maxId || this.minId != getHistory.minId || this.hash != getHistory.hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Reads the leading 32-bit constructor id. Three ids go to reader helpers, and one builds
        // a MessagesNotModified. Any other id throws UnknownConstructorException carrying that id
        // and an empty int array.
        int constructor = nativeByteBuffer.readInt32(true);
        TlObject result;
        switch (constructor) {
            case -1938715001:
                result = ReaderFactory.readMessages(nativeByteBuffer);
                break;
            case 978610270:
                result = ReaderFactory.readMessagesSlice(nativeByteBuffer);
                break;
            case 1682413576:
                result = SchemaReader.readChannelMessages(nativeByteBuffer);
                break;
            case 1951620897: {
                // This variant's only payload is a single int count, which is copied into the new
                // MessagesNotModified.
                int count = nativeByteBuffer.readInt32(true);
                MessagesNotModified notModified = new MessagesNotModified();
                result = notModified;
                notModified.count = count;
                break;
            }
            default:
                throw new UnknownConstructorException(constructor, new int[0]);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int m = ((((((((((((this.peer.hashCode() * 31) + this.offsetId) * 31) + this.offsetDate) * 31) + this.addOffset) * 31) + this.limit) * 31) + this.maxId) * 31) + this.minId) * 31;
        long j = this.hash;
        // The long hash is folded by XOR of its upper and lower 32 bits, the same way
        // Long.hashCode does it.
        return m + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetHistory(peer=");
        sb.append(this.peer);
        sb.append(", offsetId=");
        sb.append(this.offsetId);
        sb.append(", offsetDate=");
        sb.append(this.offsetDate);
        sb.append(", addOffset=");
        sb.append(this.addOffset);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", maxId=");
        sb.append(this.maxId);
        sb.append(", minId=");
        sb.append(this.minId);
        sb.append(", hash=");
        return ToStringAndHash.appendLongAndClose(sb, this.hash, ')');
    }

    public GetHistory(Peer3 peer3, int i, int i2, int i3, int i4, int i5, int i6, long j) {
        super();
        // peer must not be null. The Kotlin intrinsic throws at once, before any field is set.
        Intrinsics.checkNotNullParameter(peer3, "peer");
        this.peer = peer3;
        this.offsetId = i;
        this.offsetDate = i2;
        this.addOffset = i3;
        this.limit = i4;
        this.maxId = i5;
        this.minId = i6;
        this.hash = j;
    }
}
