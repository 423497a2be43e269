/*
 * Records the start of an RPC call for a transaction id under the action name rpc_call_start. The
 * RPC is fixed to RpcMethod.GetDifference in hashing and toString, and to "updates.getDifference"
 * in its parameters.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks.Action;

public final class RpcCallStartEvent extends Action {
    public final int transactionId;

    public RpcCallStartEvent(int transactionId) {
        super("rpc_call_start");
        this.transactionId = transactionId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The RPC is constant, so equality rests on the transaction id alone.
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
        // The constant RPC hash is combined with the usual 31 multiplier. For example, if that
        // hash is h and the id is 5, the result is h * 31 + 5.
        return RpcMethod.GetDifference.hashCode() * 31 + this.transactionId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RpcCallStartEvent(rpcName=");
        sb.append(RpcMethod.GetDifference);
        sb.append(", transactionId=");
        return ToStringHelper.appendIntAndChar(sb, this.transactionId, ')');
    }

    @Override
    public final AnalyticsProperties getParams() {
        // A new map is built on every call instead of being cached as the sibling events do, so
        // changing a returned map leaves the event and later results unchanged.
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("name", "updates.getDifference");
        mapProjection.put("tx_id", Integer.valueOf(this.transactionId));
        return mapProjection;
    }
}
