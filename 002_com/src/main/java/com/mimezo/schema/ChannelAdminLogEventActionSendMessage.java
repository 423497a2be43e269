/*
 * Wraps a single message object as a log-event action, and its body on the stream is just the
 * message's own encoding. writeBody and hashCode call the message directly, so it must be set
 * before either runs, while equals compares it with Kotlin's null-aware areEqual.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionSendMessage
        implements ChannelAdminLogEventAction {

    public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(17);
    public MessageDeletedType message;

    @Override
    
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.message.write(tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 663693416;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelAdminLogEventActionSendMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ChannelAdminLogEventActionSendMessage) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        com.mimezo.tl2.TlObject tlObject = this.message;
        // The size is the message's own size plus 4 bytes. A null message is counted as 0 bytes
        // here, while writeBody and hashCode dereference it directly.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionSendMessage(message=" + this.message + ")";
    }
}
