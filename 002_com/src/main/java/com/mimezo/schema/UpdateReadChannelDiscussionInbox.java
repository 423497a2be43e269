/*
 * Carries a read-position update for a discussion thread in a channel: a channel id, a top message
 * id, a highest read id, and an optional broadcast id and broadcast post pair. writeBody writes a
 * flags word and the fixed fields, then the pair only when both halves are non-null. getSize
 * returns 24 or 36 under the same test, so the two methods must keep the same condition.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateReadChannelDiscussionInbox implements TlUpdate {
    public int topMsgId;
    public int readMaxId;
    public Integer broadcastPost;
    public long channelId;
    public Long broadcastId;

    public static final TlFactoryScheduled FACTORY = new TlFactoryScheduled(19);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Long partial = broadcastId;
        Integer partial2 = broadcastPost;
        // The pair is all or nothing. If only one of broadcastId and broadcastPost is set, the
        // flag is 0 and neither is written.
        boolean hasBit = (partial == null || partial2 == null) ? false : true;
        stream.writeInt32(hasBit ? 1 : 0);
        stream.writeInt64(channelId);
        stream.writeInt32(topMsgId);
        stream.writeInt32(readMaxId);
        if (hasBit) {
            // broadcastId is written before broadcastPost, even though broadcastPost is declared
            // first. The written order is the wire order.
            Serializer.writeLong(partial, stream);
        }
        if (hasBit) {
            Serializer.writeInt(partial2, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -693004986;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateReadChannelDiscussionInbox)) {
            return false;
        }
        UpdateReadChannelDiscussionInbox that = (UpdateReadChannelDiscussionInbox) other;
        if (channelId != that.channelId) {
            return false;
        }
        if (topMsgId != that.topMsgId) {
            return false;
        }
        if (readMaxId != that.readMaxId) {
            return false;
        }
        if (!Intrinsics.areEqual(broadcastId, that.broadcastId)) {
            return false;
        }
        if (!Intrinsics.areEqual(broadcastPost, that.broadcastPost)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = channelId;
        // The long channelId is folded the way Long.hashCode does it, by XOR of its two halves.
        // Null optional fields contribute 0.
        int i = (((int) (j ^ (j >>> 32))) * 31) + topMsgId;
        Long broadcastId = this.broadcastId;
        int i2 = ((((i * 31) + readMaxId) * 31) + (broadcastId == null ? 0 : broadcastId.hashCode())) * 31;
        Integer broadcastPost = this.broadcastPost;
        return i2 + (broadcastPost != null ? broadcastPost.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateReadChannelDiscussionInbox(channelId=");
        builder.append(channelId);
        builder.append(", topMsgId=");
        builder.append(topMsgId);
        builder.append(", readMaxId=");
        builder.append(readMaxId);
        builder.append(", broadcastId=");
        builder.append(broadcastId);
        builder.append(", broadcastPost=");
        return ToStringHelper.closeWithObject(builder, broadcastPost, ')');
    }

    @Override
    public final int getSize() {
        // 24 = constructor id 4 + flags 4 + channelId 8 + topMsgId 4 + readMaxId 4. When the pair
        // is present, 8 for the long and 4 for the int bring it to 36.
        return (broadcastId == null || broadcastPost == null) ? 24 : 36;
    }
}
