/*
 * Builds a request whose body is one vector of peer objects, each written through its own write,
 * and reads the reply with PeerDialogs.FACTORY. The no-argument constructor starts with an empty
 * list, but the int constructor leaves items null. So items must be assigned before writeBody,
 * hashCode or getSize run, since each of them dereferences it.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Asks for the dialogs of the given dialog peers. The body is one vector of dialog peers; the reply
 * is read as PeerDialogs.
 */
public final class GetPeerDialogs implements TlMethod {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(28);
    public ArrayList items;

    public GetPeerDialogs() {
        this.items = new ArrayList();
    }

    // Leaves the list unset.
    public GetPeerDialogs(int i) {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // beginVector is given the vector id 481674261 and the list and returns an iterator over
        // it, and the loop then writes each element in list order.
        Iterator it = Serializer.beginVector(stream, 481674261, this.items);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -462373635;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetPeerDialogs)) {
            return false;
        }
        // areEqual accepts null lists, so two instances built with the int constructor compare
        // equal.
        return Intrinsics.areEqual(this.items, ((GetPeerDialogs) o).items);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (PeerDialogs) Serializer.readObject(PeerDialogs.FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendClosing(new StringBuilder("GetPeerDialogs(peers="), this.items, ')');
    }

    @Override
    public final int getSize() {
        // Constructor id, the vector header, then each peer's own size.
        int size = 12;
        for (Object peer : this.items) {
            // Example: two peers of 12 bytes each give 12 + 12 + 12 = 36.
            size += ((TlObject) peer).getSize();
        }
        return size;
    }
}
