/*
 * Payload-free data object that serves as its own event and EventKey.
 */
package com.mimezo.messenger.eventbus

data object OnRingingServiceStarted : EventBus.Event, EventBus.EventKey {
    override val companion: OnRingingServiceStarted = OnRingingServiceStarted
}
