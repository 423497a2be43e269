/*
 * Builds a request carrying a peer and a 64-bit hash, and decodes its reply by reading a
 * constructor id and dispatching among four known result forms. writeBody writes peer and then
 * hash. getSize adds the peer's size, 4 fixed bytes and 8 bytes for the hash.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetScheduledHistory implements TlMethod {
    public Peer3 peer;

   public long hash;
    public static final TlObjectFactory factory = new TlObjectFactory(7);

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        peer.write(stream);
        stream.writeInt64(hash);
    }

    @Override
    public int getConstructorId() {
        return -183077365;
    }

    /**
     * Rejects a null peer; hash may be any long value.
     */
    public GetScheduledHistory(Peer3 peer, long hash) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.hash = hash;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetScheduledHistory)) return false;
        GetScheduledHistory tlOther = (GetScheduledHistory)other;
        if (!Intrinsics.areEqual(this.peer, tlOther.peer)) return false;
        if (this.hash != tlOther.hash) return false;
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject object;
        // The reply begins with a 4-byte constructor id that selects the reader, and the remaining
        // bytes are left to that reader.
        int __constructor = stream.readInt32(true);
        switch (__constructor) {
            case 978610270:
                return ReaderFactory.readMessagesSlice(stream);
            case 1682413576:
                return SchemaReader.readChannelMessages(stream);
            case -1938715001:
                return ReaderFactory.readMessages(stream);
            // This form carries only a count, which is read here directly into a new
            // MessagesNotModified rather than through a reader method.
            case 1951620897:
                int count = stream.readInt32(true);
                object = new MessagesNotModified();
                ((MessagesNotModified)object).count = count;
                return object;
        }
        // Any other id throws UnknownConstructorException with that id and an empty array, after
        // the 4-byte id has been consumed.
        throw new UnknownConstructorException(__constructor, new int[0]);
    }

    public int hashCode() {
        int __result = 0;
        __result = __result * 31 + this.peer.hashCode();
        // Folds the 64-bit hash into an int the way Long.hashCode does, XOR-ing the high half onto
        // the low half.
        __result = __result * 31 + (int)(this.hash ^ this.hash >>> 32);
        return __result;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "GetScheduledHistory(peer=" + this.peer + ", hash=" + this.hash + ')';
    }

    @Override
    public int getSize() {
        int baseSize = 0;
        baseSize += this.peer == null ? 0 : this.peer.getSize();
        baseSize += 4;
        // 8 bytes for the hash written by writeInt64.
        baseSize += 8;
        return baseSize;
    }
}
