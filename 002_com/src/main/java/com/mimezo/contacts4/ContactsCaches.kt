/*
 * Keeps three contact caches for one account and resorts the regular one when the account's
 * NotificationCenter posts updateInterfaces. A status bit in the mask triggers a resort by online
 * status, and a name bit triggers a resort by name; one notification can trigger both.
 * getSortedContacts reads only regularCache, the only cache resorted here.
 */
package com.mimezo.contacts4

import com.mimezo.groupcall4.ContactsCache
import com.mimezo.logext.asLogger
import com.mimezo.logging.BaseLogger
import com.mimezo.logging.TaggedLogging
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.NotificationListener

class ContactsCaches(accountNum: Int) :
    TaggedLogging,
    NotificationListener {
    val regularCache: ContactsCache = ContactsCache(accountNum, CacheType.Regular)
    val businessCache: ContactsCache = ContactsCache(accountNum, CacheType.Business)
    val regularAndBusinessCache: ContactsCache =
        ContactsCache(accountNum, CacheType.RegularAndBusiness)
    private var updateCount = 0

    init {
        // Registration runs after the cache properties above are initialized, because property
        // initializers and init blocks run in declaration order, so a notification arriving right
        // away already finds the caches in place.
        NotificationCenter.getInstance(accountNum).addObserver(this, NotificationCenter.updateInterfaces)
    }

    override fun getLogger(): BaseLogger = this.asLogger()

    fun onContactsChanged(type: SortType) {
        if (BuildVars.LOGS_ENABLED) this.asLogger().debug("contactsChanged sorted $type")
        contactsMaybeChanged(type)
    }

    fun getSortedContacts(sortType: SortType): ArrayList<Contact> {
        return regularCache.getSortedList(sortType)
    }

    override fun getTag(): String = "ContactsCaches"

    private fun contactsMaybeChanged(type: SortType) {
        if (BuildVars.LOGS_ENABLED) regularCache.asLogger().debug("contactsMaybeChanged sorted $type")
        when (type) {
            SortType.ByName -> regularCache.resortIfNeeded(type, regularCache.byNameComparator)

            SortType.ByOnline -> regularCache.resortIfNeeded(type, regularCache.byOnlineComparator)
        }
    }

    override fun didReceivedNotification(
        id: Int,
        account: Int,
        vararg args: Any,
    ) {
        if (id == NotificationCenter.updateInterfaces) {
            // args[0] must be an Int, or the cast throws. For example, mask 5 (4 or 1) resorts by
            // online status first, then by name.
            val mask = args[0] as Int
            if (mask and 4 != 0) {
                if (BuildVars.LOGS_ENABLED) this.asLogger().debug("didReceivedNotification updateInterfaces UPDATE_MASK_STATUS")
                onContactsChanged(SortType.ByOnline)
            }
            if (mask and 1 != 0) {
                if (BuildVars.LOGS_ENABLED) this.asLogger().debug("didReceivedNotification updateInterfaces UPDATE_MASK_NAME")
                onContactsChanged(SortType.ByName)
            }
        }
    }
}
