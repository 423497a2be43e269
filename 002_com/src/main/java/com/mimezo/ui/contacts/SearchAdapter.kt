package com.mimezo.ui.contacts

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mimezo.core.engine.SearchEngine
import com.mimezo.messenger.ContactsController
import com.mimezo.tasks2.MessagesController
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.Adapters.SearchAdapterHelper
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.contacts.ContactsAdapter.Contact
import com.mimezo.ui.contacts.cells.ContactCell
import com.mimezo.ui.framework.utils.runOnUiThread

import java.util.Locale

/**
 * Every row is a ContactCell, so there is a single view type.
 */
class SearchAdapter(
    private val currentAccount: Int,
    private val resourcesProvider: Theme.ResourcesProvider?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerListView.ISelectionAdapter {

    /**
     * Receives the same list the adapter displays, not a copy.
     */
    var onSearchComplete: ((ArrayList<Contact>) -> Unit)? = null

    private val contactsController: ContactsController
        inline get() = ContactsController.getInstance(currentAccount)

    private val messagesController: MessagesController
        inline get() = MessagesController.getInstance(currentAccount)

    private var mergedItems: ArrayList<Contact> = arrayListOf()
    private var searchEngine: SearchEngine = SearchEngine(mergedItems)
    var items: ArrayList<Contact> = arrayListOf()
        private set

    private var lastQuery: String = ""
    private var searchAdapterHelper = SearchAdapterHelper(true).apply {
        // When the helper calls back, the last query is rerun without a new server request, so
        // results are merged without looping requests.
        setDelegate { onQueryChanged(lastQuery, false) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerListView.Holder(ContactCell(parent.context, resourcesProvider, currentAccount))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val view = holder.itemView
        val contact = items[i]

        if (view is ContactCell) {
            messagesController.getUser(contact.userId)?.let { user ->
                view.set(user)
            }
        }
    }

    fun getSearchString(item: UserItem?): String {
        // Kotlin renders null as "null", so a null item or missing field puts "null" into the
        // searchable text.
        return "${item?.firstName} ${item?.lastName} ${item?.username} ${item?.phone}"
    }

    override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    fun onQueryChanged(query: String, makeServerRequest: Boolean = true) {
        // Stored before the empty check so the helper callback always reruns the latest query.
        lastQuery = query

        // Check whether search query is empty or not.
        if (query.trim { it <= ' ' }.lowercase(Locale.getDefault()).isEmpty()) {
            // Search query is empty. Update items and quit.
            runOnUiThread {
                items.clear()
                notifyDataSetChanged()
            }
            return
        }

        if (makeServerRequest) {
            searchAdapterHelper.queryServerSearch(query, true, false, false, false, false, 0, true, -1, 1)
        }

        val contacts = contactsController.contacts.map {
            Contact(
                userId = it.userId,
                title = getSearchString(messagesController.getUser(it.userId))
            )
        }.toCollection(arrayListOf())
        val businessContacts = contactsController.businessContacts.map {
            Contact(
                userId = it.userId,
                title = getSearchString(messagesController.getUser(it.userId))
            )
        }

        // Regular contacts come before business contacts. Since duplicates are skipped by user id,
        // the first entry seen for a user wins.
        val mutableContacts = contacts.toMutableList()
        mutableContacts.addAll(businessContacts)

        // Global results go into the merged pool first, skipping users already there.
        for (type in searchAdapterHelper.globalSearch) {
            val user = type as? UserItem ?: continue

            // find is a linear scan, so merging costs grows with pool size times results.
            if (mergedItems.find { item -> item.userId == user.id } == null) {
                mergedItems.add(
                    Contact(
                        userId = user.id,
                        title = getSearchString(user)
                    )
                )
            }
        }

        mutableContacts.forEach {
            if (mergedItems.find { item -> it.userId == item.userId } == null) {
                mergedItems.add(it)
            }
        }

        // Result indices point into mergedItems, which only grows. A null result leaves items
        // empty. The rows change on the UI thread, where mergedItems changes too.
        searchEngine.search(query) {
            runOnUiThread {
                items.clear()

                it?.let {
                    items.addAll(it.map { x -> mergedItems[x.index] })
                }

                notifyDataSetChanged()

                onSearchComplete?.invoke(items)
            }
        }
    }
}
