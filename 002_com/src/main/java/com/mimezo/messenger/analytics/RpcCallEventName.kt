/*
 * Names RPC calls for analytics; GetDifference maps to "updates.getDifference".
 */
package com.mimezo.messenger.analytics

public enum class RpcCallEventName(
    public val `value`: String
) {
    GetDifference(value = "updates.getDifference")
}
