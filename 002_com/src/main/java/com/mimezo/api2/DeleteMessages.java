/*
 * Encodes a request made of a hide flag, a peer and a list of integer ids, and decodes the reply
 * to it. writeBody writes the fields in a fixed order. getSize predicts that many bytes plus 4 for
 * the constructor id. parseResponse reads the reply through TlReader.listReader. equals, hashCode
 * and toString cover the same three fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteMessages implements TlMethod {
    public boolean hide;
    public Peer3 peer;
    /**
     * Elements must be Number instances, because writeBody and getSize both cast each element and
     * use its int value.
     */
    public ArrayList ids;
    public static final SchemaReader factory = new SchemaReader(26);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean is written as a whole 32-bit 1 or 0, not as a flag bit.
        stream.writeInt32(this.hide ? 1 : 0);
        this.peer.write(stream);
        ArrayList listItems = this.ids;
        // The ids are preceded by this tag and then the element count; InactiveChats passes the
        // same constant to Serializer.writeVectorHeader.
        stream.writeInt32(481674261);
        stream.writeInt32(listItems.size());
        Iterator iter = listItems.iterator();
        while (iter.hasNext()) {
            int i = ((Number) iter.next()).intValue();
            stream.writeInt32(i);
        }
    }

    @Override
    public final int getConstructorId() {
        return 2020808776;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteMessages)) return false;
        DeleteMessages that = (DeleteMessages) other;
        if (this.hide != that.hide) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ids, that.ids)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = (this.hide ? 1231 : 1237) * 31;
        int peerHash = ToStringAndHash.mixHash(this.peer, temp, 31);
        return peerHash + this.ids.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("DeleteMessages(hide=").append(this.hide).append(", peer=").append(this.peer).append(", id="), this.ids, ')');
    }

    @Override
    public final int getSize() {
        TlObject obj = this.peer;
        int peerSize = obj != null ? obj.getSize() : 0;
        // Eight bytes cover the constructor id and the hide word. The list then adds 8 for its tag
        // and count plus 4 per id, so a 12-byte peer with 3 ids gives 12 + 8 + 8 + 12 = 40.
        int listSize = 8;
        int peerTotal = peerSize + listSize;
        Iterable iterable = this.ids;
        if (iterable == null) {
            listSize = 0;
        } else {
            int acc = 8;
            Iterator iter = iterable.iterator();
            while (iter.hasNext()) {
                ((Number) iter.next()).intValue();
                acc += 4;
            }
            listSize = acc;
        }
        return peerTotal + listSize;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The reader's result is cast to UpdateMarker2, so callers get that type behind the
        // TlObject return.
        return (UpdateMarker2) Serializer.deserialize(TlReader.listReader, stream);
    }


    /**
     * Only peer is null-checked; ids is stored as given.
     */
    public DeleteMessages(boolean hide, Peer3 peer, ArrayList ids) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.hide = hide;
        this.peer = peer;
        this.ids = ids;
    }
}
