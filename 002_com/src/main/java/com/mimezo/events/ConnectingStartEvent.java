/*
 * Analytics event named connecting_start that carries only a transaction id. The id is stored
 * under tx_id, and the event reports itself as a connection event.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.Action;

public final class ConnectingStartEvent extends Action {
    public final AnalyticsProperties properties;
    public final int transactionId;

    public ConnectingStartEvent(int transactionId) {
        super("connecting_start");
        this.transactionId = transactionId;
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("tx_id", Integer.valueOf(transactionId));
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Events with the same transaction id are equal, and so is the same instance.
        return (obj instanceof ConnectingStartEvent) && this.transactionId == ((ConnectingStartEvent) obj).transactionId;
    }

    public final int hashCode() {
        // The id itself is the hash, so distinct ids never collide.
        return this.transactionId;
    }

    public final String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("ConnectingStartEvent(transactionId="), this.transactionId, ')');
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
