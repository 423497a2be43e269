/*
 * Records a message edit as the message before and the message after the change. writeBody
 * serializes both in sequence with no flags word, since neither is treated as optional. Equality,
 * hashing and toString cover exactly these two messages, and getSize adds their sizes to the
 * 4-byte constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionEditMessage implements ChannelAdminLogEventAction {
    public MessageBase prevMessage;
    public MessageBase newMessage;

    public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(5);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Order matters: the previous message is written first, so a reader takes the first nested
        // object as prevMessage.
        this.prevMessage.write(stream);
        this.newMessage.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1889215493;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChannelAdminLogEventActionEditMessage)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object)this.prevMessage, (Object)((ChannelAdminLogEventActionEditMessage)other).prevMessage)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.newMessage, (Object)((ChannelAdminLogEventActionEditMessage)other).newMessage);
    }

    @Override
    public final int hashCode() {
        return (int)(this.prevMessage.hashCode() * 31 + this.newMessage.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionEditMessage(prevMessage=" + this.prevMessage + ", newMessage=" + this.newMessage + ")";
    }

    @Override
    public final int getSize() {
        MessageBase prevMessage = this.prevMessage;
        MessageBase newMessage = this.newMessage;

        int newSize = 0;
        // A null message counts as 0 bytes here.
        int prevSize = prevMessage == null ? newSize : prevMessage.getSize();

        // 4 is the constructor id. There is no flags word to count.
        prevSize = 4 + prevSize;

        if(newMessage != null) {
            newSize = newMessage.getSize();
        }

        return prevSize + newSize;
    }
}
