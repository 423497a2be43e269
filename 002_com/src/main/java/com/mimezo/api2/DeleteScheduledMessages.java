/*
 * Request carrying a peer and a list of integer ids. writeBody emits the peer, then a fixed marker
 * int, the list count and one int per id. getSize counts the same bytes plus the four-byte
 * constructor id. The reply is parsed by Serializer.read with TlReader.listReader and cast to
 * UpdateMarker2.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.Peer3;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteScheduledMessages implements TlMethod {
    public static final SchemaReader reader = new SchemaReader(29);
    public Peer3 peer;
    /**
     * Elements are read as Number and written through intValue, so each entry must be a Number;
     * any other element fails with ClassCastException.
     */
    public ArrayList ids;

    public DeleteScheduledMessages(Peer3 peer, ArrayList ids) {
        this.peer = peer;
        this.ids = ids;
    }

    @Override
    public int getConstructorId() {
        return 1504586518;
    }

    @Override
    public int getSize() {
        Peer3 peer3 = this.peer;
        int i = 0;
        // Example: with three ids the total is 4 for the constructor, plus the peer size, plus 8
        // for marker and count, plus 3 * 4, which comes to peer size + 24. A null list adds
        // nothing here.
        int size = 4 + (peer3 != null ? peer3.getSize() : 0);
        ArrayList arrayList = this.ids;
        if (arrayList != null) {
            // vector header plus one int per id
            i = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Number) it.next()).intValue();
                i += 4;
            }
        }
        return size + i;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        return (UpdateMarker2) Serializer.read(TlReader.listReader, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // peer and ids must both be non-null here because both are dereferenced. getSize accepts
        // nulls, but this method and hashCode do not.
        this.peer.write(stream);
        ArrayList arrayList = this.ids;
        stream.writeInt32(481674261);
        stream.writeInt32(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            stream.writeInt32(((Number) it.next()).intValue());
        }
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteScheduledMessages)) {
            return false;
        }
        DeleteScheduledMessages deleteScheduledMessages = (DeleteScheduledMessages) obj;
        if (!Intrinsics.areEqual(this.peer, deleteScheduledMessages.peer)) {
            return false;
        }
        return Intrinsics.areEqual(this.ids, deleteScheduledMessages.ids);
    }

    public int hashCode() {
        return (this.peer.hashCode() * 31) + this.ids.hashCode();
    }

    public String toString() {
        return ToStringAndHash.appendList(new StringBuilder("DeleteScheduledMessages(peer=").append(this.peer).append(", id="), this.ids, ')');
    }
}
