/*
 * Payload-free data object that returns itself as its EventKey, acting as both event and key.
 */
package com.mimezo.messenger.eventbus

data object OnUpdateLoginToken : EventBus.Event, EventBus.EventKey {
    override val companion: EventBus.EventKey = OnUpdateLoginToken
}
