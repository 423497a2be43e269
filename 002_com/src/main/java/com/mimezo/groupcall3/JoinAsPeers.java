/*
 * Holds three lists, peers, chats and users, as one serializable object rather than as a request,
 * so it has no parseResponse. writeBody writes each list as a vector in that order. Each vector
 * starts with a header from Serializer.writeVectorHeader using the constant 481674261, followed by
 * the elements' own write output. getSize adds up the same layout. All three lists are public and
 * mutable, so they must be filled before the object is written or hashed.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.ArrayToString;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;
import java.util.Iterator;

public final class JoinAsPeers implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final TlObjectFactory DECODER = new TlObjectFactory(27);
    /**
     * Raw lists; every element is cast to TlObject when written or sized.
     */
    public ArrayList peers;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");

        // The three vectors are written in the order peers, chats, users, and getSize adds them up
        // in the same sequence.
        Iterator peersIterator = Serializer.writeVectorHeader(stream, 481674261, peers);
        while (peersIterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) peersIterator.next()).write(stream);
        }

        Iterator chatsIterator = Serializer.writeVectorHeader(stream, 481674261, chats);
        while (chatsIterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) chatsIterator.next()).write(stream);
        }

        Iterator usersIterator = Serializer.writeVectorHeader(stream, 481674261, users);
        while (usersIterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) usersIterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1343921601;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JoinAsPeers)) return false;

        JoinAsPeers that = (JoinAsPeers) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peers, that.peers)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(chats, that.chats)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(users, that.users)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences peers and users, so both must be set; chats is passed to
        // ToStringAndHash.addHash.
        return this.users.hashCode() + (ToStringAndHash.addHash(this.chats, this.peers.hashCode() * 31, 31));
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ArrayToString.appendAndClose(new StringBuilder("JoinAsPeers(peers=").append(this.peers).append(", chats=").append(this.chats).append(", users="), this.users, ')');
    }

    @Override
    public int getSize() {
        Iterable peers = this.peers;
        int total;
        Iterator iterator;

        if (peers == null) {
            total = 0 + 0;
        } else {
            // 8 bytes for the peers vector header, then each element's size.
            total = 8;
            iterator = peers.iterator();

            while (iterator.hasNext()) {
                com.mimezo.tl2.TlObject item = (com.mimezo.tl2.TlObject) iterator.next();
                total += item.getSize();
            }
        }

        // A further fixed 4 bytes sits between the peers total and the chats total.
        total += 4;
        Iterable chats = this.chats;
        if (chats == null) {
            total += 0;
        } else {
            total += 8;
            iterator = chats.iterator();

            while (iterator.hasNext()) {
                com.mimezo.tl2.TlObject item = (com.mimezo.tl2.TlObject) iterator.next();
                total += item.getSize();
            }
        }

        Iterable users = this.users;
        if (users == null) {
            total += 0;
        } else {
            total += 8;
            iterator = users.iterator();

            while (iterator.hasNext()) {
                com.mimezo.tl2.TlObject item = (com.mimezo.tl2.TlObject) iterator.next();
                total += item.getSize();
            }
        }

        // Example: three empty lists give 8 + 4 + 8 + 8 = 28, while a null list adds nothing.
        return total;
    }
}
