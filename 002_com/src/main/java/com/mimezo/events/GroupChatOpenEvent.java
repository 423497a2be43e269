package com.mimezo.events;

import com.mimezo.schema.BuilderUtils;
import com.mimezo.json.MapProjection;

public final class GroupChatOpenEvent extends ChatOpenEvent {
    public final MapProjection params;
    public final long groupId;

    public GroupChatOpenEvent(long groupId) {
        this.groupId = groupId;
        MapProjection mapProjection = new MapProjection(26);
        // Only the group id is sent; this class sets no other key.
        mapProjection.putLong("group_id", groupId);
        this.params = mapProjection;
    }

    @Override
    public MapProjection getParams() {
        return this.params;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof GroupChatOpenEvent && this.groupId == ((GroupChatOpenEvent) o).groupId;
    }

    public int hashCode() {
        long j = this.groupId;
        // Same as Long.hashCode(groupId): 0x2_0000_0003 gives 2 ^ 3 = 1.
        return (int) (j ^ (j >>> 32));
    }

    public String toString() {
        return BuilderUtils.appendLongAndChar(new StringBuilder("GroupChatOpenEvent(groupId="), this.groupId, ')');
    }
}
