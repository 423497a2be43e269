/*
 * Event marking the end of a connection attempt, with its transaction id as tx_id and its
 * duration, flagged volatile.
 */
package com.mimezo.messenger.analytics

internal data class ConnectingEndEvent(
    val transactionId: Int,
    val duration: Long,
) : Event("connecting_end") {
    override val volatile = true

    override val properties = props()
        .put("tx_id", transactionId)
        .put("duration", duration)
}
