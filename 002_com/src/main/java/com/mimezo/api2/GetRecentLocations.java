/*
 * Request with a peer, a limit and a 64-bit hash, written in that order after the constructor id.
 * The response is decoded by reading a leading constructor int and dispatching to one of four
 * readers. One of those cases builds MessagesNotModified inline from a single count. The
 * no-argument constructor fills in EmptyInputStub.INSTANCE and zeros. equals, hashCode and
 * toString cover all three fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.Peer3;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class GetRecentLocations implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(3);
    /**
     * Final, so it can only be set through the three-argument constructor.
     */
    public final long hash;
    public int limit;
    public Peer3 peer;

    public GetRecentLocations() {
        this(EmptyInputStub.INSTANCE, 0, 0);
    }

    public GetRecentLocations(Peer3 peer, int limit, long hash) {
        this.peer = peer;
        this.limit = limit;
        this.hash = hash;
    }

    @Override
    public int getConstructorId() {
        return 1881817312;
    }

    @Override
    public int getSize() {
        Peer3 peer3 = this.peer;
        // The 16 covers the constructor id (4), limit (4) and hash (8); the peer adds its own
        // size, or 0 when null.
        return 16 + (peer3 != null ? peer3.getSize() : 0);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        // The constructor int is read first and selects the decoder, which then reads only the
        // rest of the object. Any value not listed throws UnknownConstructorException with an
        // empty int array.
        int constructor = stream.readInt32(true);
        TlObject result;
        switch (constructor) {
            case -1938715001:
                result = ReaderFactory.readMessages(stream);
                break;
            case 978610270:
                result = ReaderFactory.readMessagesSlice(stream);
                break;
            case 1682413576:
                result = SchemaReader.readChannelMessages(stream);
                break;
            case 1951620897: {
                // This case has no separate reader: the count is read directly and stored on a new
                // MessagesNotModified.
                int count = stream.readInt32(true);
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
    public void writeBody(AbstractSerializedData stream) {
        this.peer.write(stream);
        stream.writeInt32(this.limit);
        stream.writeInt64(this.hash);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetRecentLocations)) {
            return false;
        }
        GetRecentLocations getRecentLocations = (GetRecentLocations) obj;
        if (!Intrinsics.areEqual(this.peer, getRecentLocations.peer)) {
            return false;
        }
        if (this.limit != getRecentLocations.limit) {
            return false;
        }
        return this.hash == getRecentLocations.hash;
    }

    public int hashCode() {
        int hashCode = (this.peer.hashCode() * 31) + this.limit;
        long value = this.hash;
        // The long is folded to an int by xoring its high and low halves, as Long.hashCode does.
        return (hashCode * 31) + ((int) (value ^ (value >>> 32)));
    }

    public String toString() {
        return ToStringAndHash.appendLong(new StringBuilder("GetRecentLocations(peer=").append(this.peer).append(", limit=").append(this.limit)
                .append(", hash="), this.hash, ')');
    }
}
