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
        // A null item or missing field adds nothing to the searchable text.
        return "${item?.firstName.orEmpty()} ${item?.lastName.orEmpty()} ${item?.username.orEmpty()} ${item?.phone.orEmpty()}"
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

        // Regular contacts come before business contacts. A user already in the pool keeps its
        // place and gets its text refreshed.
        val mutableContacts = contacts.toMutableList()
        mutableContacts.addAll(businessContacts)

        // Global results go into the merged pool first; users already there are refreshed in place.
        for (type in searchAdapterHelper.globalSearch) {
            val user = type as? UserItem ?: continue

            // indexOfFirst is a linear scan, so merging costs grows with pool size times results.
            val fresh = Contact(userId = user.id, title = getSearchString(user))
            val at = mergedItems.indexOfFirst { item -> item.userId == user.id }
            if (at == -1) mergedItems.add(fresh) else mergedItems[at] = fresh
        }

        mutableContacts.forEach {
            val at = mergedItems.indexOfFirst { item -> it.userId == item.userId }
            if (at == -1) mergedItems.add(it) else mergedItems[at] = it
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
