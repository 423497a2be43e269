/*
 * Describes reading a channel's inbox up to maxId, with an optional folder id. folderId,
 * stillUnreadCount and pts are final and are set only through the five-argument constructor. The
 * no-argument constructor fills in null and zeros. writeBody writes a flags word whose bit 1 says
 * whether folderId follows, and getSize adds four bytes for it only in that case.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateReadChannelInbox implements Update2 {
    public static final ObjectDeserializer CONSTRUCTOR = new ObjectDeserializer(21);

    /**
     * null means absent: it clears flag bit 1, and the value is left out of both the output and
     * the size.
     */
    public final Integer folderId;
    public long channelId;
    public int maxId;
    public final int stillUnreadCount;
    public final int pts;

    @Override
    public int getConstructorId() {
        return -1842450928;
    }

    public UpdateReadChannelInbox() {
        // Defaults are no folder and 0 for every numeric field, which gives flags 0 on write.
        this(null, 0L, 0, 0, 0);
    }

    public UpdateReadChannelInbox(final Integer folderId, final long channelId, final int maxId, final int stillUnreadCount, final int pts) {
        this.folderId = folderId;
        this.channelId = channelId;
        this.maxId = maxId;
        this.stillUnreadCount = stillUnreadCount;
        this.pts = pts;
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        final int n = (this.folderId != null) ? 1 : 0;
        // The flags value is exactly 0 or 1, because folderId is the only optional field.
        tl.writeInt32(n);
        if (n != 0) {
            // Written right after the flags, so the bit comes before the value it announces.
            Serializer.writeInteger(this.folderId, tl);
        }
        tl.writeInt64(this.channelId);
        tl.writeInt32(this.maxId);
        tl.writeInt32(this.stillUnreadCount);
        tl.writeInt32(this.pts);
    }

    public long getChannelId() {
        return this.channelId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateReadChannelInbox)) {
            return false;
        }
        final UpdateReadChannelInbox updateReadChannelInbox = (UpdateReadChannelInbox)o;
        return Intrinsics.areEqual(this.folderId, updateReadChannelInbox.folderId) && this.channelId == updateReadChannelInbox.channelId && this.maxId == updateReadChannelInbox.maxId && this.stillUnreadCount == updateReadChannelInbox.stillUnreadCount && this.pts == updateReadChannelInbox.pts;
    }

    @Override
    public int hashCode() {
        // A null folderId contributes 0, matching equals, which treats two null folder ids as
        // equal.
        final int folderHash = (this.folderId == null) ? 0 : this.folderId.hashCode();
        return ((((folderHash * 31 + Long.hashCode(this.channelId)) * 31 + Integer.hashCode(this.maxId)) * 31 + Integer.hashCode(this.stillUnreadCount)) * 31 + Integer.hashCode(this.pts));
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("UpdateReadChannelInbox(folderId=").append(this.folderId).append(", channelId=")
                .append(this.channelId).append(", maxId=").append(this.maxId).append(", stillUnreadCount=").append(this.stillUnreadCount).append(", pts="), this.pts,
                ')');
    }

    @Override
    public int getSize() {
        final Integer folderId = this.folderId;
        int n = 0;
        if (folderId != null) {
            n = 4;
        }
        // 28 = 4 for flags, 8 for channelId, 4 each for maxId, stillUnreadCount and pts, and 4
        // bytes that are not part of the body. Example: with folderId set, the size is 4 + 28 =
        // 32.
        return n + 28;
    }
}
