/*
 * Request naming a peer and a list of message ids, written as the peer then an int list, with the
 * reply read through TlReader.listReader. Both constructors require a non-null peer. The
 * no-argument one also starts with an empty id list, so a default instance can be written and
 * hashed at once. writeBody, getSize and hashCode all read ids at call time.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReadMessageContents
implements TlMethod {
    public static final ReaderFactory DESCRIPTOR = new ReaderFactory(11);
    public Peer3 peer;
    /**
     * Only the reference is final: the list can still be filled after construction, and writeBody
     * reads it when called, so ids added before writing are sent.
     */
    public final ArrayList ids;

    public ReadMessageContents() {
        // EmptyInputStub as peer and an empty list; written as-is, this gives the peer followed by
        // a list of no ids.
        this(EmptyInputStub.INSTANCE, new ArrayList());
    }

    public ReadMessageContents(Peer3 peer, ArrayList ids) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.ids = ids;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.peer.write(tlStream);
        // iterateIntVector yields each id, which is written as a 4-byte int through
        // Number.intValue, keeping only the low 32 bits of a larger value.
        Iterator iterator = Serializer.iterateIntVector(tlStream, 481674261, this.ids);
        while (iterator.hasNext()) {
            tlStream.writeInt32(((Number) iterator.next()).intValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -1838875783;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReadMessageContents)) {
            return false;
        }
        ReadMessageContents other = (ReadMessageContents) object;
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
        // Depends on the list's current contents, so changing ids after putting the request in a
        // hash-based collection changes its hash.
        return this.peer.hashCode() * 31 + this.ids.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize((TlObject)this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ReadMessageContents(peer=").append(this.peer).append(", id=");
        return ToStringAndHash.appendList(stringBuilder, this.ids, ')');
    }

    @Override
    public final int getSize() {
        TlObject peer = this.peer;
        int size = peer != null ? peer.getSize() : 0;
        // 4 bytes for the constructor id, added to the peer's own size.
        size += 4;
        ArrayList ids = this.ids;
        int idsSize = 0;
        if (ids != null) {
            // 8 bytes ahead of the ids plus 4 per id; the default constructor's empty list costs
            // just 8.
            idsSize = 8;
            for (Object id : ids) {
                ((Number) id).intValue();
                idsSize += 4;
            }
        }
        return size + idsSize;
    }

}
