/*
 * Payload-free event; receivers subscribe with this same singleton as key.
 */
package com.mimezo.messenger.eventbus

data object OnAppUpdateAvailableInStore : EventBus.Event, EventBus.EventKey {
    override val companion: OnAppUpdateAvailableInStore = this
}
