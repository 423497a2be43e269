/*
 * Serializable record pairing a peer with a user reference. writeBody emits peer then userId, and
 * getSize must stay in step with that content, adding 4 bytes on top of what the body writes;
 * write hands the whole object to Serializer.writeObject.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class BotCommandScopePeerUser implements BotCommandScope {
    public static final ObjectCodec CONSTRUCTOR = new ObjectCodec(8);

    public Peer3 peer;
    public UserRef userId;

    /**
     * Both fields must be non-null here. The order peer then userId is the wire order.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        this.userId.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 169026035;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BotCommandScopePeerUser)) {
            return false;
        }
        BotCommandScopePeerUser that = (BotCommandScopePeerUser) other;
        if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The "+ 0" leaves the hash unchanged. peer and userId must both be non-null or this
        // throws NullPointerException.
        int h = (this.peer.hashCode() * 31) + 0;
        return h + this.userId.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "BotCommandScopePeerUser(peer=" + this.peer + ", userId=" + this.userId + ")";
    }

    @Override
    public int getSize() {
        int i = 0;
        // A null field counts as 0 bytes here, yet writeBody would fail on it, so the size is only
        // meaningful once both are set.
        int size = 0 + 4 + (this.peer != null ? this.peer.getSize() : 0);
        if (this.userId != null) {
            i = this.userId.getSize();
        }
        return size + i;
    }
}
