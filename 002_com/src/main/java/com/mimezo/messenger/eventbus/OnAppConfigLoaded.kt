/*
 * Payload-free event; the singleton serves as its own lookup key.
 */
package com.mimezo.messenger.eventbus

data object OnAppConfigLoaded : EventBus.Event, EventBus.EventKey {
    override val companion: OnAppConfigLoaded = this
}
