/*
 * Pairs a boolean unread with a DialogPeer. writeBody encodes unread as an int32 of 1 or 0 and
 * then writes the peer with its own write method. Equality and hashing use both fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateDialogUnreadMark implements Update2 {
    public static final ConstructorFactory CREATOR;

    public boolean unread;

    public DialogPeer peer;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The boolean takes a full 4-byte int, which getSize counts.
        tlStream.writeInt32(unread ? 1 : 0);
        this.peer.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return -513517117;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof UpdateDialogUnreadMark) {
                final UpdateDialogUnreadMark updateDialogUnreadMark = (UpdateDialogUnreadMark)o;
                if (unread == updateDialogUnreadMark.unread) {
                    if (Intrinsics.areEqual(peer, updateDialogUnreadMark.peer)) {
                        return b;
                    }
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        int n;
        if (unread) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false. unread true
            // with a peer hash of 5 gives 1231 * 31 + 5 = 38166.
            n = 1231;
        }
        else {
            n = 1237;
        }
        return n * 31 + this.peer.hashCode();
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UpdateDialogUnreadMark(unread=");
        sb.append(unread);
        sb.append(", peer=");
        sb.append(peer);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        final TlObject peer = this.peer;
        int v;
        if (peer != null) {
            v = peer.getSize();
        }
        else {
            v = 0;
        }
        // 8 = 4 for the unread int plus 4 outside the body. A null peer counts as 0, though
        // writeBody and hashCode need it set.
        return v + 8;
    }

    static {
        CREATOR = new ConstructorFactory(10);
    }
}
