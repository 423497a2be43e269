package com.mimezo.messenger.eventbus

/**
 * Payload-free event; subscribe using this singleton itself as the key.
 */
data object OnCallStateChanged : EventBus.Event, EventBus.EventKey {
    override val companion: OnCallStateChanged = this
}
