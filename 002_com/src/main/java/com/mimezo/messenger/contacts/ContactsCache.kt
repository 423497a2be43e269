/*
 * Keeps one account's contacts in two in-memory orders, one by first name and one by online
 * status, plus a map from user id to contact, and posts each visible change to the account's event
 * bus. Full loads go through setContacts and incremental changes go through applyContactsUpdates.
 * Callers use contactsSortingMaybeChanged when user data read by the comparators may have moved a
 * contact. Each posted ContactsSnapshot names its sort order, a Change (Add, Remove, Diff or All)
 * and that order's version after incrementing, so listeners can match it against getContacts and
 * getVersion. All state is plain unsynchronized collections, and debug builds run
 * checkOnUiThreadInner before mutating.
 */
package com.mimezo.messenger.contacts

import androidx.recyclerview.widget.DiffUtil
import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AccountInstance
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnContactsChanged
import com.mimezo.messenger.helpers.toInt
import com.mimezo.net.extensions.displayFirstName
import com.mimezo.net.schema.Contact
import com.mimezo.net.schema.UserItem
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.framework.adapter.diff.BaseDiffCallback
import com.mimezo.ui.framework.adapter.diff.Change
import com.mimezo.ui.framework.adapter.diff.CountingListUpdateCallback
import com.mimezo.ui.framework.adapter.diff.Snapshot
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.findInsertionIndexOrNull
import com.mimezo.ui.framework.utils.isSortedBy

/**
 * One instance serves one account and one ContactsCacheType; both values go into every snapshot
 * and the log tag.
 */
class ContactsCache(
    private val currentAccount: Int,
    private val contactsCacheType: ContactsCaches.ContactsCacheType,
) : Loggable {

    override val tag: String = "ContactsCache($currentAccount) $contactsCacheType"

    enum class SortType {
        ByName,
        ByOnline,
    }

    /**
     * Describes one change to one sort order; version is that order's counter after the change, so
     * a listener can tell whether its copy is current.
     */
    data class ContactsSnapshot(
        override val version: Int,
        override val change: Change,
        val contactsCacheType: ContactsCaches.ContactsCacheType,
        val sortType: SortType,
    ) : Snapshot

    /**
     * Both lists hold the same contacts in different orders; each mutation below updates both and
     * posts one snapshot per list that actually changed.
     */
    private val contactsSortedByName = ArrayList<Contact>()
    private val contactsSortedByOnline = ArrayList<Contact>()
    /**
     * Keyed by user id; used to find the previous Contact for an id so its old rows can be removed
     * before the new one is placed.
     */
    private val contactsHashMap = hashMapOf<Long, Contact>()

    /**
     * Independent counters, one per sort order, bumped once per posted snapshot of that order.
     */
    private var versionByName = 0
    private var versionByOnline = 0

    /**
     * Reads names through MessagesController at compare time, so the order depends on user data
     * outside this cache.
     */
    private val byNameComparator = Comparator<Contact> { o1, o2 ->
        compareValues(
            getUser(o1.userId).displayFirstName,
            getUser(o2.userId).displayFirstName,
        )
    }

    // Descending by last online time; the current user always sorts as most recently online
    private val byOnlineComparator = Comparator<Contact> { o1, o2 ->
        val user1 = getUser(o2.userId)
        // Arguments are swapped (o2 first) so that a plain ascending compareValues yields a
        // descending order; the current user is given currentTime + 50_000 so it ranks above any
        // status below that value.
        val status1 = when {
            user1?.self == true -> {
                connectionsManager.currentTime + 50_000
            }

            else -> {
                // A missing user or status becomes Integer.MIN_VALUE, which puts such contacts at
                // the end of the descending order.
                user1?.status?.toInt() ?: Integer.MIN_VALUE
            }
        }


        val user2 = getUser(o1.userId)
        val status2 = when {
            user2?.self == true -> {
                connectionsManager.currentTime + 50_000
            }

            else -> {
                user2?.status?.toInt() ?: Integer.MIN_VALUE
            }
        }

        compareValues(status1, status2)
    }

    /**
     * Places newContact at the index findInsertionIndexOrNull computes for the already-sorted list
     * and posts Change.Add with that index; when the helper returns null, nothing is added, no
     * version changes and no event is posted.
     */
    private fun addContact(
        newContact: Contact,
        sorted: SortType,
        list: ArrayList<Contact>,
        comparator: Comparator<Contact>,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("addContact $newContact sorted $sorted")
        }

        val newContactIndexOrNull = list.findInsertionIndexOrNull(newContact, comparator)

        newContactIndexOrNull?.let {
            list.add(it, newContact)
            incrementVersion(sorted)

            val snapshot =
                ContactsSnapshot(
                    version = getVersion(sorted),
                    change = Change.Add(it),
                    contactsCacheType = contactsCacheType,
                    sortType = sorted,
                )

            eventBus.post(OnContactsChanged(snapshot))
        }
    }

    /**
     * Re-sorts the live list only when it is out of order, so a call with nothing moved costs one
     * pass and posts nothing.
     */
    private fun contactsSortingMaybeChanged(
        sorted: SortType,
        comparator: Comparator<Contact>,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("contactsMaybeChanged sorted $sorted")
        }

        val contacts = getContacts(sorted)
        if (contacts.isSortedBy(comparator)) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("contacts sorted $sorted have not changes")
            }
        } else {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("contacts sorted $sorted apply sorting")
            }

            // The copy is required because sortWith reorders the live list in place, and
            // processDiff needs the old order to compute moves.
            val oldContacts = ArrayList(contacts)
            contacts.sortWith(comparator)

            processDiff(oldContacts, contacts, sorted)
        }
    }

    /**
     * Every posted snapshot follows exactly one call here, so the version seen by listeners rises
     * by one per event for that order.
     */
    private fun incrementVersion(sorted: SortType) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        when (sorted) {
            SortType.ByName -> {
                versionByName += 1
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("set versionByName = $versionByName")
                }
            }

            SortType.ByOnline -> {
                versionByOnline += 1
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("set versionByOnline = $versionByOnline")
                }
            }
        }
    }

    /**
     * Used when the listener should reload the whole list rather than apply positions, e.g. after
     * setContacts or a large diff.
     */
    private fun notifyChangeAll(sorted: SortType) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("notifyChangeAll sorted $sorted")
        }

        incrementVersion(sorted)

        val snapshot =
            ContactsSnapshot(
                version = getVersion(sorted),
                change = Change.All,
                contactsCacheType = contactsCacheType,
                sortType = sorted,
            )

        eventBus.post(OnContactsChanged(snapshot))
    }

    /**
     * Rows match by userId, so a contact whose object was replaced but whose id stayed is treated
     * as the same item moved or changed, not removed and re-added.
     */
    private class DiffUtilCallback(
        oldItems: ArrayList<Contact>,
        newItems: ArrayList<Contact>,
    ) : BaseDiffCallback<Contact>(oldItems, newItems) {

        override fun areItemsTheSame(
            oldItem: Contact?,
            newItem: Contact?,
        ): Boolean {
            return oldItem?.userId == newItem?.userId
        }
    }

    /**
     * Computes a DiffUtil result between the two lists and counts its dispatched updates to choose
     * what to post.
     */
    private fun processDiff(
        contacts: ArrayList<Contact>,
        newContacts: ArrayList<Contact>,
        sorted: SortType,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("contacts sorted $sorted calculate diff")
        }

        val diffResult =
            DiffUtil.calculateDiff(DiffUtilCallback(contacts, newContacts))

        val listUpdateCallback =
            CountingListUpdateCallback()

        diffResult.dispatchUpdatesTo(listUpdateCallback)

        val updatesCount = listUpdateCallback.updatesCount

        // Large diffs are sent as a full refresh instead of incremental changes
        when {
            // For example, 11 counted updates post Change.All, 3 post Change.Diff with the result,
            // and 0 posts nothing and leaves the version unchanged.
            updatesCount > 10 -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("contacts sorted $sorted has diff with changes count > 10, apply Changes.All")
                }
                notifyChangeAll(sorted)
            }

            updatesCount > 0 -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("contacts sorted $sorted updated (updates count = $updatesCount)")
                }
                incrementVersion(sorted)
                val snapshot =
                    ContactsSnapshot(
                        version = getVersion(sorted),
                        change = Change.Diff(diffResult),
                        contactsCacheType = contactsCacheType,
                        sortType = sorted,
                    )

                eventBus.post(OnContactsChanged(snapshot))
            }

            else -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("contacts sorted $sorted have not changes")
                }
            }
        }
    }

    /**
     * Finds the row by userId rather than object equality, so a stale Contact object for the same
     * user still locates its row.
     */
    private fun removeContact(
        contact: Contact,
        sorted: SortType,
        list: ArrayList<Contact>,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("removeContact $contact sorted $sorted")
        }

        val index = list.indexOfFirst {
            it.userId == contact.userId
        }

        // A contact absent from this list posts no Remove and leaves the version unchanged.
        if (index != -1) {
            list.removeAt(index)
            incrementVersion(sorted)
            val snapshot =
                ContactsSnapshot(
                    version = getVersion(sorted),
                    change = Change.Remove(index),
                    contactsCacheType = contactsCacheType,
                    sortType = sorted,
                )

            eventBus.post(OnContactsChanged(snapshot))
        }
    }

    /**
     * Applies contact changes keyed by user id; a null value removes the contact.
     */
    fun applyContactsUpdates(changes: HashMap<Long, Contact?>) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("applyContactsUpdates raw contacts: ${changes.size}")
        }

        if (changes.isEmpty()) {
            return
        }

        // A single change is applied in place and posts Add and/or Remove events per sort order.
        // Larger batches fall through to a full re-sort and a diff.
        if (changes.size == 1) {
            // With one entry in the map, first() is that entry.
            val entry =
                changes
                    .entries
                    .first()

            when (val contact = entry.value) {
                null -> {
                    // Only a contact already in the map causes list removals; removing an unknown
                    // id does nothing.
                    contactsHashMap.remove(entry.key)?.let {
                        removeContact(it, SortType.ByName, contactsSortedByName)
                        removeContact(it, SortType.ByOnline, contactsSortedByOnline)
                    }
                }

                else -> {
                    // put returns the previous contact for the id; when one existed, its rows are
                    // removed first, so an update posts a Remove then an Add per order, up to four
                    // events in all.
                    contactsHashMap.put(entry.key, contact)?.let {
                        removeContact(it, SortType.ByName, contactsSortedByName)
                        removeContact(it, SortType.ByOnline, contactsSortedByOnline)
                    }
                    addContact(contact, SortType.ByName, contactsSortedByName, byNameComparator)
                    addContact(contact, SortType.ByOnline, contactsSortedByOnline, byOnlineComparator)
                }
            }
        } else {
            // Copies of the old orders are kept so the batch can be diffed after the lists are
            // rebuilt and re-sorted.
            val oldContactsSortedByName = ArrayList(contactsSortedByName)
            val oldContactsSortedByOnline = ArrayList(contactsSortedByOnline)

            contactsSortedByName.ensureCapacity(changes.size)
            contactsSortedByOnline.ensureCapacity(changes.size)

            for ((_userId, raw) in changes) {
                when (val contact = raw) {
                    null -> {
                        // Only the map is updated here; the matching rows are filtered out of both
                        // lists after the loop.
                        contactsHashMap.remove(_userId)
                    }

                    else -> {
                        contactsHashMap.put(_userId, contact)?.let {
                            contactsSortedByName.removeIf { it.userId == _userId }
                            contactsSortedByOnline.removeIf { it.userId == _userId }
                        }
                        contactsSortedByName.add(contact)
                        contactsSortedByOnline.add(contact)
                    }
                }
            }

            // Removes every row whose id maps to null in this batch, covering each deletion in one
            // pass per list.
            contactsSortedByName.removeIf { changes.containsKey(it.userId) && changes[it.userId] == null }
            contactsSortedByOnline.removeIf { changes.containsKey(it.userId) && changes[it.userId] == null }

            contactsSortedByName.sortWith(byNameComparator)
            contactsSortedByOnline.sortWith(byOnlineComparator)

            // Each order is diffed separately, so one batch can post Change.Diff for one order and
            // Change.All for the other.
            processDiff(oldContactsSortedByName, contactsSortedByName, SortType.ByName)
            processDiff(oldContactsSortedByOnline, contactsSortedByOnline, SortType.ByOnline)
        }
    }

    /**
     * Empties all three collections without bumping versions or posting an event, so listeners are
     * not told about the reset.
     */
    fun clear() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("clear")
        }

        contactsSortedByName.clear()
        contactsSortedByOnline.clear()
        contactsHashMap.clear()
    }

    /**
     * Maps the sort type to its comparator; callers use this after status or name changes that the
     * lists cannot detect on their own.
     */
    fun contactsSortingMaybeChanged(sortType: SortType) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("contactsMaybeChanged sorted $sortType")
        }

        when (sortType) {
            SortType.ByName -> {
                contactsSortingMaybeChanged(sortType, byNameComparator)
            }

            SortType.ByOnline -> {
                contactsSortingMaybeChanged(sortType, byOnlineComparator)
            }
        }
    }

    /**
     * Replaces the whole cache: mutual contacts are appended after the main list, both orders are
     * sorted once, and each order then posts Change.All regardless of what changed.
     */
    fun setContacts(
        contacts: ArrayList<Contact>,
        onlyMutualContacts: ArrayList<Contact>? = null,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("setContacts size = ${contacts.size}")
        }

        contactsHashMap.clear()
        contactsSortedByName.clear()
        contactsSortedByOnline.clear()

        // Capacity is reserved for both input lists together, since both are appended to each
        // order.
        val size = contacts.size + (onlyMutualContacts?.size ?: 0)
        contactsSortedByName.ensureCapacity(size)
        contactsSortedByOnline.ensureCapacity(size)

        contacts.forEach { contact ->
            contactsHashMap[contact.userId] = contact
            contactsSortedByName.add(contact)
            contactsSortedByOnline.add(contact)
        }

        onlyMutualContacts?.forEach { contact ->
            contactsHashMap[contact.userId] = contact
            contactsSortedByName.add(contact)
            contactsSortedByOnline.add(contact)
        }

        contactsSortedByName.sortWith(byNameComparator)
        contactsSortedByOnline.sortWith(byOnlineComparator)

        notifyChangeAll(sorted = SortType.ByName)
        notifyChangeAll(sorted = SortType.ByOnline)
    }

    /**
     * Looked up on each access from the account's instance rather than stored.
     */
    private val eventBus: EventBus
        get() = AccountInstance.getInstance(currentAccount).eventBus

    private val messagesController: MessagesController
        get() = MessagesController.getInstance(currentAccount)

    private val connectionsManager: ConnectionsManager
        get() = ConnectionsManager.getInstance(currentAccount)

    /**
     * May return null when MessagesController has no user for the id; the online comparator treats
     * that as the lowest status.
     */
    private fun getUser(id: Long): UserItem? {
        return messagesController.getUser(id)
    }

    /**
     * Returns the live internal list, not a copy, so its contents change with every later update;
     * the default order is by name.
     */
    fun getContacts(sortType: SortType = SortType.ByName): ArrayList<Contact> {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("getContacts sorted $sortType")
        }

        return when (sortType) {
            SortType.ByName -> contactsSortedByName
            SortType.ByOnline -> contactsSortedByOnline
        }
    }

    /**
     * Pairs with the version in posted snapshots: a snapshot whose version equals this value
     * describes the current list.
     */
    fun getVersion(sortType: SortType): Int {
        return when (sortType) {
            SortType.ByName -> versionByName
            SortType.ByOnline -> versionByOnline
        }
    }
}
