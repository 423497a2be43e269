/*
 * Reports the end of an RPC call as the "rpc_call_end" performance action, with transaction id,
 * duration, message id difference and result size kept both as fields and as properties. The rpc
 * name is not stored: hashCode and toString use the fixed RpcMethod.GetDifference, so every
 * instance reports the same name and equality depends only on the four numbers.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;

public final class RpcCallEndEvent extends Action {
    public final AnalyticsProperties params;

    public final int transactionId;

    public final long duration;

    public final long msgIdDiff;

    public final int rpcResultSize;

    /**
     * Parameter order differs from the field order: duration comes first, before transactionId.
     */
    public RpcCallEndEvent(long duration, int transactionId, long msgIdDiff, int rpcResultSize) {
        super("rpc_call_end");
        this.transactionId = transactionId;
        this.duration = duration;
        this.msgIdDiff = msgIdDiff;
        this.rpcResultSize = rpcResultSize;
        AnalyticsProperties params = new AnalyticsProperties();
        // Keys are snake_case ("tx_id", "msg_id_diff", "rpc_result_size"), and each number is
        // boxed before being put.
        params.put("tx_id", Integer.valueOf(transactionId));
        params.put("duration", Long.valueOf(duration));
        params.put("msg_id_diff", Long.valueOf(msgIdDiff));
        params.put("rpc_result_size", Integer.valueOf(rpcResultSize));
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    @Override
    public final boolean isPerformanceEvent() {
        return true;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RpcCallEndEvent)) {
            return false;
        }
        RpcCallEndEvent that = (RpcCallEndEvent) other;
        if (this.transactionId != that.transactionId) {
            return false;
        }
        if (this.duration != that.duration) {
            return false;
        }
        if (this.msgIdDiff != that.msgIdDiff) {
            return false;
        }
        if (this.rpcResultSize != that.rpcResultSize) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int rpcNameHash = RpcMethod.GetDifference.hashCode();
        int transactionId = this.transactionId;
        long duration = this.duration;
        long msgIdDiff = this.msgIdDiff;
        // Each long is folded to an int as Long.hashCode does, (int) (v ^ v >>> 32), so duration
        // 1L << 32 folds to 1; the enum hash is the same for every instance, leaving only the four
        // numbers to separate them.
        return (((rpcNameHash * 31 + transactionId) * 31 + (int) (duration ^ duration >>> 32)) * 31 + (int) (msgIdDiff ^ msgIdDiff >>> 32)) * 31 + this.rpcResultSize;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("RpcCallEndEvent(rpcName=").append(RpcMethod.GetDifference).append(", transactionId=")
                .append(this.transactionId).append(", duration=").append(this.duration).append(", msgIdDiff=").append(this.msgIdDiff)
                .append(", rpcResultSize=").append(this.rpcResultSize).append(')');
        return append.toString();
    }
}
