/*
 * Payload-free event whose singleton is also its own bus key.
 */
package com.mimezo.messenger.eventbus

data object OnAppLanguageChanged : EventBus.Event, EventBus.EventKey {
    override val companion: OnAppLanguageChanged = this
}
