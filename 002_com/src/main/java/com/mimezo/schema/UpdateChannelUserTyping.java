/*
 * Describes a typing action in a channel: the channel id, an optional top message id, the sender
 * entity and the action. writeBody emits a flags int, then the channel id, then topMsgId only when
 * it is set, then fromId and action through their own write methods. getSize follows the same
 * layout, so the two must change together. equals and hashCode use all four fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateChannelUserTyping implements Update2 {
    public static final ObjectFactory FACTORY = new ObjectFactory(21);
    public long channelId;
    public Integer topMsgId;

    public MessageEntityBase fromId;

    public TypeMarkerAlt action;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Reading the field once into a local means the flag and the optional write are decided
        // from the same value.
        Integer topMsgId = this.topMsgId;
        // Bit 0 of the flags marks a present topMsgId
        int flags;
        if (topMsgId != null) {
            flags = 1;
        } else {
            flags = 0;
        }
        // The flags go out before the channel id and the optional value, so bit 0 is on the stream
        // ahead of the topMsgId it announces.
        stream.writeInt32(flags);
        stream.writeInt64(channelId);
        if (flags != 0) {
            // Reached only when topMsgId is non-null, so the boxed value is always present here.
            Serializer.writeBoxedInt(topMsgId, stream);
        }
        fromId.write(stream);
        action.write(stream);
    }

    public final TypeMarkerAlt getAction() {
        return action;
    }

    public final long getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "UpdateChannelUserTyping(channelId=" + channelId + ", topMsgId=" + topMsgId + ", fromId=" + fromId + ", action=" + action + ")";
    }

    @Override
    public int getSize() {
        // Example: with topMsgId set and nested sizes 12 and 4, the total is 4 + 16 + 12 + 4 = 36;
        // the 16 covers the flags int, the 8-byte channelId and 4 more fixed bytes.
        int size = topMsgId != null ? 4 : 0;
        size += 16;
        TlObject tlObject = fromId;
        size += tlObject != null ? tlObject.getSize() : 0;
        tlObject = action;
        return size + (tlObject != null ? tlObject.getSize() : 0);
    }

    @Override
    public int getConstructorId() {
        return -1937192669;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof UpdateChannelUserTyping)) {
            return false;
        }

        UpdateChannelUserTyping other = (UpdateChannelUserTyping) object;
        if (channelId != other.channelId) {
            return false;
        }
        // areEqual compares the boxed ids by value and counts two missing ids as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(topMsgId, other.topMsgId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(fromId, other.fromId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An absent topMsgId adds 0, which fits equals treating two absent ids as equal.
        return (((((int) (channelId ^ channelId >>> 32) * 31) + (topMsgId == null ? 0 : topMsgId.hashCode())) * 31 + fromId.hashCode()) * 31) + action.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

}
