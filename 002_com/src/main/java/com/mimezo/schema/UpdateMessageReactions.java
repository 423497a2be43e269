/*
 * Updates the reactions on one message. It writes the peer, then the int message id, then the
 * reactions object. getSize adds 8 fixed bytes (constructor id and msgId) to the sizes that peer
 * and reactions report, counting a null part as 0. writeBody and hashCode both dereference peer,
 * and hashCode also dereferences reactions.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class UpdateMessageReactions implements Update2 {
    public MessageEntityBase peer;
    public int msgId;
    public MessageReactions reactions;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // peer must be set before writing, because its write is called directly.
        this.peer.write(stream);
        stream.writeInt32(this.msgId);
        Serializer.writeObject(this.reactions, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateMessageReactions)) return false;
        UpdateMessageReactions that = (UpdateMessageReactions) other;
        if (!Intrinsics.areEqual(this.peer, that.peer)) return false;
        if (this.msgId != that.msgId) return false;
        if (!Intrinsics.areEqual(this.reactions, that.reactions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both peer and reactions are hashed without null checks, so both must be assigned before
        // this object goes into a hash-based collection.
        int result = this.peer.hashCode();
        result = 31 * result + this.msgId;
        result = 31 * result + this.reactions.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UpdateMessageReactions(peer=" + this.peer + ", msgId=" + this.msgId + ", reactions=" + this.reactions + ")";
    }

    public UpdateMessageReactions() {
    }

    @Override
    public int getSize() {
        // 8 is 4 for the constructor id plus 4 for msgId.
        return 8 + (this.peer != null ? this.peer.getSize() : 0) + (this.reactions != null ? this.reactions.getSize() : 0);
    }

    @Override
    public int getConstructorId() {
        return 0x154798C3;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public static final UpdateConstructorHolder CREATOR = new UpdateConstructorHolder(29);
}
