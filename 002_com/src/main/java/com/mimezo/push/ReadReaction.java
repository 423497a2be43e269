/*
 * Immutable record of a list of message ids for one dialog, with an optional channel id, compared
 * and hashed by all three fields; the list is compared element by element in order.
 */
package com.mimezo.push;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReadReaction implements Update {
    public final long dialogId;
    public final Long channelId;
    public final ArrayList ids;

    public ReadReaction(long dialogId, Long channelId, ArrayList ids) {
        this.dialogId = dialogId;
        this.channelId = channelId;
        this.ids = ids;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReadReaction)) return false;
        ReadReaction that = (ReadReaction) obj;
        if (this.dialogId != that.dialogId) return false;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        return Intrinsics.areEqual(this.ids, that.ids);
    }

    @Override
    public final int hashCode() {
        long id = this.dialogId;
        int result = ((int) (id ^ (id >>> 32))) * 31;
        Long channel = this.channelId;
        // The folded dialog id and channelId (0 when null) are combined with 31s, then the list
        // hash is added, so ids must be non-null. Example: dialogId 1, null channel and an empty
        // list give 1*31 = 31, then 31*31 = 961, plus 1 for the empty list = 962.
        return this.ids.hashCode() + ((result + (channel == null ? 0 : channel.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendObject(new StringBuilder("ReadReaction(dialogId=").append(this.dialogId).append(", channelId=").append(this.channelId).append(", ids="), this.ids, ')');
    }
}
