/*
 * Carries a captured snapshot. An instance is itself a key, but lookup uses the companion, so
 * subscribe with the companion.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.messenger.discover.AppPendingSnapshot

data class OnDiscoverSnapshotCaptured(
    val snapshot: AppPendingSnapshot,
) : EventBus.Event, EventBus.EventKey {
    override val companion: Companion = Companion

    companion object : EventBus.EventKey
}
