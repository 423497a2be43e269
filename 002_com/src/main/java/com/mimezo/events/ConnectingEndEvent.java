/*
 * Analytics event named connecting_end that holds a transaction id and a duration. Both values go
 * into its properties as tx_id and duration, the same tx_id key that ConnectingStartEvent uses. It
 * marks itself as a connection event.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;
import com.mimezo.core4.ToStringHelper;

public final class ConnectingEndEvent extends Action {
    public final long duration;
    public final AnalyticsProperties properties;
    public final int transactionId;

    public ConnectingEndEvent(int transactionId, long duration) {
        super("connecting_end");
        this.transactionId = transactionId;
        this.duration = duration;
        // The map is built once in the constructor and the same instance is returned by every
        // getParams call.
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("tx_id", Integer.valueOf(transactionId));
        mapProjection.put("duration", Long.valueOf(duration));
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectingEndEvent)) {
            return false;
        }
        ConnectingEndEvent connectingEndEvent = (ConnectingEndEvent) obj;
        // Both fields must match. The properties map is derived from them, so it is not compared.
        return this.transactionId == connectingEndEvent.transactionId && this.duration == connectingEndEvent.duration;
    }

    public final int hashCode() {
        // This uses the usual 31 multiplier. For example, transaction id 2 and duration 10 give 2
        // * 31 + 10 = 72, since 10 fits in the low 32 bits.
        int i = this.transactionId * 31;
        long j = this.duration;
        return i + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectingEndEvent(transactionId=");
        sb.append(this.transactionId);
        sb.append(", duration=");
        return ToStringHelper.closeWithLong(sb, this.duration, ')');
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }

    @Override
    public final boolean isConnectionEvent() {
        return true;
    }
}
