/*
 * Payload-free event; the singleton is used directly as lookup key.
 */
package com.mimezo.messenger.eventbus

data object OnDiscoverSnapshotsChanged : EventBus.Event, EventBus.EventKey {
    override val companion: OnDiscoverSnapshotsChanged = this
}
