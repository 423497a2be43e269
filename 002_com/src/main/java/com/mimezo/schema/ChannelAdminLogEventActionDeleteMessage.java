/*
 * Wraps one MessageBase as a log event action whose body is the nested message written in full.
 * getSize adds four bytes for this object's constructor id to the message's own size, so the two
 * must change together if the body format changes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelAdminLogEventActionDeleteMessage implements ChannelAdminLogEventAction {

    public static final TlObjectFactory4 ADAPTER = new TlObjectFactory4(3);


    public MessageBase message;

    @Override
    public final int getConstructorId() {
        return 1121994683;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Delegates entirely to the nested message's write; no fields of this object come before
        // it.
        this.message.write(stream);
    }

    @Override
    public final int getSize() {
        MessageBase messageBase = this.message;
        int size = 0;
        // A null message counts as zero bytes, giving a size of 4.
        if (messageBase != null) {
            size = messageBase.getSize();
        }
        // constructor id
        return size + 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelAdminLogEventActionDeleteMessage)) {
            return false;
        }
        // Null-safe comparison of the two messages.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ChannelAdminLogEventActionDeleteMessage) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelAdminLogEventActionDeleteMessage(message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
