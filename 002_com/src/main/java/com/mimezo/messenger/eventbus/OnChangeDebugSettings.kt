package com.mimezo.messenger.eventbus

/**
 * Payload-free event; the singleton doubles as its own bus key.
 */
data object OnChangeDebugSettings : EventBus.Event, EventBus.EventKey {
    override val companion: OnChangeDebugSettings = this
}
