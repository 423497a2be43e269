/*
 * One peer's reaction on a message: two immutable booleans packed into a flags word, a mutable
 * Peer and a reaction string. writeBody writes the flags, then the peer through its own write,
 * then the string. getSize sums 8 bytes for the flags and constructor id, the peer's own size and
 * the padded string length.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class MessagePeerReaction implements TlSerializable, TlObject {
    public static final TlObjectReader CREATOR = new TlObjectReader(24);
    public final boolean big;
    public Peer peerId;
    public String reaction;
    public final boolean unread;

    public MessagePeerReaction(boolean big, boolean unread, Peer peer, String reaction) {
        // The peer is required at construction; reaction is not checked here, yet writeBody and
        // hashCode use it directly.
        Intrinsics.checkNotNullParameter(peer, "peerId");
        this.big = big;
        this.unread = unread;
        this.peerId = peer;
        this.reaction = reaction;
    }

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
        // big is bit 0 and unread is bit 1; for example, big alone gives 1 and both together give
        // 3.
        aOut.writeInt32((this.big ? 1 : 0) | (this.unread ? 2 : 0));
        this.peerId.write(aOut);
        aOut.writeString(this.reaction);
    }

    @Override
    public final int getConstructorId() {
        return 1370914559;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagePeerReaction)) {
            return false;
        }
        MessagePeerReaction messagePeerReaction = (MessagePeerReaction) other;
        return this.big == messagePeerReaction.big
                && this.unread == messagePeerReaction.unread
                && Intrinsics.areEqual(this.peerId, messagePeerReaction.peerId)
                && Intrinsics.areEqual(this.reaction, messagePeerReaction.reaction);
    }

    @Override
    public final int hashCode() {
        // Folds big, unread, peerId and reaction in that order with a 31 multiplier, with the
        // booleans counted as 1231/1237 as in Boolean.hashCode.
        return this.reaction.hashCode() + ((((this.peerId.hashCode() + (((((this.big ? 1231 : 1237) * 31) + (this.unread ? 1231 : 1237)) * 31))) * 31)));
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessagePeerReaction(big=");
        sb.append(this.big);
        sb.append(", unread=");
        sb.append(this.unread);
        sb.append(", peerId=");
        sb.append(this.peerId);
        sb.append(", reaction=");
        return Serializer.appendAndClose(sb, this.reaction, ')');
    }

    @Override
    public final int getSize() {
        int i;
        int size;
        Peer peer = this.peerId;
        int i2 = 0;
        // A null peer or reaction counts as 0 bytes here.
        if (peer != null) {
            i = peer.getSize();
        } else {
            i = 0;
        }
        int i7 = i + 8;
        String str = this.reaction;
        if (str != null) {
            int utf8Length = Utf8Utils.utf8Length(str);
            if (utf8Length < 254) {
                i2 = utf8Length + 1;
            } else {
                i2 = utf8Length + 4;
            }
            // Example: a 4-byte reaction takes 5 with its prefix and pads to 8; with a peer of
            // size 12 the result is 8 + 12 + 8 = 28.
            size = (i2 & 3) != 0 ? i2 + 4 - (i2 & 3) : i2;
        } else {
            size = 0;
        }
        return size + i7;
    }
}
