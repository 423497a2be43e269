/*
 * Payload-free event that is its own EventBus.EventKey, so the single object is both event and
 * key.
 */
package com.mimezo.messenger.eventbus

data object OnGroupCallSelfParamsChanged : EventBus.Event, EventBus.EventKey {
    override val companion: EventBus.EventKey = OnGroupCallSelfParamsChanged
}
