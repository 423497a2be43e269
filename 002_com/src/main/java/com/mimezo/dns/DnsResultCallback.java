/*
 * Receives one result object or an RPC error.
 */
package com.mimezo.dns;

import com.mimezo.tl2.RpcError;

public interface DnsResultCallback {
    void onResult(Object result, RpcError rpcError);
}
