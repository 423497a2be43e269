/*
 * Carries a message object with two ints, pts and ptsCount. writeBody writes the message through
 * its own write method and then both ints. Equality compares all three, and getSize is the message
 * size plus 12.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateNewMessage implements Update2 {
    public static final ObjectDeserializer CREATOR = new ObjectDeserializer(3);

    public MessageDeletedType message;

    public int pts;

    public int ptsCount;

    @Override
    public void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The message is written first, so its variable length comes before the two fixed ints.
        message.write(stream);
        stream.writeInt32(pts);
        stream.writeInt32(ptsCount);
    }

    public MessageDeletedType getMessage() {
        return message;
    }

    @Override
    public int getConstructorId() {
        return 522914557;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof UpdateNewMessage) {
                final UpdateNewMessage updateNewMessage = (UpdateNewMessage)o;
                if (Intrinsics.areEqual(message, updateNewMessage.message)) {
                    if (pts == updateNewMessage.pts) {
                        if (ptsCount == updateNewMessage.ptsCount) {
                            return b;
                        }
                    }
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Dereferences message, so it must be non-null. With message hash 1, pts 2 and ptsCount 3,
        // the result is (31 + 2) * 31 + 3 = 1026.
        return (message.hashCode() * 31 + pts) * 31 + ptsCount;
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UpdateNewMessage(message=");
        sb.append(message);
        sb.append(", pts=");
        sb.append(pts);
        sb.append(", ptsCount=");
        sb.append(ptsCount);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        final TlObject message = this.message;
        int v;
        if (message != null) {
            v = message.getSize();
        }
        else {
            v = 0;
        }
        // 12 = 4 for pts + 4 for ptsCount + 4 outside the body. A null message counts as 0.
        return v + 12;
    }
}
