package com.mimezo.messenger

import android.accounts.Account
import android.accounts.AccountManager
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.contacts.ContactsCaches
import com.mimezo.net.RpcError
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.Contact
import com.mimezo.net.schema.ImportedContact
import com.mimezo.net.schema.InputCompanyNull
import com.mimezo.net.schema.companies.ContactsItem as CompanyContacts
import com.mimezo.net.schema.companies.GetContacts as GetCompanyContacts
import com.mimezo.net.schema.InputPhoneContact
import com.mimezo.net.schema.User
import com.mimezo.net.schema.contacts.ContactsItem
import com.mimezo.net.schema.contacts.GetContacts
import com.mimezo.net.schema.contacts.ImportContacts
import com.mimezo.net.schema.contacts.ImportedContacts
import com.mimezo.net.schema.contacts.ResetSaved
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.framework.utils.runOnUiThread

/**
 * The account's contacts; here the system account that the phone's contacts sync under.
 */
class ContactsController private constructor(val currentAccount: Int) {

    /**
     * Keeps one system account of the app's type for each signed-in account slot, named by its
     * user id, and removes the accounts of that type that belong to no signed-in user. Without an
     * authenticator declared for the type the system refuses, and nothing changes.
     */
    fun checkAppAccount() {
        val context = ApplicationLoader.applicationContext ?: return
        val accountType = context.packageName
        val signedIn = (0 until UserConfig.MAX_ACCOUNT_COUNT)
            .map { UserConfig.getInstance(it) }
            .filter { it.isClientActivated }
            .map { it.clientUserId.toString() }
        try {
            val manager = AccountManager.get(context)
            val existing = manager.getAccountsByType(accountType)
            existing.filter { it.name !in signedIn }.forEach { manager.removeAccountExplicitly(it) }
            val userId = UserConfig.getInstance(currentAccount).clientUserId.toString()
            if (userId in signedIn && existing.none { it.name == userId }) {
                manager.addAccountExplicitly(Account(userId, accountType), "", null)
            }
        } catch (e: SecurityException) {
            if (BuildVars.LOGS_ENABLED) Logger.default.e(e)
        }
    }

    /** The account's contacts as the lists show them (touched on the UI thread only). */
    val contactsCaches by lazy { ContactsCaches(currentAccount) }

    /** The account's contacts by name. */
    val contacts: ArrayList<Contact>
        get() = contactsCaches.contactsCache.getContacts()

    /** The account's business contacts by name (none outside business builds). */
    val businessContacts: ArrayList<Contact>
        get() = contactsCaches.businessContactsCache.getContacts()

    /** The account's contacts by user id. */
    val contactsDict: Map<Long, Contact>
        get() = contacts.associateBy { it.userId }

    fun getContact(userId: Long): Contact? = contactsDict[userId]

    /** Whether the contacts came from the server since the app started. */
    @Volatile
    private var contactsLoaded = false

    /**
     * Asks the server for the account's contacts (contacts.getContacts; [hash] 0 for the whole
     * list), stores their users, puts them in the lists and tells contactsDidLoad. The tree keeps
     * no contacts cache, so [fromCache] changes nothing.
     */
    fun loadContacts(fromCache: Boolean, hash: Long) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(GetContacts(hash)) { response, _ ->
            if (response is ContactsItem) {
                contactsLoaded = true
                storeUsers(response.users)
                val contacts = ArrayList(response.contacts.filterIsInstance<Contact>())
                runOnUiThread { contactsCaches.setContacts(contacts) }
            }
        }
    }

    /** Forgets the account's contacts (a new login starts empty); the list loads them again. */
    fun cleanup() {
        contactsLoaded = false
        runOnUiThread { contactsCaches.clear() }
    }

    /** Loads the contacts, with their users' online statuses, unless they came this run already. */
    fun reloadContactsStatusesMaybe() {
        if (!contactsLoaded) {
            loadContacts(false, 0)
        }
    }

    /**
     * In business builds, asks the server for the company's contacts (companies.getContacts; all of
     * them when [force], else only when they changed since the last answer) and puts them in the
     * lists. Other builds have none.
     */
    fun loadBusinessContacts(force: Boolean) {
        if (!BuildVars.BUSINESS) return
        val hash = if (force) 0 else contactsCaches.businessContactsHash
        ConnectionsManager.getInstance(currentAccount).sendRequest(GetCompanyContacts(InputCompanyNull, hash)) { response, _ ->
            if (response is CompanyContacts) {
                storeUsers(response.users)
                val contacts = ArrayList(response.users.filterIsInstance<User>().map { Contact(it.id, BoolFalse) })
                runOnUiThread {
                    contactsCaches.businessContactsHash = response.hash
                    contactsCaches.setBusinessContacts(contacts)
                }
            }
        }
    }

    /**
     * Sends every phone number of the phone's contacts to the server again
     * (contacts.importContacts, forced), stores the users it finds and adds them to the lists.
     * Without the contacts permission nothing is read and nothing sent.
     */
    fun forceImportContacts() {
        val context = ApplicationLoader.applicationContext ?: return
        val contacts = ArrayList<TlMessage>()
        try {
            context.contentResolver.query(
                Phone.CONTENT_URI,
                arrayOf(Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME),
                null, null, null,
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val phone = cursor.getString(1) ?: continue
                    contacts += InputPhoneContact(cursor.getLong(0), phone, cursor.getString(2).orEmpty(), "")
                }
            }
        } catch (e: SecurityException) {
            if (BuildVars.LOGS_ENABLED) Logger.default.e(e)
            return
        }
        if (contacts.isEmpty()) return
        importContacts(contacts, true) { _, _ -> }
    }

    /**
     * Sends [contacts] to the server (contacts.importContacts, forced when [force]), stores the
     * users it finds and adds them to the lists; [onImported] then hears, on the UI thread, the ids
     * of the users found (none when the server refused, with its error).
     */
    fun importContacts(contacts: ArrayList<TlMessage>, force: Boolean, onImported: (List<Long>, RpcError?) -> Unit) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(ImportContacts(force, contacts)) { response, error ->
            if (response is ImportedContacts) {
                storeUsers(response.users)
                val imported = response.imported.filterIsInstance<ImportedContact>()
                runOnUiThread {
                    val updates = ContactsCaches.UpdatesBuilder()
                    imported.filter { c -> this.contacts.none { it.userId == c.userId } }
                        .forEach { updates.add(Contact(it.userId, BoolFalse)) }
                    updates.apply(contactsCaches)
                    onImported(imported.map { it.userId }, null)
                }
            } else {
                runOnUiThread { onImported(emptyList(), error) }
            }
        }
    }

    /** Asks the server to forget the contacts imported from this account's phones (contacts.resetSaved). */
    fun resetImportedContacts() {
        ConnectionsManager.getInstance(currentAccount).sendRequest(ResetSaved(false)) { _, _ -> }
    }

    private fun storeUsers(users: List<TlMessage>) {
        users.filterIsInstance<User>().forEach { MessagesController.getInstance(currentAccount).putUser(it, false) }
        MessagesStorage.getInstance(currentAccount).putUsersAndChats(users.filterIsInstance<User>(), null, true, true)
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.contactsDidLoad)
    }

    companion object {
        private val instances = arrayOfNulls<ContactsController>(UserConfig.MAX_ACCOUNT_COUNT)

        @JvmStatic
        fun getInstance(account: Int): ContactsController = synchronized(instances) {
            instances[account] ?: ContactsController(account).also { instances[account] = it }
        }
    }
}
