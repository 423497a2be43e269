/*
 * Payload-free event acting as its own key, typed as general key.
 */
package com.mimezo.messenger.eventbus

data object OnCallParamsChanged : EventBus.Event, EventBus.EventKey {
    override val companion: EventBus.EventKey = this
}
