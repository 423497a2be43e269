/*
 * Holds a pin or unpin update for a peer with a list of message ids and two pts counters, written
 * as a flags word, the peer, an int vector and two ints. equals, hashCode and toString cover the
 * same five fields, and getSize must match what writeBody emits.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdatePinnedMessages implements Update2 {
    public static final TlFactoryScheduled DESERIALIZER = new TlFactoryScheduled(17);
    public boolean pinned;
    public MessageEntityBase peer;
    public ArrayList messages;
    public int pts;
    public int ptsCount;

    public final MessageEntityBase getPeer() {
        return peer;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Only bit 1 of the flags word is used, and it carries pinned.
        stream.writeInt32(pinned ? 1 : 0);
        peer.write(stream);
        // writeVectorHeader writes the header for messages with the given constructor id and
        // returns an iterator; each element must be a Number and is written as a 32-bit int.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, messages);
        while (iterator.hasNext()) {
            stream.writeInt32(((Number) iterator.next()).intValue());
        }
        stream.writeInt32(pts);
        stream.writeInt32(ptsCount);
    }

    public final ArrayList getMessages() {
        return messages;
    }

    @Override
    public final int getConstructorId() {
        return -309990731;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePinnedMessages)) {
            return false;
        }
        UpdatePinnedMessages other = (UpdatePinnedMessages) obj;
        // pinned is compared first, then the rest with null-aware areEqual.
        return pinned != other.pinned ? false : kotlin.jvm.internal.Intrinsics.areEqual(peer, other.peer) &&
                kotlin.jvm.internal.Intrinsics.areEqual(messages, other.messages) &&
                pts == other.pts &&
                ptsCount == other.ptsCount;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each further
        // field is folded in with multiplier 31.
        int hashCode = (pinned ? 1231 : 1237) * 31;
        int hashPeer = (peer.hashCode() + hashCode) * 31;
        return (ToStringAndHash.addHash(messages, hashPeer, 31) + pts) * 31 + ptsCount;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeTo(this, stream);
    }

    public final boolean isPinned() {
        return pinned;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatePinnedMessages(pinned=");
        sb.append(pinned);
        sb.append(", peer=");
        sb.append(peer);
        sb.append(", messages=");
        sb.append(messages);
        sb.append(", pts=");
        sb.append(pts);
        sb.append(", ptsCount=");
        return ToStringHelper.finishWithInt(sb, ptsCount, ')');
    }

    @Override
    public final int getSize() {
        MessageEntityBase peerObject = peer;
        // A present peer adds its own size, plus 8 fixed bytes; a message list adds 8 for its
        // header and 4 per id, and the final 8 covers pts and ptsCount. A 12-byte peer with ids
        // [5, 7] gives 20 + 8 + 8 + 8 = 44.
        int size = (peerObject != null ? peerObject.getSize() : 0) + 8;
        ArrayList messageList = messages;
        if (messageList != null) {
            size += 8;
            Iterator it = messageList.iterator();
            while (it.hasNext()) {
                ((Number) it.next()).intValue();
                size += 4;
            }
        }
        return size + 8;
    }
}
