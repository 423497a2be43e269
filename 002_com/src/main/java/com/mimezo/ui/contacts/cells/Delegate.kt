package com.mimezo.ui.contacts.cells

/**
 * The actions of the contacts list's button cards; each does nothing unless the implementer
 * overrides it.
 */
interface Delegate {
    fun createContact() {}
    fun createGroup() {}
    fun createChannel() {}
}
