/*
 * Immutable record of a list of message ids for one dialog, with an optional channel id and a p2p
 * flag; all four fields take part in equals, hashCode and toString.
 */
package com.mimezo.push;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MessageDeleted implements Update {
    public final long dialogId;
    public final Long channelId;
    /**
     * Raw list of ids; equals compares it element by element in order, as ArrayList.equals does,
     * so the same ids in another order give a different value.
     */
    public final ArrayList ids;
    public final boolean isP2p;

    public MessageDeleted(long dialogId, Long channelId, ArrayList ids, boolean isP2p) {
        this.dialogId = dialogId;
        this.channelId = channelId;
        this.ids = ids;
        this.isP2p = isP2p;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageDeleted)) return false;
        MessageDeleted that = (MessageDeleted) obj;
        if (this.dialogId != that.dialogId) return false;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        if (!Intrinsics.areEqual(this.ids, that.ids)) return false;
        return this.isP2p == that.isP2p;
    }

    @Override
    public final int hashCode() {
        long id = this.dialogId;
        // Starts from the dialog id folded to 32 bits; a null channelId adds 0, ids go through
        // ToStringAndHash.addHash, and isP2p adds 1231 or 1237 last.
        int h = ((int) (id ^ (id >>> 32))) * 31;
        Long channel = this.channelId;
        return ToStringAndHash.addHash(this.ids, (h + (channel == null ? 0 : channel.hashCode())) * 31, 31) + (this.isP2p ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("MessageDeleted(dialogId=").append(this.dialogId).append(", channelId=").append(this.channelId).append(", ids=").append(this.ids).append(", isP2p="), this.isP2p, ')');
    }
}
