/*
 * Analytics event for opening a channel. It takes the chat_open name from its parent, and its one
 * property, channel_id, is copied from the id given.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.core4.ToStringHelper;

public final class ChannelOpenEvent extends ChatOpenEvent {
    public final long channelId;
    public final AnalyticsProperties properties;

    public ChannelOpenEvent(long channelId) {
        this.channelId = channelId;
        // This builds a fresh map, unlike the captcha events, which add to their parent's
        // baseParams.
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        // The id is boxed to a Long so the map stores it as a number.
        mapProjection.put("channel_id", Long.valueOf(channelId));
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelOpenEvent)) {
            return false;
        }
        return this.channelId == ((ChannelOpenEvent) obj).channelId;
    }

    public final int hashCode() {
        long j = this.channelId;
        // The high and low 32-bit halves are folded together with XOR. For example, 0x1_0000_0002
        // gives 1 ^ 2 = 3.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelOpenEvent(channelId=");
        return ToStringHelper.closeWithLong(sb, this.channelId, ')');
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }
}
