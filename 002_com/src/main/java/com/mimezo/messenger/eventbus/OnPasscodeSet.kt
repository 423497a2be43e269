/*
 * Payload-free data object acting as both the event and its own EventKey.
 */
package com.mimezo.messenger.eventbus

data object OnPasscodeSet : EventBus.Event, EventBus.EventKey {
    override val companion: OnPasscodeSet = OnPasscodeSet
}
