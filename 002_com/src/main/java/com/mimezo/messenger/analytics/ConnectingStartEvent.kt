/*
 * Event marking the start of a connection attempt, keyed by transaction id as tx_id and flagged
 * volatile.
 */
package com.mimezo.messenger.analytics

internal data class ConnectingStartEvent(
    val transactionId: Int,
) : Event("connecting_start") {
    override val volatile = true

    override val properties = props()
        .put("tx_id", transactionId)
}
