/*
 * Receives a probe's object or RPC error, its request and response times, and flags.
 */
package com.mimezo.dns;

import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlObject;

public interface DnsProbeCallback {
    void onProbe(TlObject tlObject, RpcError rpcError, long requestTime, long responseTime, int flags);
}
