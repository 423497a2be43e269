/*
 * Keeps three contact caches for one account in step: regular contacts, business contacts, and a
 * merged set of both. setContacts and setBusinessContacts each replace their own list. In business
 * builds, each then rebuilds the merged cache from the new list plus the other cache's current
 * contents, so either may be called first. UpdatesBuilder collects per-user additions and removals
 * and pushes them into the regular and merged caches. Name and status changes announced through
 * updateInterfaces re-sort those same two caches.
 */
package com.mimezo.messenger.contacts

import com.mimezo.core.logging.Loggable
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.net.schema.Contact
import com.mimezo.ui.framework.utils.checkOnUiThreadInner

class ContactsCaches(private val currentAccount: Int) : Loggable,
    NotificationCenter.NotificationCenterDelegate {
    override val tag: String
        get() = "ContactsCaches"

    /**
     * Tells each ContactsCache which contact set it holds; RegularAndBusiness marks the merged
     * cache.
     */
    enum class ContactsCacheType {
        Regular,
        Business,
        RegularAndBusiness,
    }

    val contactsCache = ContactsCache(currentAccount, ContactsCacheType.Regular)
    val businessContactsCache = ContactsCache(currentAccount, ContactsCacheType.Business)
    val allContactsCache = ContactsCache(currentAccount, ContactsCacheType.RegularAndBusiness)

    /**
     * Reset to zero by clear; nothing else in this class reads or writes it.
     */
    var businessContactsHash: Int = 0

    private val notificationCenter: NotificationCenter
        get() = NotificationCenter.getInstance(currentAccount)

    init {
        // Subscribes to updateInterfaces for this account so that didReceivedNotification can
        // trigger re-sorting.
        notificationCenter.addObserver(this, NotificationCenter.updateInterfaces)
    }

    /**
     * Only the regular and merged caches are re-sorted, since those are the ones getAllContacts
     * reads; the business-only cache is not re-sorted here.
     */
    private fun contactsSortingMaybeChanged(type: ContactsCache.SortType) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("contactsChanged sorted $type")
        contactsCache.contactsSortingMaybeChanged(type)
        if (BuildVars.BUSINESS) {
            allContactsCache.contactsSortingMaybeChanged(type)
        }
    }

    fun clear() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("clear")
        contactsCache.clear()
        businessContactsCache.clear()
        allContactsCache.clear()
        businessContactsHash = 0
    }

    /**
     * Outside business builds this only logs, and the given list is not stored.
     */
    fun setBusinessContacts(contacts: ArrayList<Contact>) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("addBusinessContacts")
        if (BuildVars.BUSINESS) {
            businessContactsCache.setContacts(contacts)
            allContactsCache.setContacts(contactsCache.getContacts(), contacts)
        }
    }

    fun setContacts(contacts: ArrayList<Contact>) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("addContacts")
        contactsCache.setContacts(contacts)
        if (BuildVars.BUSINESS) {
            allContactsCache.setContacts(contacts, businessContactsCache.getContacts())
        }
    }

    /**
     * Returns the merged list in business builds and the regular contacts otherwise; JvmOverloads
     * lets Java callers omit sortType and get ByName.
     */
    @JvmOverloads
    fun getAllContacts(sortType: ContactsCache.SortType = ContactsCache.SortType.ByName): ArrayList<Contact> =
        if (BuildVars.BUSINESS) allContactsCache.getContacts(sortType) else contactsCache.getContacts(sortType)

    class UpdatesBuilder {
        // Keyed by user id, so a later add or remove for the same user replaces the earlier one; a
        // null value means removal.
        private val changes = HashMap<Long, Contact?>()

        fun add(contact: Contact) {
            if (BuildVars.LOGS_ENABLED) Logger.default.d("UpdatesBuilder.add contact = ${contact.userId}")
            changes[contact.userId] = contact
        }

        fun remove(userId: Long) {
            if (BuildVars.LOGS_ENABLED) Logger.default.d("UpdatesBuilder.remove userId = $userId")
            changes[userId] = null
        }

        fun apply(contactsCaches: ContactsCaches) {
            if (BuildVars.LOGS_ENABLED) Logger.default.d("UpdatesBuilder.apply contacts updates")
            if (changes.isEmpty()) return
            // The business-only cache is not touched by these updates.
            contactsCaches.contactsCache.applyContactsUpdates(changes)
            if (BuildVars.BUSINESS) {
                contactsCaches.allContactsCache.applyContactsUpdates(changes)
            }
        }
    }

    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any?) {
        if (id == NotificationCenter.updateInterfaces) {
            // Bits are tested independently: a mask of 5 (4 or 1) re-sorts by online status first
            // and then by name.
            val mask = args[0] as Int
            // 4 is the status update mask
            if (mask and 4 != 0) {
                if (BuildVars.LOGS_ENABLED) loggerWrapper.d("didReceivedNotification updateInterfaces UPDATE_MASK_STATUS")
                contactsSortingMaybeChanged(ContactsCache.SortType.ByOnline)
            }
            // 1 is the name update mask
            if (mask and 1 != 0) {
                if (BuildVars.LOGS_ENABLED) loggerWrapper.d("didReceivedNotification updateInterfaces UPDATE_MASK_NAME")
                contactsSortingMaybeChanged(ContactsCache.SortType.ByName)
            }
        }
    }
}
