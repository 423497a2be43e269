package com.mimezo.events;

import com.mimezo.analytics.MapProjection;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.Action;

public final class ConnectingStartEvent extends Action {
    public final MapProjection properties;
    public final int transactionId;

    public ConnectingStartEvent(int i) {
        super("connecting_start");
        this.transactionId = i;
        MapProjection mapProjection = new MapProjection(26);
        // The properties map is built once; tx_id is its only key.
        mapProjection.putInt("tx_id", i);
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on transactionId.
        return (obj instanceof ConnectingStartEvent) && this.transactionId == ((ConnectingStartEvent) obj).transactionId;
    }

    public final int hashCode() {
        // The id itself is the hash, so equal ids hash alike.
        return this.transactionId;
    }

    public final String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("ConnectingStartEvent(transactionId="), this.transactionId, ')');
    }

    @Override
    public final MapProjection getProperties() {
        return this.properties;
    }

    @Override
    public final boolean isConnectionEvent() {
        return true;
    }
}
