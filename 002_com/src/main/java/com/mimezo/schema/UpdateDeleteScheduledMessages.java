/*
 * Reports that scheduled messages were deleted in one peer. It writes the peer object and then a
 * vector of int message ids, which Serializer starts from the vector id and the list. getSize
 * follows the same shape: a 4-byte id, the peer's own size, and 8 bytes of vector header plus 4
 * per message, or nothing for a null list.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateDeleteScheduledMessages implements Update2 {
    public MessageEntityBase peer;
    public final ArrayList messages;

    /**
     * peer must be non-null, but messages may be null; hashCode and getSize both handle a null
     * list.
     */
    public UpdateDeleteScheduledMessages(MessageEntityBase peer, ArrayList messages) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.messages = messages;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer writes itself, including its own constructor id, before the message vector.
        this.peer.write(stream);
        // The iterator walks the same list that beginVector was given, so each id is written after
        // the header.
        Iterator iterator = Serializer.beginVector(stream, 0x1CB5C415, this.messages);
        while (iterator.hasNext()) {
            // Each element is unboxed through Number, so the list must hold numeric values;
            // anything else throws ClassCastException here.
            stream.writeInt32(((Number) iterator.next()).intValue());
        }
    }

    public final ArrayList getMessages() {
        return this.messages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateDeleteScheduledMessages)) return false;
        UpdateDeleteScheduledMessages that = (UpdateDeleteScheduledMessages) other;
        if (!Intrinsics.areEqual(this.peer, that.peer)) return false;
        if (!Intrinsics.areEqual(this.messages, that.messages)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.peer.hashCode();
        result = 31 * result + (this.messages != null ? this.messages.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateDeleteScheduledMessages(peer=" + this.peer + ", messages=" + this.messages + ")";
    }

    @Override
    public int getSize() {
        // Vector: 8 bytes of header plus 4 bytes per id
        int messagesSize = 0;
        if (this.messages != null) {
            // Example: three ids give 8 + 3 × 4 = 20 bytes, and the total is 4 + the peer's size +
            // 20.
            messagesSize = 8;
            for (Object message : this.messages) {
                ((Number) message).intValue();
                messagesSize += 4;
            }
        }
        return 4 + (this.peer != null ? this.peer.getSize() : 0) + messagesSize;
    }

    @Override
    public int getConstructorId() {
        return 0x90866CEE;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public static final ConstructorFactory CREATOR = new ConstructorFactory(6);
}
