/*
 * Payload-free event declared as a data object that also implements EventKey and returns itself as
 * key.
 */
package com.mimezo.messenger.eventbus

data object OnHideBulletin : EventBus.Event, EventBus.EventKey {
    override val companion: OnHideBulletin = OnHideBulletin
}
