/*
 * An update holding a channel id, a top message id and a read maximum id. They are written as
 * int64, int32, int32 into a fixed 20-byte form.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateReadChannelDiscussionOutbox implements TlUpdate {
    public static final TlFactoryScheduled TYPE = new TlFactoryScheduled(20);
    public long channelId;
    public int topMsgId;
    public int readMaxId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.channelId);
        stream.writeInt32(this.topMsgId);
        stream.writeInt32(this.readMaxId);
    }

    @Override
    public final int getConstructorId() {
        return 1767677564;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateReadChannelDiscussionOutbox)) {
            return false;
        }
        UpdateReadChannelDiscussionOutbox other = (UpdateReadChannelDiscussionOutbox) o;
        if (this.channelId != other.channelId) {
            return false;
        }
        if (this.topMsgId != other.topMsgId) {
            return false;
        }
        return this.readMaxId == other.readMaxId;
    }

    @Override
    public final int hashCode() {
        // Expands to (fold(channelId) * 31 + topMsgId) * 31 + readMaxId, where fold xors the
        // long's two halves. The fields go in the same order that equals checks them.
        int i = this.readMaxId + ((this.topMsgId + ((int) (this.channelId ^ (this.channelId >>> 32))) * 31) * 31);
        return i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateReadChannelDiscussionOutbox(channelId=");
        sb.append(this.channelId);
        sb.append(", topMsgId=");
        sb.append(this.topMsgId);
        sb.append(", readMaxId=");
        return ToStringHelper.closeWithInt(sb, this.readMaxId, ')');
    }

    @Override
    public final int getSize() {
        // 8 + 4 + 4 bytes for the fields, plus the extra 4 each type counts beyond its body.
        return 20;
    }
}
