/*
 * Request listing message ids within a peer, written as the peer followed by an int list, with the
 * reply read through TlReader.listReader. writeBody and getSize both walk ids, so every entry must
 * be a Number, and each is written as a 4-byte int. equals and hashCode compare the peer and the
 * ids list.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetMessagesReactions
implements TlMethod {
    public static final TlObjectReader DESCRIPTOR = new TlObjectReader(24);
    public Peer3 peer;
    /**
     * Entries go through Number.intValue, so a Long id outside int range keeps only its low 32
     * bits on the wire.
     */
    public ArrayList ids;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.peer.write(tlStream);
        // iterateIntVector gets the stream, the constant and the list, and yields each id to be
        // written as a 4-byte int.
        Iterator iterator = Serializer.iterateIntVector(tlStream, 481674261, this.ids);
        while (iterator.hasNext()) {
            tlStream.writeInt32(((Number) iterator.next()).intValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -1950707482;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetMessagesReactions)) {
            return false;
        }
        GetMessagesReactions other = (GetMessagesReactions) object;
        if (!Intrinsics.areEqual(this.peer, other.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ids, other.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (TlObject)Serializer.readObject(TlReader.listReader, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        return this.peer.hashCode() * 31 + this.ids.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize((TlObject)this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetMessagesReactions(peer=").append(this.peer).append(", id=");
        return ToStringAndHash.appendList(stringBuilder, this.ids, ')');
    }

    @Override
    public final int getSize() {
        TlObject peer = this.peer;
        int size = peer != null ? peer.getSize() : 0;
        // 4 bytes for the constructor id; peer contributes its own size.
        size += 4;
        ArrayList ids = this.ids;
        int idsSize = 0;
        if (ids != null) {
            // 8 bytes ahead of the ids plus 4 per id, e.g. three ids cost 8 + 12 = 20; a null list
            // adds nothing.
            idsSize = 8;
            for (Object id : ids) {
                ((Number) id).intValue();
                idsSize += 4;
            }
        }
        return size + idsSize;
    }
}
