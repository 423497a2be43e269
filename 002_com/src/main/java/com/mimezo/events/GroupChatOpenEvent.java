/*
 * A chat-open event for a group, with the group id as its only param. The parent class's
 * no-argument constructor runs before the map is built.
 */
package com.mimezo.events;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class GroupChatOpenEvent extends ChatOpenEvent {
    public final AnalyticsProperties params;
    public final long groupId;

    public GroupChatOpenEvent(long groupId) {
        this.groupId = groupId;
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("group_id", Long.valueOf(groupId));
        this.params = mapProjection;
    }

    @Override
    public AnalyticsProperties getParams() {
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
        // Folds the 64-bit id into an int by xoring its upper and lower halves. For example, id 5
        // gives 5, since its upper half is zero.
        return (int) (j ^ (j >>> 32));
    }

    public String toString() {
        return ToStringHelper.closeWithLong(new StringBuilder("GroupChatOpenEvent(groupId="), this.groupId, ')');
    }
}
