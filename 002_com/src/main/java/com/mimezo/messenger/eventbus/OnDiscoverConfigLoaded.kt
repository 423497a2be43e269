/*
 * Payload-free event; this singleton is the key receivers subscribe with.
 */
package com.mimezo.messenger.eventbus

data object OnDiscoverConfigLoaded : EventBus.Event, EventBus.EventKey {
    override val companion: OnDiscoverConfigLoaded = this
}
