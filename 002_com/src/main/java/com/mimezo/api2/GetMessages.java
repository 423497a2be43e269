/*
 * Builds a TL request for the messages of one peer by a list of ids. It decodes the reply by
 * reading its constructor id and choosing one of four message-container readers. The public
 * constructor requires a non-null peer, and the no-argument constructor fills in
 * EmptyInputStub.INSTANCE and an empty list. writeBody sends the peer and then the ids vector, and
 * getSize counts the same pieces.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetMessages implements TlMethod {
    public static final TlObjectReader TYPE = new TlObjectReader(23);
    public Peer3 peer;
    public ArrayList ids;

    /**
     * ids is stored as given without a null check, and hashCode and writeBody both use it
     * directly.
     */
    public GetMessages(Peer3 peer, ArrayList ids) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.ids = ids;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer must be written before the ids vector; getSize adds the pieces in this same
        // order.
        this.peer.write(stream);
        Iterator it = Serializer.writeVectorHeader(stream, 481674261, this.ids);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 2096953366;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetMessages)) {
            return false;
        }
        GetMessages getMessages = (GetMessages) obj;
        if (!Intrinsics.areEqual(this.peer, getMessages.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ids, getMessages.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads the reply's constructor id first, and the rest of the stream is then parsed by the
        // reader chosen for that id.
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1938715001:
                return ReaderFactory.readMessages(stream);
            case 978610270:
                return ReaderFactory.readMessagesSlice(stream);
            case 1682413576:
                return SchemaReader.readChannelMessages(stream);

            case 1951620897:
                // This reply carries only a count, read as one 32-bit int into
                // MessagesNotModified.
                MessagesNotModified notModified = new MessagesNotModified();
                notModified.count = stream.readInt32(true);
                return notModified;

            default:
                // Any other id stops parsing with UnknownConstructorException, which carries that
                // id and an empty array, instead of returning null.
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        return this.ids.hashCode() + (this.peer.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendListAndClose(new StringBuilder("GetMessages(peer=").append(this.peer).append(", id="),
                this.ids, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.peer;
        int size = tlObject != null ? tlObject.getSize() : 0;
        int idsSize = 0;
        // The 4 is a fixed word added to the peer size; a null peer counts as 0.
        int i = size + 4;
        Iterable iterable = this.ids;
        if (iterable != null) {
            // 8 covers the vector constant and count; for example, three ids whose getSize is 4
            // each give 8 + 12 = 20.
            idsSize = 8;
            for (TlObject id : (Iterable<TlObject>) iterable) {
                idsSize += id.getSize();
            }
        }
        return i + idsSize;
    }

    public GetMessages() {
        this(EmptyInputStub.INSTANCE, new ArrayList());
    }

}
