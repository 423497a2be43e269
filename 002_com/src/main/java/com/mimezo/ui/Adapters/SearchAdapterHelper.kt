package com.mimezo.ui.Adapters

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.PeerChannel
import com.mimezo.net.schema.PeerChat
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.contacts.Found
import com.mimezo.net.schema.contacts.Search
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.framework.utils.runOnUiThread

/**
 * Asks the server whom a search query finds (contacts.search) and keeps the answer of the latest
 * query in [globalSearch]: the users (and chats, when asked for) the server found beyond the
 * account's contacts, or all it found when [allResultsAreGlobal]; the users and chats found are
 * kept by the account's MessagesController. The delegate hears of each answer on the UI thread.
 */
class SearchAdapterHelper(private val allResultsAreGlobal: Boolean) {
    val globalSearch = ArrayList<TlMessage>()
    private var delegate: (() -> Unit)? = null
    private var lastQueryId = 0

    fun setDelegate(delegate: () -> Unit) {
        this.delegate = delegate
    }

    /**
     * Searches [query] at the server for the selected account; the bots and the account's own
     * user are left out unless allowed. A blank query clears the results. The group, channel,
     * phone and search-kind arguments select nothing here: this search finds users and chats.
     */
    fun queryServerSearch(
        query: String?, allowUsername: Boolean, allowChats: Boolean, allowBots: Boolean, allowSelf: Boolean,
        canAddGroupsOnly: Boolean, channelId: Long, phoneNumbers: Boolean, type: Int, searchId: Int,
    ) {
        val queryId = ++lastQueryId
        if (query.isNullOrBlank() || !allowUsername) {
            globalSearch.clear()
            delegate?.invoke()
            return
        }
        val account = UserConfig.selectedAccount
        ConnectionsManager.getInstance(account).sendRequest(Search(query.trim(), 50)) { response, _ ->
            if (response !is Found) return@sendRequest
            // The rows read the users (and chats) found from the account's controller.
            MessagesController.getInstance(account).putUsers(response.users, false)
            MessagesController.getInstance(account).putChats(response.chats, false)
            val shown = if (allResultsAreGlobal) response.myResults + response.results else response.results
            val peers = shown.filterIsInstance<PeerUser>().map { it.userId }.toSet()
            val users = response.users.filterIsInstance<UserItem>()
                .filter { it.id in peers && (allowBots || !it.bot) && (allowSelf || !it.self) }
            val chatPeers = shown.mapNotNull { (it as? PeerChat)?.chatId ?: (it as? PeerChannel)?.channelId }.toSet()
            val chats = if (allowChats) response.chats.filterIsInstance<Chat>().filter { it.id in chatPeers } else emptyList()
            runOnUiThread {
                if (queryId != lastQueryId) return@runOnUiThread
                globalSearch.clear()
                globalSearch.addAll(users)
                globalSearch.addAll(chats)
                delegate?.invoke()
            }
        }
    }
}
