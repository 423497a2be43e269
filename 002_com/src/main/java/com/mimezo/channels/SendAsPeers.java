/*
 * Holds a result object rather than a request: it implements TlSerializable and TlObject but has
 * no parseResponse. Its three raw ArrayList fields hold peers, chats and users. writeBody writes
 * three vectors in the fixed order peers, chats, users, each through writeVectorHeader followed by
 * each element's own write. After the no-argument constructor all three fields are null, so each
 * must be assigned before writeBody or hashCode runs. getSize adds 4 for the constructor id plus,
 * for each non-null list, 8 header bytes and every element's size.
 */
package com.mimezo.channels;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class SendAsPeers implements TlSerializable, TlObject {
    public static final ChannelsObjectFactory CONSTRUCTOR = new ChannelsObjectFactory(24);

    /**
     * These raw lists are cast to TlObject element by element when written and sized, so an
     * element of any other type throws ClassCastException.
     */
    public ArrayList peers;
    public ArrayList chats;
    public ArrayList users;

    public SendAsPeers() {
    }

    @Override
    public int getConstructorId() {
        return -2091463255;
    }

    @Override
    public void writeBody(AbstractSerializedData stream14) {
        Iterator vectorIterator4 = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream14, 481674261, peers);
        while (vectorIterator4.hasNext()) {
            TlObject __value4 = (TlObject) vectorIterator4.next();
            // Elements write themselves with write, and their bytes follow the vector header
            // directly with no separators.
            __value4.write(stream14);
        }
        Iterator vectorIterator5 = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream14, 481674261, chats);
        while (vectorIterator5.hasNext()) {
            TlObject __value5 = (TlObject) vectorIterator5.next();
            __value5.write(stream14);
        }
        // Users come last. Reordering the three blocks would change the wire layout, while getSize
        // would still give the same total.
        Iterator vectorIterator6 = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream14, 481674261, users);
        while (vectorIterator6.hasNext()) {
            TlObject __value6 = (TlObject) vectorIterator6.next();
            __value6.write(stream14);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendAsPeers)) {
            return false;
        }
        SendAsPeers other = (SendAsPeers) o;
        if (!Intrinsics.areEqual(peers, other.peers)) {
            return false;
        }
        if (!Intrinsics.areEqual(chats, other.chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(users, other.users)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = peers.hashCode() * 31;
        // Chats are folded in through hashStep with the running result and 31, then the users
        // list's hash is added.
        int combined = com.mimezo.schema.ToStringAndHash.hashStep(chats, result, 31);
        return users.hashCode() + combined;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendListAndClose(new StringBuilder("SendAsPeers(peers=").append(peers).append(", chats=").append(chats)
                .append(", users="), users, ')');
    }

    @Override
    public int getSize() {
        ArrayList peers = this.peers;
        int peersSize;
        if (peers == null) {
            peersSize = 0;
        } else {
            // vector constructor and element count
            peersSize = 8;
            for (Object peer : peers) {
                // Element sizes come from each object's own getSize, so the total tracks whatever
                // each element reports.
                peersSize += ((TlObject) peer).getSize();
            }
        }
        // constructor id
        int size = 4 + peersSize;
        ArrayList chats = this.chats;
        int chatsSize;
        if (chats == null) {
            chatsSize = 0;
        } else {
            chatsSize = 8;
            for (Object chat : chats) {
                chatsSize += ((TlObject) chat).getSize();
            }
        }
        int withChats = size + chatsSize;
        ArrayList users = this.users;
        int usersSize = 0;
        if (users != null) {
            usersSize = 8;
            for (Object user : users) {
                usersSize += ((TlObject) user).getSize();
            }
        }
        // Example: one 12-byte peer, an empty chats list and a null users list give 4 + (8 + 12) +
        // 8 + 0 = 32.
        return withChats + usersSize;
    }
}
