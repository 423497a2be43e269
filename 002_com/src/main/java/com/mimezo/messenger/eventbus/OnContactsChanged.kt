/*
 * Carries a contacts snapshot. Every instance reports the companion as its key, whatever snapshot
 * it holds.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.messenger.contacts.ContactsCache

data class OnContactsChanged(
    val contactsSnapshot: ContactsCache.ContactsSnapshot
) : EventBus.Event {
    override val companion: EventBus.EventKey = Companion

    companion object : EventBus.EventKey
}
