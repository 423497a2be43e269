/*
 * Single RPC name that RpcCallEndEvent prints and hashes as its rpcName.
 */
package com.mimezo.events;

public enum RpcMethod {
    GetDifference,
    ;
}
