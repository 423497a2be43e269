/*
 * Payload-free event; the singleton is both the event and key.
 */
package com.mimezo.messenger.eventbus

data object OnBusinessEmailOtpPassed : EventBus.Event, EventBus.EventKey {
    override val companion: OnBusinessEmailOtpPassed = this
}
