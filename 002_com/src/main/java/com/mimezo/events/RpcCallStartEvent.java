package com.mimezo.events;

import com.mimezo.analytics.MapProjection;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.Action;

/**
 * The event name is always rpc_call_start, and the RPC name is fixed, so transactionId is the only
 * field that varies.
 */
public final class RpcCallStartEvent extends Action {
    public final int transactionId;

    public RpcCallStartEvent(int transactionId) {
        super("rpc_call_start");
        this.transactionId = transactionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RpcCallStartEvent) {
                RpcCallStartEvent rpcCallStartEvent = (RpcCallStartEvent) obj;
                if (this.transactionId == rpcCallStartEvent.transactionId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The RPC name's hash is a constant, so events with equal transactionId values hash alike,
        // matching equals.
        return RpcMethod.GetDifference.hashCode() * 31 + this.transactionId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RpcCallStartEvent(rpcName=");
        sb.append(RpcMethod.GetDifference);
        sb.append(", transactionId=");
        return ToStringHelper.appendIntAndChar(sb, this.transactionId, ')');
    }

    @Override
    public final MapProjection getProperties() {
        // A new map is built on every call, so changing a returned map never affects later calls.
        MapProjection mapProjection = new MapProjection(26);
        mapProjection.putString("name", "updates.getDifference");
        mapProjection.putInt("tx_id", this.transactionId);
        return mapProjection;
    }
}
