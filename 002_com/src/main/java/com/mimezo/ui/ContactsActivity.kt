package com.mimezo.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mimezo.clicks.Theme
import com.mimezo.messenger.R
import com.mimezo.messenger.contacts.ContactsCache
import com.mimezo.messenger.contacts.ContactsCaches
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnContactsChanged
import com.mimezo.net.schema.UserItem
import com.mimezo.ui.contacts.ContactsSnapshotAdapter
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.navigation.activityChat
import com.mimezo.ui.contacts.ContactsActivity as ContactsTab

/**
 * The contact picker: the account's contacts as the contacts tab lists them (its list view and
 * adapter, kept up to date by the same contacts events). A pick goes to the delegate; with no
 * delegate it opens the chat with the contact. Arguments: "destroyAfterSelect" (the picker closes
 * on a pick). The tab's list holds neither the account itself nor the phone's other contacts, so
 * "allowSelf" and "needPhonebook" add no rows; "returnAsResult", "expandableActionBar" and
 * "conferenceBanner" are the callers' and change nothing here.
 */
class ContactsActivity(args: Bundle?, resourcesProvider: Theme.ResourcesProvider?) : KotlinFragment(args, resourcesProvider) {

    fun interface ContactsActivityDelegate {
        fun didSelectContact(user: UserItem, param: String?, activity: ContactsActivity)
    }

    private var delegate: ContactsActivityDelegate? = null

    private val adapter = ContactsSnapshotAdapter(currentAccount, contactsController.contactsCaches.contactsCache, resourceProvider).also { it.loadContacts() }

    fun setDelegate(delegate: ContactsActivityDelegate?) {
        this.delegate = delegate
    }

    override fun createViews(context: Context): Views {
        val contactsView = ContactsTab.ContactsView(context, resourceProvider)
        contactsView.listView.adapter = adapter
        contactsView.listView.setOnItemClickListener { _, i -> adapter.getContact(i)?.let { onContactPicked(it.userId) } }
        return Views(contactsView)
    }

    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.Contacts))
            setActionBarMenuOnItemClick(object : com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
                override fun onItemClick(id: Int) {
                    if (id == -1) finishFragment()
                }
            })
        }
    }

    /** The picker closes first (with destroyAfterSelect), so what the pick opens goes on the screen under it. */
    private fun onContactPicked(userId: Long) {
        val user = messagesController.getUser(userId) ?: return
        val delegate = delegate
        if (delegate == null) {
            if (messagesController.checkCanOpenChat(userId, this)) {
                presentFragment(activityChat(userId), arguments?.getBoolean("destroyAfterSelect") == true)
            }
            return
        }
        this.delegate = null
        if (arguments?.getBoolean("destroyAfterSelect") == true) {
            finishFragment()
        }
        delegate.didSelectContact(user, null, this)
    }

    override fun onFragmentCreate(): Boolean {
        contactsController.reloadContactsStatusesMaybe()
        return super.onFragmentCreate()
    }

    override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> = arrayListOf(OnContactsChanged.Companion)

    override fun onEvent(event: EventBus.Event) {
        // The same snapshots the contacts tab applies: its contacts, sorted by last seen.
        if (event is OnContactsChanged && event.contactsSnapshot.contactsCacheType == ContactsCaches.ContactsCacheType.Regular &&
            event.contactsSnapshot.sortType == ContactsCache.SortType.ByOnline
        ) {
            adapter.processSnapshot(event.contactsSnapshot)
        }
    }

    data class Views(override val fragmentView: View) : IFragmentViews
}
