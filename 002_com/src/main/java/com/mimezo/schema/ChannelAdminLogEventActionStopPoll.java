/*
 * Admin log action payload that wraps one message object. It is written as the constructor id
 * followed by the message's own serialized form.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class ChannelAdminLogEventActionStopPoll implements ChannelAdminLogEventAction {

    public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(19);

    public MessageBase message;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // message must be set here; a null field throws NullPointerException, as it also does in
        // hashCode.
        this.message.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return -1895328189;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelAdminLogEventActionStopPoll)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ChannelAdminLogEventActionStopPoll) obj).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "ChannelAdminLogEventActionStopPoll(message=" + this.message + ")";
    }

    @Override
    public int getSize() {
        MessageBase messageBase = this.message;
        // The constructor id plus the nested message size. A null message counts as 0 bytes here,
        // although writeBody cannot write it.
        return (messageBase != null ? messageBase.getSize() : 0) + 4;
    }
}
