/*
 * Peer reference to a channel, carried as a single immutable 64-bit id. writeBody writes that id
 * alone, and equals and hashCode depend only on it. getSize returns 12: the 8-byte id plus 4 for
 * the constructor id int.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PeerChannel
implements MessageEntityBase {
    public static final TlObjectCodec FACTORY = new TlObjectCodec(12);
    /**
     * Final, so a PeerChannel keeps the same identity and hash for its whole life.
     */
    public final long channelId;

    public PeerChannel(long channelId) {
        this.channelId = channelId;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.channelId);
    }

    public final long getChannelId() {
        return this.channelId;
    }

    @Override
    public int getConstructorId() {
        return -1566230754;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PeerChannel)) {
                return false;
            }
        } else {
            return true;
        }
        PeerChannel other = (PeerChannel)object;
        return this.channelId == other.channelId;
    }

    public int hashCode() {
        long channelId = this.channelId;
        // Same folding as Long.hashCode: the high and low 32 bits are XORed, so distinct ids can
        // share a hash.
        return (int)(channelId ^ channelId >>> 32);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PeerChannel(channelId=");
        return ToStringAndHash.closeWithLong(stringBuilder, this.channelId, ')');
    }

    @Override
    public int getSize() {
        return 12;
    }
}
