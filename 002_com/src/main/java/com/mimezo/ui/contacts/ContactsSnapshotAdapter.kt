/*
 * Shows contacts, sorted by online status, as one section header followed by one row per contact,
 * and keeps those rows in step with cache snapshots. Rows hold only a cell type; a contact row
 * finds its contact by subtracting CellType.Contact.ordinal from its position. The same offset
 * shifts snapshot indices in applySnapshot, so header count and that ordinal must stay equal.
 */
package com.mimezo.ui.contacts

import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback

import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.messenger.contacts.ContactsCache
import com.mimezo.net.schema.Contact
import com.mimezo.clicks.Theme
import com.mimezo.ui.contacts.cells.ContactCell
import com.mimezo.ui.framework.adapter.MutableSimpleAdapter
import com.mimezo.ui.framework.adapter.MutableSimpleSnapshotAdapter
import com.mimezo.ui.framework.adapter.diff.Change
import com.mimezo.ui.framework.adapter.diff.OffsetListUpdateCallback
import com.mimezo.ui.framework.adapter.diff.Snapshot
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.cells.SectionCell
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.getString

/**
 * Maps each type's ordinal back to its CellType, so view type ints resolve to enum values; the
 * cache version for the same sort is handed to the base class.
 */
class ContactsSnapshotAdapter(
    private val currentAccount: Int,
    contactsCache: ContactsCache,
    private val resourcesProvider: Theme.ResourcesProvider?
) : MutableSimpleSnapshotAdapter<CellType>(
    mapOf(*CellType.entries.associateBy { it.ordinal }.toList().toTypedArray()),
    contactsCache.getVersion(ContactsCache.SortType.ByOnline)
) {
    // Read once at construction with the same sort type as the version above.
    private val contacts: ArrayList<Contact> = contactsCache.getContacts(ContactsCache.SortType.ByOnline)

    private val messagesController: MessagesController
        inline get() = MessagesController.getInstance(currentAccount)

    override fun getDefaultItems(): MutableList<CellType> {
        return mutableListOf(CellType.SortBy)
    }

    override fun getAllItems(): MutableList<CellType> {
        val items = getDefaultItems()

        // One row per contact, in list order; rows carry no identity, so binding depends only on
        // position.
        contacts.forEach { _ ->
            items.add(CellType.Contact)
        }

        return items
    }

    // A null type gets an empty cell and is recorded as Unknown.
    override fun onCreateViewHolder(parent: ViewGroup, type: CellType?): MutableSimpleAdapter.ViewHolder {
        val view = when (type) {
            CellType.Contact -> ContactCell(parent.context, resourcesProvider, currentAccount)
            CellType.SortBy -> SectionCell(parent.context, resourcesProvider)

            else -> EmptyCell(parent.context)
        }

        return MutableSimpleAdapter.ViewHolder(view, type ?: CellType.Unknown)
    }

    override fun onBindViewHolder(holder: MutableSimpleAdapter.ViewHolder, i: Int) {
        val view = holder.itemView

        if (view is SectionCell) {
            view.setText(R.string.SortedByLastSeen.getString())
            return
        }

        if (view is ContactCell) {
            // If the position maps outside the list or the user is not loaded, the cell is not
            // bound.
            getContact(i)?.let { contact ->
                messagesController.getUser(contact.userId)?.let { user ->
                    view.set(user)
                }
            }

            return
        }
    }

    // Only contact rows respond to clicks; the header and empty cells do not.
    override fun isEnabled(holder: MutableSimpleAdapter.ViewHolder): Boolean {
        return when (holder.viewType) {
            CellType.Contact -> true

            else -> false
        }
    }

    fun getContact(i: Int): Contact? {
        // With an offset of 1, row 3 reads contacts[2]; the header row gives index -1, which
        // getOrNull turns into null.
        return contacts.getOrNull(i - CellType.Contact.ordinal)
    }

    // Appends rows to the current items without clearing them; the inserted range runs from the
    // old itemCount to the new one.
    fun loadContacts() {
        val offset = itemCount

        contacts.forEach { _ ->
            items.add(CellType.Contact)
        }

        notifyItemRangeInserted(offset, itemCount - offset)
    }

    override fun applySnapshot(snapshot: Snapshot) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        // All and Diff rebuild the whole list; Add and Remove edit one row, turning a contact
        // index into a position by adding the ordinal, e.g. change.index 2 with ordinal 1 gives
        // row 3.
        when (val change = snapshot.change) {
            is Change.All -> {
                items = getAllItems()
                notifyDataSetChanged()
            }

            is Change.Diff -> {
                items = getAllItems()
                // Diff indices count contacts only, so the callback shifts them past the header
                // rows before telling the adapter.
                change.diff.dispatchUpdatesTo(OffsetListUpdateCallback(AdapterListUpdateCallback(this@ContactsSnapshotAdapter), CellType.Contact.ordinal))
            }

            is Change.Add -> {
                val index = CellType.Contact.ordinal + change.index

                items.add(index, CellType.Contact)
                notifyItemInserted(index)
            }

            is Change.Remove -> {
                val index = CellType.Contact.ordinal + change.index

                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }
}
